/*
 * Searches a view tree for a view marked as pending, using a weak map of pending views, keyed tag
 * storage and a weak reference to the root. findPendingView recurses depth-first and returns the
 * first non-null match.
 */
package app.view.compat;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import qibla.compass.finddirection.hijricalendar.R;

public final class ReceiveContentTracker {
    public static final ArrayList POOL = new ArrayList();
    public WeakHashMap pendingViews;
    public SparseArray keyedTags;
    public WeakReference rootRef;

    public final View findPendingView(View view) {
        WeakHashMap weakHashMap = this.pendingViews;
        // A null map, or a view missing from the map, ends the search with null without visiting
        // any children.
        if (weakHashMap != null && weakHashMap.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Children are scanned from last to first, so a match in a later child is found
                // before one in an earlier child.
                for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                    View findPendingView = findPendingView(viewGroup.getChildAt(childCount));
                    if (findPendingView != null) {
                        return findPendingView;
                    }
                }
            }
            // Reached only when no child matched, and a missing or empty tag list gives null.
            ArrayList arrayList = (ArrayList) view.getTag(R.id.tag_pooled_view);
            if (arrayList != null) {
                int last = arrayList.size() - 1;
                // A non-empty tag list always ends in a ClassCastException
                if (last >= 0) {
                    throw new ClassCastException();
                }
            }
        }
        return null;
    }
}

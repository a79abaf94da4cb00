/*
 * Inflates a layout whose root must be a ConstraintLayout and looks up three required children: a
 * top frame, a list and a bottom frame. It returns them together as one binding. The lookups run
 * in a fixed order and stop at the first one that finds nothing. The id being searched is kept in
 * a variable, so the thrown NullPointerException can name the missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import qibla.compass.finddirection.hijricalendar.R;
import app.util.TimeUtils;

public final class ContentBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final FrameLayout topContainer;
    public final RecyclerView recyclerView;
    public final FrameLayout bottomContainer;

    public ContentBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout topContainer, @NonNull RecyclerView recyclerView, @NonNull FrameLayout bottomContainer) {
        this.rootLayout = rootLayout;
        this.topContainer = topContainer;
        this.recyclerView = recyclerView;
        this.bottomContainer = bottomContainer;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        View view = inflater.inflate(R.layout.fragment_content, null, false);
        int id;
        // Leaving this labelled block without returning means a lookup returned null, and id still
        // holds the id of that lookup.
        missingId: {
            id = R.id.adTop;
            FrameLayout topContainer = (FrameLayout) TimeUtils.findView(view, R.id.adTop);
            if (topContainer != null) {
                id = R.id.contentList;
                RecyclerView recyclerView = (RecyclerView) TimeUtils.findView(view, R.id.contentList);
                if (recyclerView != null) {
                    id = R.id.adBottom;
                    FrameLayout bottomContainer = (FrameLayout) TimeUtils.findView(view, R.id.adBottom);
                    if (bottomContainer != null) {
                        // The root cast throws ClassCastException if the inflated layout's root is
                        // not a ConstraintLayout.
                        return new ContentBinding((ConstraintLayout) view, topContainer, recyclerView, bottomContainer);
                    }
                }
            }
        }
        // For example, if adTop and contentList are found but adBottom is not, id is adBottom and
        // the message names that resource.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

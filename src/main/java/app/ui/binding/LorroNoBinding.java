/*
 * Inflates the bookmarks layout and gathers its list and empty-state views into one object,
 * throwing at once if the layout lacks either view. The constructor is private, so inflate is the
 * only way to build one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import qibla.compass.finddirection.hijricalendar.R;

/** View binding for layout/fragment_bookmarks: the bookmarked duas or azkar and the empty state. */
public final class LorroNoBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final RecyclerView recyclerViewLorroNo;
  /**
   * Wraps the empty-state ConstraintLayout found in inflate.
   */
  @NonNull public final SingleRootBinding emptyState;

  private LorroNoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerViewLorroNo,
      @NonNull SingleRootBinding emptyState) {
    this.rootView = rootView;
    this.recyclerViewLorroNo = recyclerViewLorroNo;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LorroNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add the root to a container
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_bookmarks, null, false);
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was
    // absent. For example, if the list is found but the empty state is not, id holds
    // R.id.emptyState.
    missingId: {
      id = R.id.recyclerViewLorroNo;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.emptyState;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LorroNoBinding((ConstraintLayout) rootView, recyclerView, new SingleRootBinding(emptyState));
    }
    // Turns the absent view's id into its resource name, so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates layout/fragment_list_screen and binds its one required RecyclerView, rooted at a
 * ConstraintLayout. A missing list fails with a NullPointerException that names the id.
 */
package app.ui.binding;

import qibla.compass.finddirection.hijricalendar.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import util.ViewLookup;

public final class ListScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public ListScreenBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ListScreenBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add the returned root to a
    // container itself.
    View root = inflater.inflate(R.layout.fragment_list_screen, null, false);
    RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(root, R.id.recyclerView_03cb);
    if (recyclerView == null) {
      String missingId = root.getResources().getResourceName(R.id.recyclerView_03cb);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with a ClassCastException if the layout's root is not a ConstraintLayout.
    return new ListScreenBinding((ConstraintLayout) root, recyclerView);
  }
}

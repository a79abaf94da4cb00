/*
 * Inflates layout/fragment_recycler_list and binds its single RecyclerView under a
 * ConstraintLayout root. If the list id is absent, a NullPointerException names its resource.
 */
package app.ui.binding;

import qibla.compass.finddirection.hijricalendar.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import util.ViewLookup;

public final class RecyclerListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public RecyclerListBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RecyclerListBinding inflate(LayoutInflater inflater) {
    // There is no parent here, so the root gets no layout parameters from a container and is
    // returned detached.
    View root = inflater.inflate(R.layout.fragment_recycler_list, null, false);
    RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(root, R.id.recyclerView);
    if (recyclerView == null) {
      String missingId = root.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only after the list was found. A root of any other type than ConstraintLayout makes
    // this cast throw.
    return new RecyclerListBinding((ConstraintLayout) root, recyclerView);
  }
}

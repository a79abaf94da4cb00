/*
 * Binds a layout that is exposed only through its root: a LinearLayoutCompat under variant 0 or a
 * ConstraintLayout under variant 1.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SingleRootBinding implements ViewBinding {
  public final int variant;
  @NonNull public final ViewGroup root;

  public SingleRootBinding(@NonNull ConstraintLayout root) {
    this.variant = 1;
    this.root = root;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Each constructor pairs its variant with a matching root type, so the cast here holds for
    // every instance.
    switch (variant) {
      case 0:
        return (LinearLayoutCompat) root;
      default:
        return (ConstraintLayout) root;
    }
  }
  public SingleRootBinding(@NonNull LinearLayoutCompat root, @NonNull ImageView bookSlideView,
      @NonNull RecyclerView bookRecyclerView) {
    this.variant = 0;
    this.root = root;
  }
}

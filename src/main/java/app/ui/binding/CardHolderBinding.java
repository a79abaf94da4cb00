/*
 * Wraps a layout root together with a caller-supplied content object, and returns the root from
 * getRoot with a cast chosen by variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardHolderBinding implements ViewBinding {
  public final int variant;
  @NonNull public final ViewGroup root;

  @NonNull public final Object contentTree;

  public CardHolderBinding(@NonNull ViewGroup root, @NonNull Object contentTree, int variant) {
    this.variant = variant;
    this.root = root;
    this.contentTree = contentTree;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variants 0 and 1 expect a ConstraintLayout and any other value a MaterialCardView; a
    // mismatch throws ClassCastException here, not at construction.
    switch (variant) {
      case 0:
        return (ConstraintLayout) root;
      case 1:
        return (ConstraintLayout) root;
      default:
        return (MaterialCardView) root;
    }
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import util.ViewLookup;

/**
 * Header binding. Its two children are stored as plain View, so callers cast them to their real
 * types.
 */
public final class ItemHeaderBinding implements ViewBinding {
  // Layout variant this binding was created for
  public final int variant;

  public final ConstraintLayout rootView;

  public final View imageColumn7;

  public final View txtCard7;

  public ItemHeaderBinding(ConstraintLayout rootView, View imageColumn7, View txtCard7,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.imageColumn7 = imageColumn7;
    this.txtCard7 = txtCard7;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Checks the RadioButton and then the TextView. The first one missing is named in the exception.
   * Returns variant 3.
   */
  public static ItemHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362742;
      RadioButton imageColumn7 = (RadioButton) ViewLookup.findChildViewById(rootView, id);
      if (imageColumn7 == null) {
        break missingId;
      }

      id = 2131363095;
      TextView txtCard7 = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (txtCard7 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHeaderBinding((ConstraintLayout) rootView, imageColumn7, txtCard7, 3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

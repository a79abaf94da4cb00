/*
 * Checks that a shimmer placeholder layout contains its required children, then wraps the
 * ShimmerFrameLayout root. bindMain and bind each probe a fixed list of ids in order and stop at
 * the first absent one, throwing a NullPointerException with its resource name. The children they
 * find are not kept, only the root and a variant number: 1 from bindMain, 2 from bind.
 */
package app.ui.binding;

import qibla.compass.finddirection.hijricalendar.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import util.ViewLookup;

public final class ShimmerItemBinding implements ViewBinding {
  // Layout variant this binding was created for
  public final int variant;

  public final ShimmerFrameLayout shimmerRoot;

  public ShimmerItemBinding(ShimmerFrameLayout shimmerRoot, int variant) {
    this.variant = variant;
    this.shimmerRoot = shimmerRoot;
  }

  @Override
  public final View getRoot() {
    // The variant does not affect the result; every branch returns shimmerRoot.
    switch (variant) {
      case 0:
        return shimmerRoot;
      case 1:
        return shimmerRoot;
      default:
        return shimmerRoot;
    }
  }

  /**
   * Runs twelve presence checks. Each result is cast to the expected widget type first, so a view
   * that has the id but belongs to another class throws a ClassCastException rather than being
   * reported missing.
   */
  public static ShimmerItemBinding bindMain(View rootView) {
    int id;
    missingId: {
      // bind also checks the first five ids and main_card_view_0255. The rest belong to bindMain
      // alone.
      id = R.id.main_image_view_005e;
      if ((ImageView) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.bodyView;
      if ((TextView) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.callToActionView;
      if ((AppCompatButton) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.headlineView;
      if ((TextView) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.shimmer_item_view_005c;
      if ((TextView) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.shimmer_item_view_0093;
      if ((ConstraintLayout) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.shimmer_item_view_0179;
      if ((ConstraintLayout) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // shimmer_item_view_0216 must be a ConstraintLayout Guideline.
      id = R.id.shimmer_item_view_0216;
      if ((Guideline) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.main_card_view_0255;
      if ((CardView) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.shimmer_item_view_0333;
      if ((ConstraintLayout) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.shimmer_item_view_0336;
      if ((ConstraintLayout) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.shimmer_item_view_041c;
      if ((TextView) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Reached only when all twelve ids were found. The root must itself be a ShimmerFrameLayout,
      // otherwise the cast throws.
      return new ShimmerItemBinding((ShimmerFrameLayout) rootView, 1);
    }
    // id still holds the failing check's id, which gives the message its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same presence checks as bindMain, over a different set of children; returns variant
   * 2.
   */
  public static ShimmerItemBinding bind(View rootView) {
    // This method runs nine checks, where bindMain runs twelve.
    int id;
    missingId: {
      id = R.id.main_image_view_005e;
      if ((ImageView) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.bodyView;
      if ((TextView) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.callToActionView;
      if ((AppCompatButton) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.headlineView;
      if ((TextView) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.shimmer_item_view_005c;
      if ((TextView) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // From here the two methods differ. bind checks main_constraint_0069, main_constraint_00dc
      // and main_constraint_02d1, around the shared card, in place of bindMain's four
      // shimmer_item_view_ containers, its guideline and its final text view.
      id = R.id.main_constraint_0069;
      if ((ConstraintLayout) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.main_constraint_00dc;
      if ((ConstraintLayout) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.main_card_view_0255;
      if ((CardView) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.main_constraint_02d1;
      if ((ConstraintLayout) ViewLookup.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // A binding from this method carries variant 2, which is the only thing that sets it apart
      // from one made by bindMain.
      return new ShimmerItemBinding((ShimmerFrameLayout) rootView, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

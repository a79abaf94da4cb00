package app.ui.binding;

import qibla.compass.finddirection.hijricalendar.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import util.ViewLookup;

/**
 * One binding class shared by several layouts. The variant says which root type getRoot casts to.
 */
public final class MultiLayoutBinding implements ViewBinding {
  // Layout variant this binding was created for; decides the root's type
  public final int variant;

  public final ViewGroup rootGroup;

  public final View headerView;

  public final View iconView;

  public final View labelView;

  /** The theme dialog's (dialog_theme) confirm and close buttons; null for the other layouts. */
  public View buttonLater;
  public View textLater;

  public MultiLayoutBinding(ViewGroup rootGroup, View headerView, View iconView,
      View labelView, int variant) {
    this.variant = variant;
    this.rootGroup = rootGroup;
    this.headerView = headerView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  /**
   * The first id is only required to exist and is not stored. The three texts fill headerView to
   * labelView in order.
   */
  public static MultiLayoutBinding bindHeader(View view) {
    int id;
    missingId: {
      id = R.id.multi_layout_view_01e8;
      if (ViewLookup.findChildViewById(view, id) != null) {
        id = R.id.txtDescription;
        TextView txtDescription = (TextView) ViewLookup.findChildViewById(view, id);
        if (txtDescription != null) {
          id = R.id.txtFeeders;
          TextView txtFeeders = (TextView) ViewLookup.findChildViewById(view, id);
          if (txtFeeders != null) {
            id = R.id.txtTime;
            TextView txtTime = (TextView) ViewLookup.findChildViewById(view, id);
            if (txtTime != null) {
              // Variant 5 maps to ConstraintLayout in getRoot, matching this cast.
              return new MultiLayoutBinding((ConstraintLayout) view, txtDescription, txtFeeders, txtTime, 5);
            }
          }
        }
      }
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires the image child, casts the root to LinearLayout, then requires the text child.
   */
  public static MultiLayoutBinding bindBody(View view) {
    int id;
    missingId: {
      id = R.id.detailCategory;
      ImageView detailCategory = (ImageView) ViewLookup.findChildViewById(view, id);
      if (detailCategory != null) {
        LinearLayout layoutDetails = (LinearLayout) view;

        id = R.id.txtDetailCategory;
        TextView txtDetailCategory = (TextView) ViewLookup.findChildViewById(view, id);
        if (txtDetailCategory != null) {
          // With this constructor the root layout goes into headerView and the image into
          // iconView.
          return new MultiLayoutBinding(layoutDetails, detailCategory, layoutDetails, txtDetailCategory);
        }
      }
      break missingId;
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    // A root whose type differs from its variant's cast throws ClassCastException. Variants 1 and
    // 2 are CardView; 0 and 3 to 6 are ConstraintLayout; any other value is LinearLayout.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootGroup;
      case 1:
        return (CardView) rootGroup;
      case 2:
        return (CardView) rootGroup;
      case 3:
        return (ConstraintLayout) rootGroup;
      case 4:
        return (ConstraintLayout) rootGroup;
      case 5:
        return (ConstraintLayout) rootGroup;
      case 6:
        return (ConstraintLayout) rootGroup;
      default:
        return (LinearLayout) rootGroup;
    }
  }

  /**
   * Always variant 7, which reaches the LinearLayout default branch in getRoot. The second and
   * first arguments are stored crosswise into iconView and headerView.
   */
  public MultiLayoutBinding(LinearLayout rootView, ImageView heartIcon,
      LinearLayout iconFrame, TextView iconLabel) {
    this.variant = 7;
    this.rootGroup = rootView;
    this.iconView = heartIcon;
    this.headerView = iconFrame;
    this.labelView = iconLabel;
  }

  /**
   * Always variant 1 (CardView). The two texts are not stored; the three options fill headerView to
   * labelView.
   */
  public MultiLayoutBinding(CardView rootView, TextView firstText, TextView secondText,
      RadioButton firstOption, RadioButton secondOption, RadioButton thirdOption) {
    this.variant = 1;
    this.rootGroup = rootView;
    this.headerView = firstOption;
    this.iconView = secondOption;
    this.labelView = thirdOption;
  }

  /** A compass-style choice row (item_compass_choice): image, selection circle and lock marker. */
  public static MultiLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(qibla.compass.finddirection.hijricalendar.R.layout.item_compass_choice, parent, attachToParent);
    return new MultiLayoutBinding((ConstraintLayout) root,
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.choice_item_image),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.choice_item_circle),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.choice_item_lock), 0);
  }

  // The theme dialog (variant 1) reads its three choices under these names.

  public android.widget.RadioButton getDarkMode() { return (android.widget.RadioButton) headerView; }

  public android.widget.RadioButton getSystemTheme() { return (android.widget.RadioButton) iconView; }

  public android.widget.RadioButton getLightMode() { return (android.widget.RadioButton) labelView; }

  /** The theme dialog (dialog_theme), variant 1. */
  public static MultiLayoutBinding inflateTheme(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(qibla.compass.finddirection.hijricalendar.R.layout.dialog_theme, parent, attachToParent);
    MultiLayoutBinding binding = new MultiLayoutBinding((ViewGroup) root,
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.darkMode),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.systemTheme),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.lightMode), 1);
    binding.buttonLater = root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.buttonLater);
    binding.textLater = root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.textLater);
    return binding;
  }
}

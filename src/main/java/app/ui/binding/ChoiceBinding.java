/*
 * Binds several small layouts that each expose four child views as choiceOne to choiceFour, with
 * variant recording which layout was bound (2, 5, 6, 7, 8 or a caller-supplied value).
 * bindRadioItem and bindIconItem look up required children by id and fail with the name of the
 * first missing one. inflate and inflateListItem instead store plain findViewById results. getRoot
 * returns root under every variant, and icTasbeeh is the only field that is not final.
 */
package app.ui.binding;

import qibla.compass.finddirection.hijricalendar.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChoiceBinding implements ViewBinding {
  public final int variant;
  @NonNull public final ConstraintLayout root;
  @NonNull public final View choiceThree;

  @NonNull public final View choiceOne;

  @NonNull public final View choiceTwo;

  @NonNull public final View choiceFour;

  /**
   * General constructor: the caller supplies variant and the views in field order, with no type
   * checks beyond View.
   */
  public ChoiceBinding(@NonNull ConstraintLayout root, @NonNull View choiceOne,
      @NonNull View choiceTwo, @NonNull View choiceThree,
      @NonNull View choiceFour, int variant) {
    this.variant = variant;
    this.root = root;
    this.choiceOne = choiceOne;
    this.choiceTwo = choiceTwo;
    this.choiceThree = choiceThree;
    this.choiceFour = choiceFour;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Variant 6. Here choiceThree comes first, unlike the other constructors.
   */
  public ChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull View choiceThree,
      @NonNull AppCompatImageView choiceOne, @NonNull TextView choiceTwo,
      @NonNull TextView choiceFour) {
    this.variant = 6;
    this.root = rootView;
    this.choiceThree = choiceThree;
    this.choiceOne = choiceOne;
    this.choiceTwo = choiceTwo;
    this.choiceFour = choiceFour;
  }

  /**
   * Variant 2, built from radio buttons; each choice field receives the RadioButton of the same
   * name.
   */
  public ChoiceBinding(@NonNull ConstraintLayout root, @NonNull RadioButton sortOptionRadio,
      @NonNull RadioButton choiceOne, @NonNull RadioButton choiceTwo,
      @NonNull RadioButton choiceThree, @NonNull RadioButton choiceFour,
      @NonNull AppCompatTextView sortByHeader) {
    this.variant = 2;
    this.root = root;
    this.choiceOne = choiceOne;
    this.choiceTwo = choiceTwo;
    this.choiceThree = choiceThree;
    this.choiceFour = choiceFour;
  }

  @NonNull
  public static ChoiceBinding bindRadioItem(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
// Labeled block: a failed lookup breaks out with id still holding the id tried last, so the code
// after the block reports exactly that view. For example, if choiceOne is found but choiceTwo_0129
// is not, id is R.id.choiceTwo_0129 when the break happens, and its resource name goes into the
// message.
missingId: {
      id = R.id.choiceOne_0128;
      TextView choiceOne = ViewBindings.findChildViewById(rootView, id);
      if (choiceOne == null) {
        break missingId;
      }

      id = R.id.choiceTwo_0129;
      // findChildViewById is generic, so if a view with this id exists but is not a RadioButton,
      // the assignment throws ClassCastException rather than reaching the missing-view message.
      RadioButton choiceTwo = ViewBindings.findChildViewById(rootView, id);
      if (choiceTwo == null) {
        break missingId;
      }

      id = R.id.choiceThree;
      TextView choiceThree = ViewBindings.findChildViewById(rootView, id);
      if (choiceThree == null) {
        break missingId;
      }

      id = R.id.choiceFour;
      ConstraintLayout choiceFour = ViewBindings.findChildViewById(rootView, id);
      if (choiceFour == null) {
        break missingId;
      }

      // rootView is cast only after all four lookups succeed, so a missing child is reported
      // before a root that is not a ConstraintLayout would throw ClassCastException.
      return new ChoiceBinding((ConstraintLayout) rootView, choiceOne,
          choiceTwo, choiceThree, choiceFour, 5);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChoiceBinding bindIconItem(@NonNull View rootView) {
    int id;
missingId: {
      id = R.id.choiceOne;
      ImageView choiceOne = ViewBindings.findChildViewById(rootView, id);
      if (choiceOne == null) {
        break missingId;
      }

      id = R.id.choiceTwo;
      ImageView choiceTwo = ViewBindings.findChildViewById(rootView, id);
      if (choiceTwo == null) {
        break missingId;
      }

      id = R.id.choiceThree_025b;
      ImageView choiceThree = ViewBindings.findChildViewById(rootView, id);
      if (choiceThree == null) {
        break missingId;
      }

      id = R.id.choiceFour_04d8;
      TextView choiceFour = ViewBindings.findChildViewById(rootView, id);
      if (choiceFour == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ChoiceBinding(root, choiceOne, choiceTwo,
          choiceThree, choiceFour, 7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The tasbeeh screen's toolbar icon; set only by DetailBinding.inflate. */
  public View icTasbeeh;

  /**
   * A calibration step row (item_calibration_step): count in choiceOne, title in choiceTwo, message
   * in choiceThree and the animation in choiceFour.
   */
  @NonNull
  public static ChoiceBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(qibla.compass.finddirection.hijricalendar.R.layout.item_calibration_step,
        parent, attachToParent);
    // Built with the general constructor, so variant 8 is passed explicitly and the four lookups
    // land in field order. With attachToParent true the inflater returns parent, and the cast and
    // lookups then apply to parent.
    return new ChoiceBinding((ConstraintLayout) root,
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.calibration_step_count),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.calibration_step_title),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.calibration_step_message),
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.calibration_step_animation), 8);
  }

  /**
   * A list row (item_list_item), variant 6: icon in choiceOne, subtitle in choiceTwo, divider in
   * choiceThree and title in choiceFour.
   */
  @NonNull
  public static ChoiceBinding inflateListItem(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(qibla.compass.finddirection.hijricalendar.R.layout.item_list_item,
        parent, attachToParent);
    // Uses the variant 6 constructor, whose first view argument is choiceThree, which is why the
    // divider lookup comes before the icon.
    return new ChoiceBinding((ConstraintLayout) root,
        root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.list_item_divider),
        (AppCompatImageView) root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.list_item_icon),
        (TextView) root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.list_item_subtitle),
        (TextView) root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.list_item_title));
  }
}

/*
 * Binds a row that has a selection control and a title, rooted at a ConstraintLayout. bind finds
 * the radio button and the language-name text by id, fails with a NullPointerException naming the
 * first missing one, and builds variant 3. The two getters cast the stored views back to their
 * concrete types.
 */
package app.ui.binding;

import qibla.compass.finddirection.hijricalendar.R;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import util.ViewLookup;

public final class ItemHeaderBinding implements ViewBinding {
  // Layout variant this binding was created for
  public final int variant;

  public final ConstraintLayout rootView;

  public final View checkBox;

  public final View titleText;

  public ItemHeaderBinding(ConstraintLayout rootView, View checkBox, View titleText,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    // Every branch returns the same root, so the variant never changes the result.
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

  /** The language row (bind) reads checkBox as its radio button. */
  public final RadioButton getRadioLangSelecter() {
    // The constructor accepts any View, so this cast throws a ClassCastException when checkBox is
    // not a RadioButton. bind always stores a RadioButton here.
    return (RadioButton) checkBox;
  }

  /** The language row (bind) reads titleText as the language name. */
  public final TextView getTvLanguageName() {
    return (TextView) titleText;
  }

  public static ItemHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.radioLangSelecter;
      RadioButton checkBox = (RadioButton) ViewLookup.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvLanguageName;
      TextView titleText = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Variant 3 marks a binding built by this method.
      return new ItemHeaderBinding((ConstraintLayout) rootView, checkBox, titleText, 3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated card layout whose root is a CardView and returns that card from getRoot. The
 * constructor also receives the card's row and its three text views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  public final CardView rootView;

  public CardItemBinding(CardView rootView, CardView listRow,
      AppCompatTextView txtDescription, AppCompatTextView txtFeeders,
      AppCompatTextView txtTime) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

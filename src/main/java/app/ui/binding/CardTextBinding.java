/*
 * Binds CardView-rooted layouts and tags each binding with a variant number. inflate builds
 * variant 0 from the no-internet dialog and also keeps its positive button. The constructor that
 * takes two option texts fixes variant 1, while the other constructor takes the variant from its
 * caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
  // Layout variant this binding was created for
  public final int variant;

  public final CardView rootView;

  /** The no-internet dialog's (dialog_no_internet) button; null for the other layouts. */
  public View buttonPositive;

  public CardTextBinding(CardView rootView, TextView chatInput, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    // Every branch returns the same card, so the variant never changes what getRoot returns.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

  public CardTextBinding(CardView rootView, AppCompatTextView radioDaily,
      AppCompatTextView radioWeekly) {
    // This constructor always tags its binding as variant 1.
    this.variant = 1;
    this.rootView = rootView;
  }

  /** The no-internet dialog (dialog_no_internet), variant 0. */
  public static CardTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(qibla.compass.finddirection.hijricalendar.R.layout.dialog_no_internet, parent, attachToParent);
    CardTextBinding binding = new CardTextBinding((CardView) root,
        (TextView) root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.noInternetText), 0);
    // This is set after construction because no constructor takes it. findViewById yields null if
    // the inflated layout lacks the id.
    binding.buttonPositive = root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.buttonPositive);
    return binding;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/** layout_language_item's binding: the row's root LinearLayout. */
public final class LayoutLanguageItemBinding {
  @NonNull public final LinearLayout rootGroup;

  private LayoutLanguageItemBinding(@NonNull LinearLayout rootGroup) {
    this.rootGroup = rootGroup;
  }

  /** The root must be a LinearLayout, or the cast throws. */
  @NonNull
  public static LayoutLanguageItemBinding bindBody(@NonNull View rootView) {
    return new LayoutLanguageItemBinding((LinearLayout) rootView);
  }
}

package utils;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view lookup of generated view bindings, under the name its callers use. */
public final class TimeUtils {
  private TimeUtils() {}

  public static <T extends View> T findChildView(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}

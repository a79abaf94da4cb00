package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view lookup of generated view bindings, under the name the bindings call it by. */
public final class TimeUtils {
  private TimeUtils() {}

  public static <T extends View> T findChildViewById(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}

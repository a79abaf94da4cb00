package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view lookup of generated view bindings, under the name its callers use. */
public final class ViewLookup {
  private ViewLookup() {}

  public static <T extends View> T findChildViewById(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}

package bindings;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view lookup of generated view bindings, under the name its callers use. */
public final class ViewFinder {
  private ViewFinder() {}

  public static <T extends View> T find(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}

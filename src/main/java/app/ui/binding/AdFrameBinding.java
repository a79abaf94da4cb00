package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import qibla.compass.finddirection.hijricalendar.R;

/** An ad slot of the main screen: its holder and the frame the ad goes into. */
public final class AdFrameBinding implements ViewBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final FrameLayout adFrame;

  public AdFrameBinding(@NonNull FrameLayout root, @NonNull FrameLayout adFrame) {
    this.root = root;
    this.adFrame = adFrame;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AdFrameBinding bind(@NonNull View view) {
    return new AdFrameBinding((FrameLayout) view, view.findViewById(R.id.adFrame));
  }
}

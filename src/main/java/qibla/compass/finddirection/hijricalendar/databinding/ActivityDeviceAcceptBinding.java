/*
 * Holds typed references to the five required child views of one layout and to its
 * ConstraintLayout root, so callers reach them as fields instead of repeated ID lookups. Both
 * inflate overloads end in bind, which also serves a view inflated elsewhere. bind either returns
 * a fully populated holder or throws a NullPointerException naming the first ID it could not find,
 * so an instance never carries a null view.
 */
package qibla.compass.finddirection.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import qibla.compass.finddirection.hijricalendar.R;

/** View binding for layout/activity_device_accept: the location permission screen. */
public final class ActivityDeviceAcceptBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; the child views below are public final and never
   * change once bind returns.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView imgBack;
  @NonNull public final ImageView ivLoc;
  @NonNull public final AppCompatButton btnAccessGrant;
  @NonNull public final TextView tvSkip;
  @NonNull public final ProgressBar progress;

  private ActivityDeviceAcceptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView ivLoc, @NonNull AppCompatButton btnAccessGrant, @NonNull TextView tvSkip, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivLoc = ivLoc;
    this.btnAccessGrant = btnAccessGrant;
    this.tvSkip = tvSkip;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets a non-null parent supply LayoutParams for the
    // root without attaching it. Attachment happens below only on request, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_device_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAcceptBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing view's ID;
    // views already found are then discarded.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.ivLoc;
      ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }
      id = R.id.btnAccessGrant;
      AppCompatButton btnAccessGrant = ViewBindings.findChildViewById(rootView, id);
      if (btnAccessGrant == null) {
        break missingId;
      }
      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityDeviceAcceptBinding((ConstraintLayout) rootView, imgBack, ivLoc, btnAccessGrant, tvSkip, progress);
    }
    // getResourceName returns the package:type/entry form, so a missing tvSkip gives a message
    // ending in id/tvSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the splash layout's ten required views under a ConstraintLayout root: a button, two
 * TextViews, two plain Views, two image views, two FrameLayouts and a ProgressBar. Both inflate
 * overloads end in bind, which checks the children in declaration order. bind returns the holder
 * only when all are present; the first missing ID ends the search with a NullPointerException
 * naming it.
 */
package qibla.compass.finddirection.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qibla.compass.finddirection.hijricalendar.R;

/** View binding for layout/activity_splash. */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; the public fields are fixed once bind returns.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final AppCompatButton btnGetStarted;
  /**
   * bind holds this view in a local named description before passing it here.
   */
  @NonNull public final TextView descriptionTermsConditionsPrivacyPolicy;
  /**
   * Typed as plain View, as is splashCover, so any view class under these IDs binds without a cast
   * failure.
   */
  @NonNull public final View imgOverlay;
  @NonNull public final ImageView imgSplashBack;
  /**
   * logoImage is an AppCompatImageView while imgSplashBack is a plain ImageView. bind assigns each
   * to its own type, so the layout must match.
   */
  @NonNull public final AppCompatImageView logoImage;
  /**
   * nativeFrame and topNativeFrame are both FrameLayouts and could be swapped in the constructor
   * call without a compile error.
   */
  @NonNull public final FrameLayout nativeFrame;
  @NonNull public final ProgressBar progress;
  @NonNull public final View splashCover;
  @NonNull public final FrameLayout topNativeFrame;
  @NonNull public final TextView tvQibla;

  /**
   * Parameter order here must match the call in bind; several pairs share a type, so a mismatch
   * would still compile.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGetStarted,
      @NonNull TextView descriptionTermsConditionsPrivacyPolicy, @NonNull View imgOverlay,
      @NonNull ImageView imgSplashBack, @NonNull AppCompatImageView logoImage,
      @NonNull FrameLayout nativeFrame, @NonNull ProgressBar progress, @NonNull View splashCover,
      @NonNull FrameLayout topNativeFrame, @NonNull TextView tvQibla) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.descriptionTermsConditionsPrivacyPolicy = descriptionTermsConditionsPrivacyPolicy;
    this.imgOverlay = imgOverlay;
    this.imgSplashBack = imgSplashBack;
    this.logoImage = logoImage;
    this.nativeFrame = nativeFrame;
    this.progress = progress;
    this.splashCover = splashCover;
    this.topNativeFrame = topNativeFrame;
    this.tvQibla = tvQibla;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams. It is attached below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so a break leaves id on the first missing view and
    // anything found earlier is discarded.
    missingId: {
      id = R.id.btnGetStarted;
      AppCompatButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }
      id = R.id.descriptionTermsConditionsPrivacyPolicy;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.imgOverlay;
      View imgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlay == null) {
        break missingId;
      }
      id = R.id.imgSplashBack;
      ImageView imgSplashBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSplashBack == null) {
        break missingId;
      }
      id = R.id.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.nativeFrame;
      FrameLayout nativeFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrame == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.splashCover;
      View splashCover = ViewBindings.findChildViewById(rootView, id);
      if (splashCover == null) {
        break missingId;
      }
      id = R.id.topNativeFrame;
      FrameLayout topNativeFrame = ViewBindings.findChildViewById(rootView, id);
      if (topNativeFrame == null) {
        break missingId;
      }
      id = R.id.tvQibla;
      TextView tvQibla = ViewBindings.findChildViewById(rootView, id);
      if (tvQibla == null) {
        break missingId;
      }
      // Throws ClassCastException if rootView is not a ConstraintLayout. Arguments follow the
      // constructor's order, with description going to descriptionTermsConditionsPrivacyPolicy.
      return new ActivitySplashBinding((ConstraintLayout) rootView, btnGetStarted, description,
          imgOverlay, imgSplashBack, logoImage, nativeFrame, progress, splashCover, topNativeFrame,
          tvQibla);
    }
    // tvQibla is the last lookup, so a missing tvQibla gives a message ending in id/tvQibla only
    // after the other nine views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

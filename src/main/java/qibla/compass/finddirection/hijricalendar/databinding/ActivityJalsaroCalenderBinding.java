/*
 * Binds the seven required child views of a calendar layout (two ImageViews, one RecyclerView and
 * four FrameLayouts) under a ConstraintLayout root. Both inflate overloads route to bind, which
 * looks the views up in declaration order. It returns a holder only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package qibla.compass.finddirection.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import qibla.compass.finddirection.hijricalendar.R;

/** View binding for layout/activity_jalsaro_calender: back and settings buttons, the Ramadan table and the ad frames. */
public final class ActivityJalsaroCalenderBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView icon;
  @NonNull public final ImageView checkBox;
  @NonNull public final FrameLayout topNativeFrame;
  /**
   * Although named title, this field is a RecyclerView. A view of another class under R.id.title
   * fails with ClassCastException in bind rather than with the missing-view error.
   */
  @NonNull public final RecyclerView title;
  @NonNull public final FrameLayout nativeFrame;
  @NonNull public final FrameLayout image;
  @NonNull public final FrameLayout indicator;

  private ActivityJalsaroCalenderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull ImageView checkBox, @NonNull FrameLayout topNativeFrame, @NonNull RecyclerView title, @NonNull FrameLayout nativeFrame, @NonNull FrameLayout image, @NonNull FrameLayout indicator) {
    this.rootView = rootView;
    this.icon = icon;
    this.checkBox = checkBox;
    this.topNativeFrame = topNativeFrame;
    this.title = title;
    this.nativeFrame = nativeFrame;
    this.image = image;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJalsaroCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJalsaroCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for LayoutParams here. It is attached below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_jalsaro_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJalsaroCalenderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the code after the block can name whichever view was absent.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.topNativeFrame;
      FrameLayout topNativeFrame = ViewBindings.findChildViewById(rootView, id);
      if (topNativeFrame == null) {
        break missingId;
      }
      id = R.id.title;
      RecyclerView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.nativeFrame;
      FrameLayout nativeFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrame == null) {
        break missingId;
      }
      id = R.id.image;
      FrameLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      // Four FrameLayout arguments sit next to each other, including image and indicator. A
      // swapped pair would still compile, so the order must match the constructor's parameters.
      return new ActivityJalsaroCalenderBinding((ConstraintLayout) rootView, icon, checkBox, topNativeFrame, title, nativeFrame, image, indicator);
    }
    // For example, a missing indicator produces a message ending in id/indicator, and the six
    // views found before it are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

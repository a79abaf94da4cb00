/*
 * Turns layout/activity_calendar into one object holding its views. inflate builds the view tree
 * and passes it to bind. bind looks up each required child by id in a fixed order and throws at
 * the first missing one. The object only holds references and has no logic of its own.
 */
package qibla.compass.finddirection.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import qibla.compass.finddirection.hijricalendar.R;

/** View binding for layout/activity_calendar: back and adjustment buttons, today's two dates, the tabs with their pager and the ad frames. */
public final class ActivityCalendarBinding implements ViewBinding {
  /**
   * bind casts the layout's root to ConstraintLayout, so changing the root type in the XML breaks
   * this class.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView add;
  @NonNull public final ImageView chat;
  @NonNull public final TextView hijriLabel;
  @NonNull public final TextView gregorianLabel;
  @NonNull public final RelativeLayout topAdLayout;
  @NonNull public final FrameLayout topNativeFrame;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ViewPager2 viewPager;
  @NonNull public final FrameLayout adFrame;
  @NonNull public final FrameLayout adConsent;

  private ActivityCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add, @NonNull ImageView chat, @NonNull TextView hijriLabel, @NonNull TextView gregorianLabel, @NonNull RelativeLayout topAdLayout, @NonNull FrameLayout topNativeFrame, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull FrameLayout adFrame, @NonNull FrameLayout adConsent) {
    this.rootView = rootView;
    this.add = add;
    this.chat = chat;
    this.hijriLabel = hijriLabel;
    this.gregorianLabel = gregorianLabel;
    this.topAdLayout = topAdLayout;
    this.topNativeFrame = topNativeFrame;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.adFrame = adFrame;
    this.adConsent = adConsent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand so that root is always the layout's own
    // root. An attaching inflate returns the parent instead.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The block is labeled, and id is set before each lookup. Any break therefore leaves id holding
   * the view that was not found, which the message below reports.
   */
  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }
      id = R.id.chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }
      id = R.id.hijriLabel;
      TextView hijriLabel = ViewBindings.findChildViewById(rootView, id);
      if (hijriLabel == null) {
        break missingId;
      }
      id = R.id.gregorianLabel;
      TextView gregorianLabel = ViewBindings.findChildViewById(rootView, id);
      if (gregorianLabel == null) {
        break missingId;
      }
      id = R.id.topAdLayout;
      RelativeLayout topAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdLayout == null) {
        break missingId;
      }
      id = R.id.topNativeFrame;
      FrameLayout topNativeFrame = ViewBindings.findChildViewById(rootView, id);
      if (topNativeFrame == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }
      id = R.id.adConsent;
      FrameLayout adConsent = ViewBindings.findChildViewById(rootView, id);
      if (adConsent == null) {
        break missingId;
      }
      // This line is reached only when all ten children were found, and the cast fails if the root
      // is not a ConstraintLayout.
      return new ActivityCalendarBinding((ConstraintLayout) rootView, add, chat, hijriLabel, gregorianLabel, topAdLayout, topNativeFrame, tabLayout, viewPager, adFrame, adConsent);
    }
    // getResourceName gives the full package:type/name form, so a missing adFrame produces a
    // message ending in id/adFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the prayer-times layout under a LinearLayout root: fourteen header and status views, six
 * prayer rows of six views each, a footer frame and a nested optional block. Both inflate
 * overloads route to bind, which runs fifty-three lookups in a fixed order. bind first assembles
 * OptionalLayout from a view and a child found inside it, and builds the holder only when every
 * lookup succeeds. A missing view stops bind at that point with a NullPointerException naming its
 * ID, so a constructed binding never holds a null field.
 */
package qibla.compass.finddirection.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import qibla.compass.finddirection.hijricalendar.R;

/** View binding for layout/activity_prayer_times_main: the prayer times screen (PrayerTimesMain). */
public final class ActivityPrayerTimesMainBinding implements ViewBinding {
  /**
   * Unlike the private root in similar bindings, this one is public. getRoot returns the same
   * object, so rootLayout and getRoot() are interchangeable.
   */
  @NonNull public final LinearLayout rootLayout;
  /**
   * The fourteen fields from here to timeView are each found directly under the root, in the same
   * order bind checks them.
   */
  @NonNull public final ImageView backButton;
  @NonNull public final ImageView nearbyMosqueButton;
  @NonNull public final ImageView ramadanButton;
  @NonNull public final ImageView actionButton;
  /**
   * optionalHeader is a plain FrameLayout found directly under the root, unlike optionalLayout,
   * which gets its own holder type.
   */
  @NonNull public final FrameLayout optionalHeader;
  @NonNull public final ImageView previousDayButton;
  /**
   * gregorianText and hijriText share a type, as do most views in this class; only their position
   * in the constructor call keeps them apart.
   */
  @NonNull public final TextView gregorianText;
  @NonNull public final TextView hijriText;
  @NonNull public final ImageView nextDayButton;
  /**
   * Typed as TextView, so any TextView subclass under R.id.hijriAdjustButton binds, while an
   * unrelated class fails with ClassCastException in bind.
   */
  @NonNull public final TextView hijriAdjustButton;
  @NonNull public final TextView coordinatesText;
  /**
   * loadingText and loadingProgress are both required views; each must exist in the layout for
   * bind to succeed.
   */
  @NonNull public final TextView loadingText;
  /**
   * The layout must declare a ProgressBar or a subclass under R.id.loadingProgress, or the
   * assignment in bind fails.
   */
  @NonNull public final ProgressBar loadingProgress;
  /**
   * timeView is separate from the six per-prayer time views below and is the last header field
   * bind checks before the rows.
   */
  @NonNull public final TextView timeView;
  /**
   * Each of the six prayer rows repeats the same six fields in the same order: row container,
   * icon, name, placeholder, time text and arrow. That makes thirty-six fields in all.
   */
  @NonNull public final LinearLayout firstPrayerRow;
  @NonNull public final ImageView firstPrayerIcon;
  @NonNull public final TextView firstPrayerName;
  /**
   * Each row has a placeholder TextView alongside its name and time views, and all six
   * placeholders are required like every other field.
   */
  @NonNull public final TextView firstPrayerPlaceholder;
  /**
   * The time views are named per prayer while the rest use ordinals. The constructor's order pairs
   * fajrTime with the first row and sunriseTime with the second, then dhuhrTime, asrTime,
   * maghribTime and ishaTime with the third to sixth.
   */
  @NonNull public final TextView fajrTime;
  /**
   * The arrow closes each row group; bind expects it right after the time view.
   */
  @NonNull public final ImageView firstPrayerArrow;
  @NonNull public final LinearLayout secondPrayerRow;
  @NonNull public final ImageView secondPrayerIcon;
  @NonNull public final TextView secondPrayerName;
  @NonNull public final TextView secondPrayerPlaceholder;
  @NonNull public final TextView sunriseTime;
  @NonNull public final ImageView secondPrayerArrow;
  @NonNull public final LinearLayout thirdPrayerRow;
  @NonNull public final ImageView thirdPrayerIcon;
  @NonNull public final TextView thirdPrayerName;
  @NonNull public final TextView thirdPrayerPlaceholder;
  @NonNull public final TextView dhuhrTime;
  @NonNull public final ImageView thirdPrayerArrow;
  @NonNull public final LinearLayout fourthPrayerRow;
  @NonNull public final ImageView fourthPrayerIcon;
  @NonNull public final TextView fourthPrayerName;
  @NonNull public final TextView fourthPrayerPlaceholder;
  @NonNull public final TextView asrTime;
  @NonNull public final ImageView fourthPrayerArrow;
  @NonNull public final LinearLayout fifthPrayerRow;
  @NonNull public final ImageView fifthPrayerIcon;
  @NonNull public final TextView fifthPrayerName;
  @NonNull public final TextView fifthPrayerPlaceholder;
  @NonNull public final TextView maghribTime;
  @NonNull public final ImageView fifthPrayerArrow;
  @NonNull public final LinearLayout sixthPrayerRow;
  @NonNull public final ImageView sixthPrayerIcon;
  @NonNull public final TextView sixthPrayerName;
  @NonNull public final TextView sixthPrayerPlaceholder;
  @NonNull public final TextView ishaTime;
  @NonNull public final ImageView sixthPrayerArrow;
  /**
   * This is the last of the views found directly under the root; bind checks it just before
   * optionalLayout.
   */
  @NonNull public final FrameLayout optionalFooter;
  /**
   * A nested holder rather than a single view, because its content frame is searched for inside
   * the optional block and not across the whole layout.
   */
  @NonNull public final OptionalLayout optionalLayout;

  /** The optional block under the table and its content frame. */
  public static final class OptionalLayout {
    /**
     * The same view bind found under R.id.optionalLayout, cast to FrameLayout.
     */
    @NonNull public final FrameLayout root;
    /**
     * Found by searching below root only, under R.id.content.
     */
    @NonNull public final FrameLayout content;

    OptionalLayout(@NonNull FrameLayout root, @NonNull FrameLayout content) {
      this.root = root;
      this.content = content;
    }
  }

  /**
   * Fifty-three parameters, many sharing a type. The call at the end of bind must list them in
   * exactly this order, because swapping two TextViews or ImageViews still compiles and silently
   * mixes up fields.
   */
  private ActivityPrayerTimesMainBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView backButton, @NonNull ImageView nearbyMosqueButton, @NonNull ImageView ramadanButton, @NonNull ImageView actionButton, @NonNull FrameLayout optionalHeader, @NonNull ImageView previousDayButton, @NonNull TextView gregorianText, @NonNull TextView hijriText, @NonNull ImageView nextDayButton, @NonNull TextView hijriAdjustButton, @NonNull TextView coordinatesText, @NonNull TextView loadingText, @NonNull ProgressBar loadingProgress, @NonNull TextView timeView, @NonNull LinearLayout firstPrayerRow, @NonNull ImageView firstPrayerIcon, @NonNull TextView firstPrayerName, @NonNull TextView firstPrayerPlaceholder, @NonNull TextView fajrTime, @NonNull ImageView firstPrayerArrow, @NonNull LinearLayout secondPrayerRow, @NonNull ImageView secondPrayerIcon, @NonNull TextView secondPrayerName, @NonNull TextView secondPrayerPlaceholder, @NonNull TextView sunriseTime, @NonNull ImageView secondPrayerArrow, @NonNull LinearLayout thirdPrayerRow, @NonNull ImageView thirdPrayerIcon, @NonNull TextView thirdPrayerName, @NonNull TextView thirdPrayerPlaceholder, @NonNull TextView dhuhrTime, @NonNull ImageView thirdPrayerArrow, @NonNull LinearLayout fourthPrayerRow, @NonNull ImageView fourthPrayerIcon, @NonNull TextView fourthPrayerName, @NonNull TextView fourthPrayerPlaceholder, @NonNull TextView asrTime, @NonNull ImageView fourthPrayerArrow, @NonNull LinearLayout fifthPrayerRow, @NonNull ImageView fifthPrayerIcon, @NonNull TextView fifthPrayerName, @NonNull TextView fifthPrayerPlaceholder, @NonNull TextView maghribTime, @NonNull ImageView fifthPrayerArrow, @NonNull LinearLayout sixthPrayerRow, @NonNull ImageView sixthPrayerIcon, @NonNull TextView sixthPrayerName, @NonNull TextView sixthPrayerPlaceholder, @NonNull TextView ishaTime, @NonNull ImageView sixthPrayerArrow, @NonNull FrameLayout optionalFooter, @NonNull OptionalLayout optionalLayout) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.nearbyMosqueButton = nearbyMosqueButton;
    this.ramadanButton = ramadanButton;
    this.actionButton = actionButton;
    this.optionalHeader = optionalHeader;
    this.previousDayButton = previousDayButton;
    this.gregorianText = gregorianText;
    this.hijriText = hijriText;
    this.nextDayButton = nextDayButton;
    this.hijriAdjustButton = hijriAdjustButton;
    this.coordinatesText = coordinatesText;
    this.loadingText = loadingText;
    this.loadingProgress = loadingProgress;
    this.timeView = timeView;
    this.firstPrayerRow = firstPrayerRow;
    this.firstPrayerIcon = firstPrayerIcon;
    this.firstPrayerName = firstPrayerName;
    this.firstPrayerPlaceholder = firstPrayerPlaceholder;
    this.fajrTime = fajrTime;
    this.firstPrayerArrow = firstPrayerArrow;
    this.secondPrayerRow = secondPrayerRow;
    this.secondPrayerIcon = secondPrayerIcon;
    this.secondPrayerName = secondPrayerName;
    this.secondPrayerPlaceholder = secondPrayerPlaceholder;
    this.sunriseTime = sunriseTime;
    this.secondPrayerArrow = secondPrayerArrow;
    this.thirdPrayerRow = thirdPrayerRow;
    this.thirdPrayerIcon = thirdPrayerIcon;
    this.thirdPrayerName = thirdPrayerName;
    this.thirdPrayerPlaceholder = thirdPrayerPlaceholder;
    this.dhuhrTime = dhuhrTime;
    this.thirdPrayerArrow = thirdPrayerArrow;
    this.fourthPrayerRow = fourthPrayerRow;
    this.fourthPrayerIcon = fourthPrayerIcon;
    this.fourthPrayerName = fourthPrayerName;
    this.fourthPrayerPlaceholder = fourthPrayerPlaceholder;
    this.asrTime = asrTime;
    this.fourthPrayerArrow = fourthPrayerArrow;
    this.fifthPrayerRow = fifthPrayerRow;
    this.fifthPrayerIcon = fifthPrayerIcon;
    this.fifthPrayerName = fifthPrayerName;
    this.fifthPrayerPlaceholder = fifthPrayerPlaceholder;
    this.maghribTime = maghribTime;
    this.fifthPrayerArrow = fifthPrayerArrow;
    this.sixthPrayerRow = sixthPrayerRow;
    this.sixthPrayerIcon = sixthPrayerIcon;
    this.sixthPrayerName = sixthPrayerName;
    this.sixthPrayerPlaceholder = sixthPrayerPlaceholder;
    this.ishaTime = ishaTime;
    this.sixthPrayerArrow = sixthPrayerArrow;
    this.optionalFooter = optionalFooter;
    this.optionalLayout = optionalLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, matching the cast made in bind.
    return rootLayout;
  }

  @NonNull
  public static ActivityPrayerTimesMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no LayoutParams
    // from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerTimesMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies LayoutParams for the root here. Adding happens below when
    // attachToParent is true, and then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_prayer_times_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrayerTimesMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the first missing view. Only that
    // one is reported even if later ones are missing too, and the views already found are dropped.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // The four header ImageViews are checked in field order, and the first absent one ends the
      // search.
      id = R.id.nearbyMosqueButton;
      ImageView nearbyMosqueButton = ViewBindings.findChildViewById(rootView, id);
      if (nearbyMosqueButton == null) {
        break missingId;
      }
      id = R.id.ramadanButton;
      ImageView ramadanButton = ViewBindings.findChildViewById(rootView, id);
      if (ramadanButton == null) {
        break missingId;
      }
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // Typed as FrameLayout, so a different view class under this ID gives a ClassCastException
      // here instead of the missing-view error.
      id = R.id.optionalHeader;
      FrameLayout optionalHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionalHeader == null) {
        break missingId;
      }
      id = R.id.previousDayButton;
      ImageView previousDayButton = ViewBindings.findChildViewById(rootView, id);
      if (previousDayButton == null) {
        break missingId;
      }
      id = R.id.gregorianText;
      TextView gregorianText = ViewBindings.findChildViewById(rootView, id);
      if (gregorianText == null) {
        break missingId;
      }
      id = R.id.hijriText;
      TextView hijriText = ViewBindings.findChildViewById(rootView, id);
      if (hijriText == null) {
        break missingId;
      }
      id = R.id.nextDayButton;
      ImageView nextDayButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDayButton == null) {
        break missingId;
      }
      id = R.id.hijriAdjustButton;
      TextView hijriAdjustButton = ViewBindings.findChildViewById(rootView, id);
      if (hijriAdjustButton == null) {
        break missingId;
      }
      id = R.id.coordinatesText;
      TextView coordinatesText = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesText == null) {
        break missingId;
      }
      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }
      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }
      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }
      // Row lookups follow the field order: for each row, container, icon, name, placeholder, time
      // and arrow, from the first row through the sixth.
      id = R.id.firstPrayerRow;
      LinearLayout firstPrayerRow = ViewBindings.findChildViewById(rootView, id);
      if (firstPrayerRow == null) {
        break missingId;
      }
      id = R.id.firstPrayerIcon;
      ImageView firstPrayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstPrayerIcon == null) {
        break missingId;
      }
      id = R.id.firstPrayerName;
      TextView firstPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (firstPrayerName == null) {
        break missingId;
      }
      id = R.id.firstPrayerPlaceholder;
      TextView firstPrayerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (firstPrayerPlaceholder == null) {
        break missingId;
      }
      // The first row's time view is looked up under R.id.fajrTime, not an ordinal ID. The layout
      // must use that ID for this view even though its neighbours use first-row IDs.
      id = R.id.fajrTime;
      TextView fajrTime = ViewBindings.findChildViewById(rootView, id);
      if (fajrTime == null) {
        break missingId;
      }
      id = R.id.firstPrayerArrow;
      ImageView firstPrayerArrow = ViewBindings.findChildViewById(rootView, id);
      if (firstPrayerArrow == null) {
        break missingId;
      }
      id = R.id.secondPrayerRow;
      LinearLayout secondPrayerRow = ViewBindings.findChildViewById(rootView, id);
      if (secondPrayerRow == null) {
        break missingId;
      }
      id = R.id.secondPrayerIcon;
      ImageView secondPrayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondPrayerIcon == null) {
        break missingId;
      }
      id = R.id.secondPrayerName;
      TextView secondPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (secondPrayerName == null) {
        break missingId;
      }
      id = R.id.secondPrayerPlaceholder;
      TextView secondPrayerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (secondPrayerPlaceholder == null) {
        break missingId;
      }
      id = R.id.sunriseTime;
      TextView sunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (sunriseTime == null) {
        break missingId;
      }
      id = R.id.secondPrayerArrow;
      ImageView secondPrayerArrow = ViewBindings.findChildViewById(rootView, id);
      if (secondPrayerArrow == null) {
        break missingId;
      }
      id = R.id.thirdPrayerRow;
      LinearLayout thirdPrayerRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdPrayerRow == null) {
        break missingId;
      }
      id = R.id.thirdPrayerIcon;
      ImageView thirdPrayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdPrayerIcon == null) {
        break missingId;
      }
      id = R.id.thirdPrayerName;
      TextView thirdPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (thirdPrayerName == null) {
        break missingId;
      }
      id = R.id.thirdPrayerPlaceholder;
      TextView thirdPrayerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (thirdPrayerPlaceholder == null) {
        break missingId;
      }
      id = R.id.dhuhrTime;
      TextView dhuhrTime = ViewBindings.findChildViewById(rootView, id);
      if (dhuhrTime == null) {
        break missingId;
      }
      id = R.id.thirdPrayerArrow;
      ImageView thirdPrayerArrow = ViewBindings.findChildViewById(rootView, id);
      if (thirdPrayerArrow == null) {
        break missingId;
      }
      id = R.id.fourthPrayerRow;
      LinearLayout fourthPrayerRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthPrayerRow == null) {
        break missingId;
      }
      id = R.id.fourthPrayerIcon;
      ImageView fourthPrayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthPrayerIcon == null) {
        break missingId;
      }
      id = R.id.fourthPrayerName;
      TextView fourthPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (fourthPrayerName == null) {
        break missingId;
      }
      id = R.id.fourthPrayerPlaceholder;
      TextView fourthPrayerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fourthPrayerPlaceholder == null) {
        break missingId;
      }
      id = R.id.asrTime;
      TextView asrTime = ViewBindings.findChildViewById(rootView, id);
      if (asrTime == null) {
        break missingId;
      }
      id = R.id.fourthPrayerArrow;
      ImageView fourthPrayerArrow = ViewBindings.findChildViewById(rootView, id);
      if (fourthPrayerArrow == null) {
        break missingId;
      }
      id = R.id.fifthPrayerRow;
      LinearLayout fifthPrayerRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthPrayerRow == null) {
        break missingId;
      }
      id = R.id.fifthPrayerIcon;
      ImageView fifthPrayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthPrayerIcon == null) {
        break missingId;
      }
      id = R.id.fifthPrayerName;
      TextView fifthPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (fifthPrayerName == null) {
        break missingId;
      }
      id = R.id.fifthPrayerPlaceholder;
      TextView fifthPrayerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fifthPrayerPlaceholder == null) {
        break missingId;
      }
      id = R.id.maghribTime;
      TextView maghribTime = ViewBindings.findChildViewById(rootView, id);
      if (maghribTime == null) {
        break missingId;
      }
      id = R.id.fifthPrayerArrow;
      ImageView fifthPrayerArrow = ViewBindings.findChildViewById(rootView, id);
      if (fifthPrayerArrow == null) {
        break missingId;
      }
      // The sixth row is the last of the repeated groups; ishaTime below is its time view.
      id = R.id.sixthPrayerRow;
      LinearLayout sixthPrayerRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthPrayerRow == null) {
        break missingId;
      }
      id = R.id.sixthPrayerIcon;
      ImageView sixthPrayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthPrayerIcon == null) {
        break missingId;
      }
      id = R.id.sixthPrayerName;
      TextView sixthPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (sixthPrayerName == null) {
        break missingId;
      }
      id = R.id.sixthPrayerPlaceholder;
      TextView sixthPrayerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (sixthPrayerPlaceholder == null) {
        break missingId;
      }
      id = R.id.ishaTime;
      TextView ishaTime = ViewBindings.findChildViewById(rootView, id);
      if (ishaTime == null) {
        break missingId;
      }
      id = R.id.sixthPrayerArrow;
      ImageView sixthPrayerArrow = ViewBindings.findChildViewById(rootView, id);
      if (sixthPrayerArrow == null) {
        break missingId;
      }
      // optionalFooter is found directly under the root, like the header fields.
      id = R.id.optionalFooter;
      FrameLayout optionalFooter = ViewBindings.findChildViewById(rootView, id);
      if (optionalFooter == null) {
        break missingId;
      }
      // Fetched as a plain View because it serves twice: as the search root for content below and,
      // after a cast, as OptionalLayout.root.
      id = R.id.optionalLayout;
      View optionalLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (optionalLayoutView == null) {
        break missingId;
      }
      // This is the only lookup not made from rootView. A content view elsewhere in the layout
      // does not count, and a failure here reports id/content, not id/optionalLayout.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(optionalLayoutView, id);
      if (content == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the view under R.id.optionalLayout is not a
      // FrameLayout; it runs only after content has been found.
      OptionalLayout optionalLayout = new OptionalLayout((FrameLayout) optionalLayoutView, content);
      // rootView must be a LinearLayout or this cast throws; the argument list mirrors the
      // constructor's fifty-three parameters one for one.
      return new ActivityPrayerTimesMainBinding((LinearLayout) rootView, backButton, nearbyMosqueButton, ramadanButton, actionButton, optionalHeader, previousDayButton, gregorianText, hijriText, nextDayButton, hijriAdjustButton, coordinatesText, loadingText, loadingProgress, timeView, firstPrayerRow, firstPrayerIcon, firstPrayerName, firstPrayerPlaceholder, fajrTime, firstPrayerArrow, secondPrayerRow, secondPrayerIcon, secondPrayerName, secondPrayerPlaceholder, sunriseTime, secondPrayerArrow, thirdPrayerRow, thirdPrayerIcon, thirdPrayerName, thirdPrayerPlaceholder, dhuhrTime, thirdPrayerArrow, fourthPrayerRow, fourthPrayerIcon, fourthPrayerName, fourthPrayerPlaceholder, asrTime, fourthPrayerArrow, fifthPrayerRow, fifthPrayerIcon, fifthPrayerName, fifthPrayerPlaceholder, maghribTime, fifthPrayerArrow, sixthPrayerRow, sixthPrayerIcon, sixthPrayerName, sixthPrayerPlaceholder, ishaTime, sixthPrayerArrow, optionalFooter, optionalLayout);
    }
    // For example, if hijriText is absent the block breaks with id equal to R.id.hijriText, and
    // the message ends in id/hijriText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the settings screen's views, all passed positionally to one constructor and stored as
 * given; getRoot returns root. Three fields, topSpace, rvBookmarks and closeOverlay, are
 * @Nullable, so code using them checks for null. The rest are declared non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  /**
   * profileLogo and profileImage are both ImageViews, passed in this order.
   */
  @NonNull public final ImageView profileLogo;

  @NonNull public final ImageView profileImage;

  @NonNull public final FrameLayout profileFrame;

  /**
   * Five CheckBoxes in a row; the constructor stores them in this order, so a swapped argument
   * compiles but binds the wrong option.
   */
  @NonNull public final CheckBox downloadWifiOnly;
  @NonNull public final CheckBox readingRemember;
  @NonNull public final CheckBox noAdsUpgrade;
  @NonNull public final CheckBox cardDarkMode;
  @NonNull public final CheckBox autoDetectSwitch;

  @Nullable public final View topSpace;

  @NonNull public final AppCompatImageView passwordDotIcon;

  /**
   * Nullable, while recentView beside it is not; both are RecyclerViews and adjacent in the
   * constructor, so their order matters.
   */
  @Nullable public final RecyclerView rvBookmarks;

  @NonNull public final RecyclerView recentView;
  /**
   * The only SwitchCompat; the other toggles are CheckBoxes.
   */
  @NonNull public final SwitchCompat check;
  /**
   * scaleKey and languageKey are both AppCompatTextViews and adjacent arguments.
   */
  @NonNull public final AppCompatTextView scaleKey;

  @NonNull public final AppCompatTextView languageKey;

  @NonNull public final TextView email;

  @Nullable public final View closeOverlay;

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
  /**
   * Each argument, including the three nullable ones, is stored unchanged.
   */
  public SettingsBinding(@NonNull ConstraintLayout root, @NonNull ImageView profileLogo, @NonNull ImageView profileImage, @NonNull FrameLayout profileFrame, @NonNull CheckBox downloadWifiOnly, @NonNull CheckBox readingRemember, @NonNull CheckBox noAdsUpgrade, @NonNull CheckBox cardDarkMode, @NonNull CheckBox autoDetectSwitch, @Nullable View topSpace, @NonNull AppCompatImageView passwordDotIcon, @Nullable RecyclerView rvBookmarks, @NonNull RecyclerView recentView, @NonNull SwitchCompat check, @NonNull AppCompatTextView scaleKey, @NonNull AppCompatTextView languageKey, @NonNull TextView email, @Nullable View closeOverlay) {
    this.root = root;
    this.profileLogo = profileLogo;
    this.profileImage = profileImage;
    this.profileFrame = profileFrame;
    this.downloadWifiOnly = downloadWifiOnly;
    this.readingRemember = readingRemember;
    this.noAdsUpgrade = noAdsUpgrade;
    this.cardDarkMode = cardDarkMode;
    this.autoDetectSwitch = autoDetectSwitch;
    this.topSpace = topSpace;
    this.passwordDotIcon = passwordDotIcon;
    this.rvBookmarks = rvBookmarks;
    this.recentView = recentView;
    this.check = check;
    this.scaleKey = scaleKey;
    this.languageKey = languageKey;
    this.email = email;
    this.closeOverlay = closeOverlay;
  }
}

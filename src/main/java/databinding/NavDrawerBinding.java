/*
 * Builds the view binding for the drawer layout. The constructor stores the views it is given in
 * final fields, except dividerRemoveAds, which it finds itself under the root. getRoot hands back
 * the LinearLayoutCompat root for the ViewBinding contract. Nothing changes after construction.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the drawer (the navView of layout/activity_main). */
public final class NavDrawerBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull private final LinearLayoutCompat rootView;
  @NonNull public final TextView btCalendar;
  @NonNull public final TextView btnDarkmode;
  @NonNull public final TextView btnLanguages;
  @NonNull public final TextView btnMoreapp;
  @NonNull public final TextView btnPrivacypolicy;
  @NonNull public final TextView btnRateus;
  @NonNull public final TextView btnRemoveAds;
  @NonNull public final TextView btnShareapp;
  @NonNull public final ImageView closeDrawer;
  @NonNull public final ConstraintLayout cnPremium;
  @NonNull public final ConstraintLayout cnRemoveAds;
  /** The line above the remove-ads row, hidden with it; found under the root by id. */
  @NonNull public final View dividerRemoveAds;
  @NonNull public final LinearLayout premiumSection;
  @NonNull public final SwitchCompat switchAyatNotif;
  @NonNull public final TextView tvVersion;

  /**
   * The arguments are positional, and ten of them are TextViews in a row. Two TextViews passed in
   * the wrong order still compile and bind the wrong buttons.
   */
  public NavDrawerBinding(@NonNull LinearLayoutCompat root, @NonNull TextView btCalendar, @NonNull TextView btnDarkmode, @NonNull TextView btnLanguages, @NonNull TextView btnMoreapp, @NonNull TextView btnPrivacypolicy, @NonNull TextView btnRateus, @NonNull TextView btnRemoveAds, @NonNull TextView btnShareapp, @NonNull ImageView closeDrawer, @NonNull ConstraintLayout cnPremium, @NonNull ConstraintLayout cnRemoveAds, @NonNull LinearLayout premiumSection, @NonNull SwitchCompat switchAyatNotif, @NonNull TextView tvVersion) {
    this.rootView = root;
    this.btCalendar = btCalendar;
    this.btnDarkmode = btnDarkmode;
    this.btnLanguages = btnLanguages;
    this.btnMoreapp = btnMoreapp;
    this.btnPrivacypolicy = btnPrivacypolicy;
    this.btnRateus = btnRateus;
    this.btnRemoveAds = btnRemoveAds;
    this.btnShareapp = btnShareapp;
    this.closeDrawer = closeDrawer;
    this.cnPremium = cnPremium;
    this.cnRemoveAds = cnRemoveAds;
    // findViewById searches root and its descendants and returns null when no view has this id.
    // The field is non-null only if the drawer layout contains dividerRemoveAds.
    this.dividerRemoveAds = root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.dividerRemoveAds);
    this.premiumSection = premiumSection;
    this.switchAyatNotif = switchAyatNotif;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the same root the constructor received.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}

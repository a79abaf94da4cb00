/*
 * Holds the main screen's views, passed one by one to the constructor in field order. The
 * constructor also looks up three more views under root itself: adPlaceholder, topAdLayout and
 * bottomAdLayout. Those lookups run during construction, so the views must already be in root's
 * hierarchy when the binding is built. getRoot returns root, and every field is final, so nothing
 * changes after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import databinding.NavDrawerBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds every view of the main screen. The only constructor takes all of them positionally.
 */
public final class MainScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; the lookups at the end of the constructor search this view and its
   * descendants.
   */
  @NonNull public final ConstraintLayout root;
  @NonNull public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull public final AppBarLayout appBar;

  @NonNull public final FrameLayout bannerLayout;

  @NonNull public final FrameLayout bottomNativeFrame;
  /**
   * The five bt* LinearLayouts share one type and sit next to each other in the constructor
   * (AllTools, Calendar, Home, Prayer, Qibla), so a swapped argument compiles but wires the wrong
   * item.
   */
  @NonNull public final LinearLayout btAllTools;

  @NonNull public final LinearLayout btCalendar;

  @NonNull public final LinearLayout btHome;

  @NonNull public final LinearLayout btPrayer;

  @NonNull public final LinearLayout btQibla;

  @NonNull public final LinearLayout bottomPanel;

  /**
   * btnCompasscamera through btnVibrate are five ImageViews passed in a row; their positions
   * decide which view each field names.
   */
  @NonNull public final ImageView btnCompasscamera;
  @NonNull public final ImageView btnDrawer;

  @NonNull public final ImageView btnInfo;
  @NonNull public final ImageView btnPremium;
  @NonNull public final ImageView btnVibrate;

  /**
   * qiblaHeader and homeHeader are both ConstraintLayouts and adjacent in the constructor, as are
   * contentLayout, loadingOverlay and mainLayout further down.
   */
  @NonNull public final ConstraintLayout qiblaHeader;

  @NonNull public final ConstraintLayout homeHeader;

  /**
   * drawerLayout is passed separately from root; the type does not require either one to contain
   * the other.
   */
  @NonNull public final DrawerLayout drawerLayout;

  @NonNull public final FrameLayout fragmentContainer;

  @NonNull public final LottieAnimationView icCalender;

  @NonNull public final RelativeLayout adContainer;

  @NonNull public final LinearLayout navigationBar;
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final ConstraintLayout loadingOverlay;
  @NonNull public final ConstraintLayout mainLayout;
  @NonNull public final View homeIndicator;

  /**
   * A nested binding object, not a View, passed in already built.
   */
  @NonNull public final NavDrawerBinding navView;

  @NonNull public final ViewPager2 pager;

  @NonNull public final RelativeLayout relativeLayoutMainNative;
  /**
   * Two adjacent parameters of the same binding type; the first argument becomes shimmerLayout.
   */
  @NonNull public final ShimmerItemBinding shimmerLayout;
  @NonNull public final ShimmerItemBinding shimmerLayoutSecond;
  @NonNull public final TabLayout tabLayout;

  @NonNull public final FrameLayout bannerFrame;
  @NonNull public final View topSpace;
  /**
   * tvLocation and tvDate are the last two arguments and both TextViews, so their order matters.
   */
  @NonNull public final TextView tvLocation;
  @NonNull public final TextView tvDate;
  /** Ad areas hidden once the user has bought; found under the root by id. */
  @NonNull public final View adPlaceholder;
  /**
   * Built in the constructor from the view found under the topAdLayout id; bottomAdLayout follows
   * the same path with its own id.
   */
  @NonNull public final AdFrameBinding topAdLayout;
  @NonNull public final AdFrameBinding bottomAdLayout;

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Each argument is stored as given, without checks; only the three lookups at the end read the
   * view tree.
   */
  public MainScreenBinding(@NonNull ConstraintLayout root, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppBarLayout appBar, @NonNull FrameLayout bannerLayout, @NonNull FrameLayout bottomNativeFrame, @NonNull LinearLayout btAllTools, @NonNull LinearLayout btCalendar, @NonNull LinearLayout btHome, @NonNull LinearLayout btPrayer, @NonNull LinearLayout btQibla, @NonNull LinearLayout bottomPanel, @NonNull ImageView btnCompasscamera, @NonNull ImageView btnDrawer, @NonNull ImageView btnInfo, @NonNull ImageView btnPremium, @NonNull ImageView btnVibrate, @NonNull ConstraintLayout qiblaHeader, @NonNull ConstraintLayout homeHeader, @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentContainer, @NonNull LottieAnimationView icCalender, @NonNull RelativeLayout adContainer, @NonNull LinearLayout navigationBar, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout loadingOverlay, @NonNull ConstraintLayout mainLayout, @NonNull View homeIndicator, @NonNull NavDrawerBinding navView, @NonNull ViewPager2 pager, @NonNull RelativeLayout relativeLayoutMainNative, @NonNull ShimmerItemBinding shimmerLayout, @NonNull ShimmerItemBinding shimmerLayoutSecond, @NonNull TabLayout tabLayout, @NonNull FrameLayout bannerFrame, @NonNull View topSpace, @NonNull TextView tvLocation, @NonNull TextView tvDate) {
    this.root = root;
    this.collapsingToolbar = collapsingToolbar;
    this.appBar = appBar;
    this.bannerLayout = bannerLayout;
    this.bottomNativeFrame = bottomNativeFrame;
    this.btAllTools = btAllTools;
    this.btCalendar = btCalendar;
    this.btHome = btHome;
    this.btPrayer = btPrayer;
    this.btQibla = btQibla;
    this.bottomPanel = bottomPanel;
    this.btnCompasscamera = btnCompasscamera;
    this.btnDrawer = btnDrawer;
    this.btnInfo = btnInfo;
    this.btnPremium = btnPremium;
    this.btnVibrate = btnVibrate;
    this.qiblaHeader = qiblaHeader;
    this.homeHeader = homeHeader;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.icCalender = icCalender;
    this.adContainer = adContainer;
    this.navigationBar = navigationBar;
    this.contentLayout = contentLayout;
    this.loadingOverlay = loadingOverlay;
    this.mainLayout = mainLayout;
    this.homeIndicator = homeIndicator;
    this.navView = navView;
    this.pager = pager;
    this.relativeLayoutMainNative = relativeLayoutMainNative;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLayoutSecond = shimmerLayoutSecond;
    this.tabLayout = tabLayout;
    this.bannerFrame = bannerFrame;
    this.topSpace = topSpace;
    this.tvLocation = tvLocation;
    this.tvDate = tvDate;
    // findViewById searches root and its descendants; an absent id leaves adPlaceholder null.
    this.adPlaceholder = root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.adPlaceholder);
    // Top and bottom use different ids; reusing one id would bind both fields to the same view.
    this.topAdLayout = AdFrameBinding.bind(root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.topAdLayout));
    this.bottomAdLayout = AdFrameBinding.bind(root.findViewById(qibla.compass.finddirection.hijricalendar.R.id.bottomAdLayout));
  }
}

package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for layout/activity_main; MainActivity looks its views up and passes them in. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull public final AppBarLayout appBar;
  @NonNull public final FrameLayout bannerLayout;
  @NonNull public final FrameLayout bottomNativeFrame;
  @NonNull public final LinearLayout btAllTools;
  @NonNull public final LinearLayout btCalendar;
  @NonNull public final LinearLayout btHome;
  @NonNull public final LinearLayout btPrayer;
  @NonNull public final LinearLayout btQibla;
  @NonNull public final LinearLayout bottomPanel;
  @NonNull public final ImageView btnCompasscamera;
  @NonNull public final ImageView btnDrawer;
  @NonNull public final ImageView btnInfo;
  @NonNull public final ImageView btnPremium;
  @NonNull public final ImageView btnVibrate;
  @NonNull public final ConstraintLayout qiblaHeader;
  @NonNull public final ConstraintLayout homeHeader;
  @NonNull public final DrawerLayout drawerLayout;
  @NonNull public final FrameLayout fragmentContainer;
  @NonNull public final LottieAnimationView icCalender;
  @NonNull public final RelativeLayout adContainer;
  @NonNull public final LinearLayout navigationBar;
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final ConstraintLayout loadingOverlay;
  @NonNull public final ConstraintLayout mainLayout;
  @NonNull public final View homeIndicator;
  @NonNull public final NavDrawerBinding navView;
  @NonNull public final ViewPager2 pager;
  @NonNull public final RelativeLayout relativeLayoutMainNative;
  @NonNull public final ShimmerBinding shimmerLayout;
  @NonNull public final ShimmerBinding shimmerLayoutSecond;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final FrameLayout bannerFrame;
  @NonNull public final View topSpace;
  @NonNull public final TextView tvLocation;
  @NonNull public final TextView tvDate;

  public ActivityMainBinding(@NonNull ConstraintLayout root, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppBarLayout appBar, @NonNull FrameLayout bannerLayout, @NonNull FrameLayout bottomNativeFrame, @NonNull LinearLayout btAllTools, @NonNull LinearLayout btCalendar, @NonNull LinearLayout btHome, @NonNull LinearLayout btPrayer, @NonNull LinearLayout btQibla, @NonNull LinearLayout bottomPanel, @NonNull ImageView btnCompasscamera, @NonNull ImageView btnDrawer, @NonNull ImageView btnInfo, @NonNull ImageView btnPremium, @NonNull ImageView btnVibrate, @NonNull ConstraintLayout qiblaHeader, @NonNull ConstraintLayout homeHeader, @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentContainer, @NonNull LottieAnimationView icCalender, @NonNull RelativeLayout adContainer, @NonNull LinearLayout navigationBar, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout loadingOverlay, @NonNull ConstraintLayout mainLayout, @NonNull View homeIndicator, @NonNull NavDrawerBinding navView, @NonNull ViewPager2 pager, @NonNull RelativeLayout relativeLayoutMainNative, @NonNull ShimmerBinding shimmerLayout, @NonNull ShimmerBinding shimmerLayoutSecond, @NonNull TabLayout tabLayout, @NonNull FrameLayout bannerFrame, @NonNull View topSpace, @NonNull TextView tvLocation, @NonNull TextView tvDate) {
    this.rootView = root;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds every view of the main screen. The only constructor takes all of them positionally. Most
 * fields are required; placeholderView, relativeLayoutClient and textToolbar may be null.
 */
public final class MainScreenBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final CollapsingToolbarLayout collapsingToolbarBase;
  @NonNull public final AppBarLayout expandedToolbarId;

  @NonNull public final FrameLayout barAreaId;

  @NonNull public final FrameLayout defaultViewArea;
  @NonNull public final LinearLayout leftMainId;

  @NonNull public final LinearLayout rightMainId;

  @NonNull public final LinearLayout centerMainId;

  @NonNull public final LinearLayout rightActionId;

  @NonNull public final LinearLayout leftActionId;

  @NonNull public final LinearLayout centerActionId;

  @NonNull public final ImageView menuButton;
  @NonNull public final ImageView searchButton;

  @NonNull public final ImageView deleteIcon;
  @NonNull public final ImageView folderIcon;
  @NonNull public final ImageView viewAsListIcon;

  @NonNull public final ConstraintLayout navigationBarId;

  @NonNull public final ConstraintLayout playerBodyId;

  @NonNull public final DrawerLayout bookOpenerId;

  @NonNull public final FrameLayout materialSearchFrame;

  @NonNull public final LottieAnimationView animationId;

  @NonNull public final RelativeLayout clSearchBar;

  @NonNull public final LinearLayout requestCallComplete;
  @NonNull public final ConstraintLayout clientPanel;
  @NonNull public final ConstraintLayout clientBackPressed;
  @NonNull public final ConstraintLayout entryPanel;
  /**
   * May be null; check before use.
   */
  @Nullable public final View placeholderView;

  /**
   * A nested binding object, not a View; reach its views through its own fields.
   */
  @NonNull public final DrawerContentBinding bookReadingScreen;

  @NonNull public final ViewPager2 deviceExplorerHolder;

  @NonNull public final RelativeLayout relViewBar;
  /**
   * Nullable, whereas relativeLayoutPsychologist of the same type is required.
   */
  @Nullable public final RunnableUpdate relativeLayoutClient;
  @NonNull public final RunnableUpdate relativeLayoutPsychologist;
  @NonNull public final TabLayout tabDynamic;

  /**
   * This field is a FrameLayout; the TabLayout widget is tabDynamic.
   */
  @NonNull public final FrameLayout tabLayout;
  /**
   * May be null; check before use.
   */
  @Nullable public final View textToolbar;
  @NonNull public final TextView toolbarSelectedItem;
  @NonNull public final TextView toolbarSubtitle;

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Takes 37 positional arguments that must follow the field order. Six LinearLayouts and five
   * ImageViews appear back to back, so a swapped argument still compiles and binds the wrong view.
   */
  public MainScreenBinding(@NonNull ConstraintLayout root, @NonNull CollapsingToolbarLayout collapsingToolbarBase, @NonNull AppBarLayout expandedToolbarId, @NonNull FrameLayout barAreaId, @NonNull FrameLayout defaultViewArea, @NonNull LinearLayout leftMainId, @NonNull LinearLayout rightMainId, @NonNull LinearLayout centerMainId, @NonNull LinearLayout rightActionId, @NonNull LinearLayout leftActionId, @NonNull LinearLayout centerActionId, @NonNull ImageView menuButton, @NonNull ImageView searchButton, @NonNull ImageView deleteIcon, @NonNull ImageView folderIcon, @NonNull ImageView viewAsListIcon, @NonNull ConstraintLayout navigationBarId, @NonNull ConstraintLayout playerBodyId, @NonNull DrawerLayout bookOpenerId, @NonNull FrameLayout materialSearchFrame, @NonNull LottieAnimationView animationId, @NonNull RelativeLayout clSearchBar, @NonNull LinearLayout requestCallComplete, @NonNull ConstraintLayout clientPanel, @NonNull ConstraintLayout clientBackPressed, @NonNull ConstraintLayout entryPanel, @Nullable View placeholderView, @NonNull DrawerContentBinding bookReadingScreen, @NonNull ViewPager2 deviceExplorerHolder, @NonNull RelativeLayout relViewBar, @Nullable RunnableUpdate relativeLayoutClient, @NonNull RunnableUpdate relativeLayoutPsychologist, @NonNull TabLayout tabDynamic, @NonNull FrameLayout tabLayout, @Nullable View textToolbar, @NonNull TextView toolbarSelectedItem, @NonNull TextView toolbarSubtitle) {
    this.root = root;
    this.collapsingToolbarBase = collapsingToolbarBase;
    this.expandedToolbarId = expandedToolbarId;
    this.barAreaId = barAreaId;
    this.defaultViewArea = defaultViewArea;
    this.leftMainId = leftMainId;
    this.rightMainId = rightMainId;
    this.centerMainId = centerMainId;
    this.rightActionId = rightActionId;
    this.leftActionId = leftActionId;
    this.centerActionId = centerActionId;
    this.menuButton = menuButton;
    this.searchButton = searchButton;
    this.deleteIcon = deleteIcon;
    this.folderIcon = folderIcon;
    this.viewAsListIcon = viewAsListIcon;
    this.navigationBarId = navigationBarId;
    this.playerBodyId = playerBodyId;
    this.bookOpenerId = bookOpenerId;
    this.materialSearchFrame = materialSearchFrame;
    this.animationId = animationId;
    this.clSearchBar = clSearchBar;
    this.requestCallComplete = requestCallComplete;
    this.clientPanel = clientPanel;
    this.clientBackPressed = clientBackPressed;
    this.entryPanel = entryPanel;
    this.placeholderView = placeholderView;
    this.bookReadingScreen = bookReadingScreen;
    this.deviceExplorerHolder = deviceExplorerHolder;
    this.relViewBar = relViewBar;
    this.relativeLayoutClient = relativeLayoutClient;
    this.relativeLayoutPsychologist = relativeLayoutPsychologist;
    this.tabDynamic = tabDynamic;
    this.tabLayout = tabLayout;
    this.textToolbar = textToolbar;
    this.toolbarSelectedItem = toolbarSelectedItem;
    this.toolbarSubtitle = toolbarSubtitle;
  }
}

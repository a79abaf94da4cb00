/*
 * Holds the views of one inflated home layout so a screen reaches each by field rather than by
 * lookup. The constructor only stores what it is handed, and getRoot gives back the outer
 * constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the duas home screen, built by app.lorrono.HomeBindingInflater. layout2 is the
 * top banner frame, shown only for the TOP banner placement.
 */
public final class FragmentDnaHomeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final MaterialButton btnSettings;
  @NonNull public final ViewPager mainPager;
  @NonNull public final FrameLayout adsLayout;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ConstraintLayout topBar;
  @NonNull public final FrameLayout layout2;

  public FragmentDnaHomeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSettings,
      @NonNull ViewPager mainPager, @NonNull FrameLayout adsLayout, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout topBar, @NonNull FrameLayout layout2) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.mainPager = mainPager;
    this.adsLayout = adsLayout;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.layout2 = layout2;
  }

  /**
   * Declared as View to match ViewBinding, so a caller that needs the ConstraintLayout has to
   * cast.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

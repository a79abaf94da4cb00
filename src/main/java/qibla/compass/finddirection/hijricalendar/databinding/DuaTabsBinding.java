/*
 * Inflates or binds the dua_tabs layout and keeps typed references to its tab strip, pager,
 * floating count button, banner container and shimmer placeholder. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order. The first child it cannot find stops the
 * lookup with a NullPointerException naming that id's resource name. The root view must be a
 * ConstraintLayout, because bind casts it.
 */
package qibla.compass.finddirection.hijricalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import qibla.compass.finddirection.hijricalendar.R;

/** View binding for layout/dua_tabs: the dua and azkar tabs, the counter button and the banner slot. */
public final class DuaTabsBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ViewPager viewPager;
  @NonNull public final FloatingActionButton btnStartCount;
  @NonNull public final FrameLayout adContainer;
  @NonNull public final ShimmerFrameLayout adPlaceholder;

  private DuaTabsBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull FloatingActionButton btnStartCount, @NonNull FrameLayout adContainer, @NonNull ShimmerFrameLayout adPlaceholder) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.btnStartCount = btnStartCount;
    this.adContainer = adContainer;
    this.adPlaceholder = adPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuaTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand afterwards. This way the
    // returned view is the layout's own root and not the parent, which bind needs.
    View root = inflater.inflate(R.layout.dua_tabs, parent, false);
    if (attachToParent) {
      // With attachToParent set to true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaTabsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the code after the labelled block can name the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.btnStartCount;
      FloatingActionButton btnStartCount = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCount == null) {
        break missingId;
      }
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      id = R.id.adPlaceholder;
      ShimmerFrameLayout adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }
      // Reached only when all five views were found. A root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new DuaTabsBinding((ConstraintLayout) rootView, tabLayout, viewPager, btnStartCount, adContainer, adPlaceholder);
    }
    // Only a break out of the block gets here, with id set to the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// Stands for com.tbuonomo.viewpagerdotsindicator.DotsIndicator (dotsindicator), not served here.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

/** A row of dots, one per page of a ViewPager2, the current page's dot opaque. */
public class DotsIndicator extends LinearLayout {
  public DotsIndicator(Context context) {
    super(context);
  }

  public DotsIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void attachTo(ViewPager2 pager) {
    removeAllViews();
    // The pages are counted only once here, so adapter changes don't redraw the dots, unlike the
    // library.
    int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
    int size = (int) (8 * getResources().getDisplayMetrics().density);
    for (int i = 0; i < count; i++) {
      View dot = new View(getContext());
      LayoutParams params = new LayoutParams(size, size);
      params.setMargins(size / 2, 0, size / 2, 0);
      dot.setLayoutParams(params);
      dot.setBackgroundColor(0xFF808080);
      addView(dot);
    }
    select(pager.getCurrentItem());
    pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        select(position);
      }
    });
  }

  private void select(int position) {
    for (int i = 0; i < getChildCount(); i++) {
      // Only alpha marks the current page here; the library also widens that dot.
      getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
    }
  }
}

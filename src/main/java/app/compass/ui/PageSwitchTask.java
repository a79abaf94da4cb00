/*
 * Runnable that moves a HomeFragment's ViewPager2 to a stored position when run. The kind 0 branch
 * and the default branch do the same thing. Each fetches the binding, does nothing if the binding
 * or its pager is null, and otherwise calls setCurrentItem with the position. Any exception is
 * printed and swallowed.
 */
package app.compass.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.ScreenBinding;

// Every kind moves the pager to the given position.
public final class PageSwitchTask implements Runnable {
    public final int kind;
    public final HomeFragment host;
    /**
     * Passed unchanged to setCurrentItem, and ViewPager2 clamps it to its adapter's range, so 7 on
     * a three-page pager lands on page 2.
     */
    public final int position;

    public PageSwitchTask(HomeFragment host, int position, int kind) {
        this.kind = kind;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                HomeFragment homeFragment = this.host;
                int misbah = this.position;
                try {
                    ScreenBinding homeBinding = homeFragment.getBinding();
                    if (homeBinding != null) {
                        ViewPager2 viewPager2 = homeBinding.pager;
                        if (viewPager2 != null) {
                            // The one-argument setCurrentItem scrolls smoothly to the page.
                            viewPager2.setCurrentItem(misbah);
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                HomeFragment homeFragment = this.host;
                int misbah = this.position;
                try {
                    ScreenBinding homeBinding = homeFragment.getBinding();
                    if (homeBinding != null) {
                        ViewPager2 viewPager2 = homeBinding.pager;
                        if (viewPager2 != null) {
                            viewPager2.setCurrentItem(misbah);
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}

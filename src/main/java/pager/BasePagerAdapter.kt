package pager

/** androidx ViewPager's PagerAdapter under its decompiled name. */
typealias BasePagerAdapter = androidx.viewpager.widget.PagerAdapter

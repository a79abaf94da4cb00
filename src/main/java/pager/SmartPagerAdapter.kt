package pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/** Pages are the pager's own inflated children, one page per child, kept in place. */
class SmartPagerAdapter(private val pager: ViewPager) : PagerAdapter() {
    override fun getCount(): Int = pager.childCount

    override fun instantiateItem(container: ViewGroup, position: Int): Any = pager.getChildAt(position)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {}

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}

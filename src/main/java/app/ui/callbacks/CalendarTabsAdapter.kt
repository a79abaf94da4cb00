/*
 * Feeds ViewPager2 pages in CalendarActivity from a fixed fragment list, returning the same
 * instance for a position each time it is asked; the list size sets the page count.
 */
package app.ui.callbacks

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import qibla.compass.finddirection.hijricalendar.presentation.activities.CalendarActivity

class CalendarTabsAdapter(
    activity: CalendarActivity,
    list: List<Fragment>
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
    private val items: List<Fragment> = list

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = items[position]
}

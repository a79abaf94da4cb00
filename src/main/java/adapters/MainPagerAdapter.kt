/*
 * Supplies the main activity's pager with fragments from a given list, using the activity's
 * fragment manager and lifecycle.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

class MainPagerAdapter(
    fm: MainActivity,
    private val pageCount: Int,
    private val fragmentList: List<Fragment>
) : FragmentStateAdapter(fm.supportFragmentManager, fm.lifecycle) {

    /**
     * Comes from the constructor, not from fragmentList.size.
     */
    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 2 return the matching list entry, and any other position returns the
        // first fragment.
        return when (position) {
            0 -> fragmentList[0]
            1 -> fragmentList[1]
            2 -> fragmentList[2]
            else -> {
                fragmentList[0]
            }
        }
    }
}

/*
 * Opens a category screen inside the activity: mode 0 shows AzkarCategoriesFragment with
 * AZKAR_CAT_ID, and any other mode shows DuaListFragment with DUA_CAT_ID, both keyed by the
 * model's id. Each path hides bookmarks, replaces the frameLayout container and adds the change to
 * the back stack, so back returns to the previous screen.
 */
package app.lorrono

import qibla.compass.finddirection.hijricalendar.R
import android.os.Bundle
import qibla.compass.finddirection.hijricalendar.domain.models.ListItemModel
import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity

class AzkarCategoryAction(private val model: ListItemModel, private val mode: Int) : Function1<DuasNAzkaarActivity, Unit> {
    override fun invoke(activity: DuasNAzkaarActivity) {
        when (mode) {
            0 -> {
                val id = model.id
                val bundle = Bundle()
                // The key must match the one AzkarCategoriesFragment reads, or that fragment falls
                // back to -1.
                bundle.putInt("AZKAR_CAT_ID", id)
                val fragment = AzkarCategoriesFragment()
                fragment.arguments = bundle
                // Fails early while the activity's lateinit binding is not set up
                activity.binding
                activity.setBookmarksVisible(false)
                val containerId = R.id.frameLayout
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(containerId, fragment)
                // A null name pushes an unnamed entry; popping it restores the replaced fragment.
                transaction.addToBackStack(null)
                transaction.commit()
            }

            else -> {
                val id = model.id

                val bundle = Bundle()
                bundle.putInt("DUA_CAT_ID", id)

                val fragment = DuaListFragment()
                fragment.arguments = bundle

                // Fails early while the activity's lateinit binding is not set up
                activity.binding
                activity.setBookmarksVisible(false)
                val containerId = R.id.frameLayout
                val fragmentManager2 = activity.supportFragmentManager
                val transaction = fragmentManager2.beginTransaction()
                transaction.replace(containerId, fragment)
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }
}

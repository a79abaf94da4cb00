/*
 * Opens a sub-category screen in the activity: mode 0 shows DuaSubCategoriesFragment with
 * AZKAR_SUB_CAT_ID, and any other mode shows SubCategoryFragment with DUA_SUB_CAT_ID. Each path
 * hides bookmarks, replaces the frameLayout container and pushes a back-stack entry.
 */
package app.lorrono

import qibla.compass.finddirection.hijricalendar.R
import android.os.Bundle
import android.util.Log
import qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel
import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity

class DuaSubCategoryAction(private val model: DuasItemModel, private val mode: Int) : Function1<DuasNAzkaarActivity, Unit> {
    override fun invoke(activity: DuasNAzkaarActivity) {
        when (mode) {
            0 -> {
                // A null model id ends the action without navigating.
                val unique = model.id ?: return

                val bundle = Bundle()
                // Converted with toInt() to fit putInt; the key must match the one
                // DuaSubCategoriesFragment reads, or that fragment sees -1.
                bundle.putInt("AZKAR_SUB_CAT_ID", unique.toInt())
                val fragment = DuaSubCategoriesFragment()
                fragment.arguments = bundle
                // Fails early while the activity's lateinit binding is not set up
                activity.binding
                activity.setBookmarksVisible(false)
                val containerId = R.id.frameLayout
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(containerId, fragment)
                transaction.addToBackStack(null)
                transaction.commit()
            }

            else -> {
                // Logged before the null check, so a null id still prints "null".
                Log.d(
                    "DuasSubCategoriesFragment -> ", model.id.toString()
                )
                val unique = model.id ?: return

                val bundle = Bundle()
                bundle.putInt("DUA_SUB_CAT_ID", unique.toInt())

                val fragment = SubCategoryFragment()
                fragment.arguments = bundle
                // Fails early while the activity's lateinit binding is not set up
                activity.binding
                activity.setBookmarksVisible(false)
                val containerId = R.id.frameLayout

                val fragmentManager = activity.supportFragmentManager

                val transaction = fragmentManager.beginTransaction()

                transaction.replace(containerId, fragment)

                // Lets back return to the screen that was replaced.
                transaction.addToBackStack(null)

                transaction.commit()
            }
        }
    }
}

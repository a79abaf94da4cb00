/*
 * Opens DuasNAzkaarActivity and finds the Daily Duas row by walking the view tree, then checks the
 * row's count label. It taps the row and checks that the DuaListFragment that appears lists two
 * items. idle() alternates short sleeps with draining the main looper, so results posted from
 * other threads are handled before each check.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lorrono.DuaListFragment
import app.ui.callbacks.ContentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The duas screen: the categories from dua_azkar.db with their counts, and a tapped one opens its list. */
@RunWith(RobolectricTestRunner::class)
class DuasNAzkaarActivityTest {

    /**
     * Lists a view and all its descendants depth first, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun idle() {
        // Three rounds of 200 ms; anything posted after the last round is not seen by the checks
        // that follow.
        repeat(3) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun aDuaCategoryShowsItsCountAndOpensItsSubCategories() {
        val activity = Robolectric.buildActivity(DuasNAzkaarActivity::class.java).setup().get()
        idle()

        // A row is a direct child of a RecyclerView whose own subtree has a TextView reading Daily
        // Duas; first throws if no view matches.
        val row = views(activity.window.decorView).first { row ->
            row.parent is RecyclerView && views(row).any { (it as? TextView)?.text.toString() == "Daily Duas" }
        }
        // Daily Duas holds two sub-categories (Waking up, Eating).
        assertTrue(views(row).any { (it as? TextView)?.text.toString() == "2 Dua" })

        row.performClick()
        idle()

        // single() fails if the tap opened no list or more than one.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<DuaListFragment>().single()
        val adapter = views(list.requireView()).filterIsInstance<RecyclerView>().single().adapter as ContentAdapter
        assertEquals(2, adapter.itemCount)
    }
}

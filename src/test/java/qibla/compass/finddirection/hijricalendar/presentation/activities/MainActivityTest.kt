package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun opensOnTheCompassTab() {
        val activity = launch()

        assertEquals(0, activity.binding.pager.currentItem)
        assertTrue(activity.binding.btQibla.isSelected)
        assertTrue(activity.compassFragment.isAdded)
    }

    // Unpaid and no exit ad loaded (the ads SDK stand-in never fills): no sheet, the app closes.
    @Test
    fun exitWhileUnpaidWithoutAnExitAdClosesTheApp() {
        val activity = launch()
        assertFalse(activity.inApp)

        activity.showExitDialog()

        assertNull(activity.exitDialog)
        assertTrue(activity.isFinishing)
    }

    // Play cannot be reached here, so no ReviewInfo arrives: the in-app review reports "not rated"
    // and the exit path follows.
    @Test
    fun inAppReviewWithoutPlayGoesOnToTheExit() {
        val activity = launch()

        activity.showRatingPrompt(true)

        assertFalse(activity.rated)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeTabShowsTheNamesPager() {
        val activity = launch()

        activity.binding.btHome.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val home = activity.supportFragmentManager.fragments.filterIsInstance<app.compass.ui.HomeFragment>().single()
        val pager = home.binding!!.pager
        pager.measure(1080, 1920); pager.layout(0, 0, 1080, 1920)
        val first = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(0)
        assertEquals("Allah", (first as app.compass.ui.VerseViewHolder).nameText.text.toString())
    }
}

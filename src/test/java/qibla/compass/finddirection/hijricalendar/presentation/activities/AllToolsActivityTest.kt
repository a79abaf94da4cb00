/*
 * Taps each tile of AllToolsActivity's grid in turn and records the intent each tap starts. The
 * launch intent carries lat, lng and city as extras. The test checks the seven started screens in
 * grid order and that two of them receive the coordinates.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qibla.compass.finddirection.hijricalendar.koinNearby.NearByMosqueActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

/** The tools grid, opened with the extras the main screen's Tools button gives. */
@RunWith(RobolectricTestRunner::class)
class AllToolsActivityTest {

    @Test
    fun eachTileOpensItsScreen() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AllToolsActivity::class.java)
            .putExtra("lat", 21.4225).putExtra("lng", 39.8262).putExtra("city", "Makkah")
        val activity = Robolectric.buildActivity(AllToolsActivity::class.java, intent).setup().get()
        val grid = activity.binding.title
        // Each position is scrolled into view and the main looper drained before the click, so
        // that tile has a bound view holder; without this, findViewHolderForAdapterPosition can
        // return null for tiles off screen.
        val opened = (0 until grid.adapter!!.itemCount).map { position ->
            grid.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // nextStartedActivity removes the intent from the shadow's queue, so each tap's intent
            // is read once and in order.
            shadowOf(activity).nextStartedActivity
        }

        // The expected list follows adapter positions 0 to 6, so reordering the tiles means
        // reordering this list.
        assertEquals(
            listOf(TasbeehActivity::class.java, DuasNAzkaarActivity::class.java, MainActivity::class.java,
                PrayerTimesMain::class.java, CalendarActivity::class.java, NearByMosqueActivity::class.java,
                PlayNamesActivity::class.java).map { it.name },
            opened.map { it.component!!.className })
        // The prayer and mosque screens get the place.
        assertEquals(39.8262, opened[3].getDoubleExtra("lng", 0.0), 0.0)
        // Index 3 is PrayerTimesMain and index 5 is NearByMosqueActivity; lng is checked on one
        // and lat on the other.
        assertEquals(21.4225, opened[5].getDoubleExtra("lat", 0.0), 0.0)
    }
}

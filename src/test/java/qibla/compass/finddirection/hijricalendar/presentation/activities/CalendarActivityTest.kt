package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {

    // Unpaid: back asks for the calendar interstitial; the ads SDK stand-in never fills, so the screen closes.
    @Test
    fun backWhileUnpaidClosesAfterTheAdThatDoesNotLoad() {
        val activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }
}

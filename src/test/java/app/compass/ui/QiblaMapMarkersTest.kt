package app.compass.ui

import androidx.core.content.ContextCompat
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The qibla map's marker art (LocationCallbackHandler's Kaaba and user markers) loads with a size. */
@RunWith(RobolectricTestRunner::class)
class QiblaMapMarkersTest {

    @Test
    fun theKaabaAndUserMarkersHaveArt() {
        for (id in intArrayOf(0x7f080336, 0x7f080378)) {
            val drawable = ContextCompat.getDrawable(RuntimeEnvironment.getApplication(), id)!!
            assertTrue(drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0)
        }
    }
}

/*
 * Seeds a saved city with coordinates, opens MainActivity and checks that the compass fragment's
 * helper got a listener and a bearing equal to PermissionUtils.calculateQibla for those
 * coordinates.
 */
package app.compass.ui

import android.os.Looper
import app.geo.PermissionUtils
import com.belrivio.firebase.utils.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

/** The default compass tab: the saved city sets the sensor's qibla target and its listener. */
@RunWith(RobolectricTestRunner::class)
class CompassFragmentTest {

    @Test
    fun aSavedCityTurnsTheCompassTowardsTheQibla() {
        // The city is written before the activity is built, so the fragment finds it under
        // city_pref, latitude and longi when it is created.
        val db = TinyDB(RuntimeEnvironment.getApplication())
        db.putString("city_pref", "London"); db.putDouble("latitude", 51.5); db.putDouble("longi", -0.12)

        val fragment = Robolectric.buildActivity(MainActivity::class.java).setup().get().compassFragment
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(fragment.compassHelper.listener)
        // toInt() truncates the bearing toward zero, so a computed 118.9 would be expected as 118.
        assertEquals(PermissionUtils.calculateQibla(51.5, -0.12).toInt(), fragment.compassHelper.qiblaBearing)
    }
}

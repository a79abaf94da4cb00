package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.belrivio.firebase.utils.TinyDB
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowGeocoder
import org.robolectric.shadows.ShadowLooper

/** Onboarding: a location fix is turned into a city and saved. */
@RunWith(RobolectricTestRunner::class)
class DeviceAcceptActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun aFixIsSavedWithItsCity() {
        // Play services are absent here: the fix is handed to the screen as its location callback does.
        // The answer is set on the app's own Geocoder (a Koin single).
        Shadow.extract<ShadowGeocoder>(GlobalContext.get().get<Geocoder>()).setFromLocation(listOf(Address(Locale.US).apply {
            locality = "Makkah"; countryName = "Saudi Arabia"; latitude = 21.4225; longitude = 39.8262
        }))

        val activity = Robolectric.buildActivity(DeviceAcceptActivity::class.java).setup().get()
        activity.onLocationReceived(Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.4225; longitude = 39.8262 })
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()

        val tinyDB = TinyDB(app)
        assertEquals(21.4225, tinyDB.getDouble("latitude", 0.0), 1e-6)
        assertEquals(39.8262, tinyDB.getDouble("longi", 0.0), 1e-6)
        assertEquals("Makkah", tinyDB.getString("city_pref"))
        assertEquals("Saudi Arabia", tinyDB.getString("country_pref"))
        assertTrue(activity.isFinishing)
    }
}

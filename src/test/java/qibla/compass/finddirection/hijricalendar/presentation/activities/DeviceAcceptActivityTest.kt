package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.belrivio.firebase.utils.TinyDB
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowGeocoder
import org.robolectric.shadows.ShadowLooper

/** Onboarding: a granted location is turned into a city and saved. */
@RunWith(RobolectricTestRunner::class)
class DeviceAcceptActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun grantedLocationIsSavedWithItsCity() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        ShadowGeocoder.setFromLocation(listOf(Address(Locale.US).apply {
            locality = "Makkah"; countryName = "Saudi Arabia"; latitude = 21.4225; longitude = 39.8262
        }))

        val activity = Robolectric.buildActivity(DeviceAcceptActivity::class.java).setup().get()
        activity.setupLocationClient()
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 21.4225; longitude = 39.8262; time = System.currentTimeMillis()
        })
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

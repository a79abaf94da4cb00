/*
 * Drives the main screen's location flow under Robolectric. It covers the permission dialog's deny
 * and allow buttons, a city picked from a list, and the change-location button. It also covers a
 * map point that is looked up through the shadowed geocoder and saved only when OK is pressed.
 * Saved values are read back through TinyDB under city_pref, country_pref, latitude and longi, and
 * tests that open a MapLocationDialogFragment dismiss it before they end.
 */
package app.compass.ui

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.widget.TextView
import app.callbacks.LambdaDispatcher
import app.ui.callbacks.CitiesLocationFunction
import com.belrivio.firebase.utils.TinyDB
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowGeocoder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The location prompt of the main screen and the city the user picks. */
@RunWith(RobolectricTestRunner::class)
class CityChoiceTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own set-up MainActivity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun denyingHandsOverToTheManualChoice() {
        var manualChoice = false
        val dialog = LocationPermissionDialog(activity)
        // The callback only records that it ran.
        dialog.onDenyCallback = { manualChoice = true }
        dialog.show()
        dialog.findViewById<TextView>(R.id.btn_deny).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(manualChoice)
        assertFalse(dialog.isShowing)
        // Both this dialog and the class-wide isShowing flag must be cleared after the deny
        // button.
        assertFalse(LocationPermissionDialog.isShowing)
    }

    @Test
    fun aPickedCityIsSaved() {
        // The pair and LatLng given here are what the saved values are checked against; MainScope
        // runs on the main thread, hence the looper idle next.
        CitiesLocationFunction(LatLng(24.4672, 39.6112), activity, MainScope())
            .invoke(Pair("Madinah", "Saudi Arabia"))
        ShadowLooper.idleMainLooper()
        val tinyDB = TinyDB(activity)
        assertEquals("Madinah", tinyDB.getString("city_pref"))
        assertEquals("Saudi Arabia", tinyDB.getString("country_pref"))
        // Doubles are compared within 1e-6.
        assertEquals(24.4672, tinyDB.getDouble("latitude", 0.0), 1e-6)
        assertEquals(39.6112, tinyDB.getDouble("longi", 0.0), 1e-6)
    }

    @Test
    fun changeLocationOpensTheChoiceDialog() {
        // The coarse-location permission is granted before the click; afterwards exactly one
        // MapLocationDialogFragment must be showing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.binding.tvLocation.performClick()
        ShadowLooper.idleMainLooper()

        // single() fails if no choice dialog or more than one was added.
        val choice = activity.supportFragmentManager.fragments.filterIsInstance<MapLocationDialogFragment>().single()
        assertTrue(choice.dialog!!.isShowing)
        // Dismissed so the dialog does not outlive the test.
        choice.dismissNow()
    }

    @Test
    fun allowingOpensTheChoiceDialog() {
        val dialog = LocationPermissionDialog(activity)
        dialog.show()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        dialog.findViewById<TextView>(R.id.btn_allow).performClick()
        // Play services are absent here: the fix is handed over as the location callback does.
        LambdaDispatcher(11, dialog).invoke(Location("gps").apply { latitude = 21.4225; longitude = 39.8262 })
        ShadowLooper.idleMainLooper()

        val choice = activity.supportFragmentManager.fragments.filterIsInstance<MapLocationDialogFragment>().single()
        // The permission dialog has closed once the fix was handed over.
        assertFalse(dialog.isShowing)
        choice.dismissNow()
    }

    @Test
    fun aPointPickedOnTheMapIsLookedUpAndSavedOnOk() {
        // The shadow of the Koin geocoder lets the test script lookup errors and answers.
        val geocoder = Shadow.extract<ShadowGeocoder>(GlobalContext.get().get<Geocoder>())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.binding.tvLocation.performClick()
        // The dialog shows its own city's address 50 ms after it opens.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val choice = activity.supportFragmentManager.fragments.filterIsInstance<MapLocationDialogFragment>().single()
        // The city before any pick shows later that a lookup alone saves nothing.
        val before = TinyDB(activity).getString("city_pref")

        // Play services and the map are absent here: the picked point is handed over as the map's
        // select button does (LocationUiAction kind 2).
        // A lookup that fails (no geocoding service) reports the point as not found.
        geocoder.setErrorMessage("offline")
        // Counted before the pick, so exactly one new toast is expected.
        val toasts = ShadowToast.shownToastCount()
        choice.setLocation(-5.0, 80.0)
        ShadowLooper.idleMainLooper()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        // Clearing the error lets the next lookups return the scripted addresses.
        geocoder.setErrorMessage(null)

        // An empty answer sets the label to "Unknown" and shows the not-found toast.
        geocoder.setFromLocation(emptyList())
        choice.setLocation(-5.0, 80.0)
        ShadowLooper.idleMainLooper()
        assertEquals("Unknown", choice.binding.separator.text.toString())
        assertEquals(activity.getString(R.string.locationNotFound), ShadowToast.getTextOfLatestToast())

        // One address: the label joins feature name, locality, admin area and country name with ",
        // ".
        geocoder.setFromLocation(listOf(Address(Locale.US).apply {
            featureName = "Monas"; locality = "Jakarta"; adminArea = "Jakarta"; countryName = "Indonesia"; countryCode = "ID"
        }))
        choice.setLocation(-6.1754, 106.8272)
        ShadowLooper.idleMainLooper()
        assertEquals("Monas, Jakarta, Jakarta, Indonesia", choice.binding.separator.text.toString())
        assertEquals(before, TinyDB(activity).getString("city_pref"))

        // Only OK saves: city_pref becomes the locality, and the main screen shows locality and
        // country.
        choice.primaryButton!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Jakarta", TinyDB(activity).getString("city_pref"))
        assertEquals("Jakarta, Indonesia", activity.binding.tvLocation.text.toString())
    }
}

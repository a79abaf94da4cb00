package app.compass.ui

import android.Manifest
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

/** The location prompt of the main screen and the city the user picks. */
@RunWith(RobolectricTestRunner::class)
class CityChoiceTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun denyingHandsOverToTheManualChoice() {
        var manualChoice = false
        val dialog = LocationPermissionDialog(activity)
        dialog.onDenyCallback = { manualChoice = true }
        dialog.show()
        dialog.findViewById<TextView>(R.id.btn_deny).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(manualChoice)
        assertFalse(dialog.isShowing)
        assertFalse(LocationPermissionDialog.isShowing)
    }

    @Test
    fun aPickedCityIsSaved() {
        CitiesLocationFunction(LatLng(24.4672, 39.6112), activity, MainScope())
            .invoke(Pair("Madinah", "Saudi Arabia"))
        ShadowLooper.idleMainLooper()
        val tinyDB = TinyDB(activity)
        assertEquals("Madinah", tinyDB.getString("city_pref"))
        assertEquals("Saudi Arabia", tinyDB.getString("country_pref"))
        assertEquals(24.4672, tinyDB.getDouble("latitude", 0.0), 1e-6)
        assertEquals(39.6112, tinyDB.getDouble("longi", 0.0), 1e-6)
    }

    @Test
    fun changeLocationOpensTheChoiceDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.binding.tvLocation.performClick()
        ShadowLooper.idleMainLooper()

        val choice = activity.supportFragmentManager.fragments.filterIsInstance<MapLocationDialogFragment>().single()
        assertTrue(choice.dialog!!.isShowing)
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
        assertFalse(dialog.isShowing)
        choice.dismissNow()
    }
}

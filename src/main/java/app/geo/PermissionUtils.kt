package app.geo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.ViewModelProvider
import app.events.BillingViewModel
import com.belrivio.firebase.utils.TinyDB
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.NewFirebaseEvents
import java.util.Locale

/**
 * Permission, location, locale, window and qibla helpers shared by the screens.
 */
object PermissionUtils {

    /** Either grant is enough: from Android 12 the user may allow only approximate location. */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    /** The key every screen reads the chosen language from (see attachBaseContext). */
    private const val LANGUAGE_KEY = "Locale.Helper.Selected.Language"

    private const val LOCATION_REQUEST_KEY = "PermissionUtils.location"
    private const val NOTIFICATION_REQUEST_CODE = 1001

    // ─── Qibla ────────────────────────────────────────────────────────────────
    // Every qibla caller calls calculateQibla, the one bearing computation.

    @JvmStatic
    fun calculateQibla(latitude: Double, longitude: Double): Double = QiblaBearing.fromLocation(latitude, longitude)

    @JvmStatic
    fun processCoordinates(latitude: Double, longitude: Double): Double = QiblaBearing.fromLocation(latitude, longitude)

    // ─── Permission checks ────────────────────────────────────────────────────

    /** True only when every one of [permissions] is granted. */
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        locationPermissions.any { hasPermissions(context, it) }

    @JvmStatic
    fun hasPermission(context: Context): Boolean = hasLocationPermission(context)

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean = hasLocationPermission(context)

    @JvmStatic
    fun isLocationAvailable(context: Context): Boolean = hasLocationPermission(context)

    /** Whether the device's location services are switched on. */
    @JvmStatic
    fun isLocationReady(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /** True when the system would still show its prompt for any of [permissions]. */
    @JvmStatic
    fun shouldRequestAgain(activity: Activity, vararg permissions: String): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /** A dialog may be shown only on an activity that is neither finishing nor destroyed. */
    @JvmStatic
    fun canShowDialog(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun canShowDialogs(activity: Activity): Boolean = canShowDialog(activity)

    // ─── Permission requests ──────────────────────────────────────────────────

    /**
     * Asks for location and runs [onGranted] once either location permission is held (at once
     * when it already is). The result is logged once as fo_loc_permission_granted or _denied.
     * The activity must be a ComponentActivity (every screen here is an AppCompatActivity).
     */
    @JvmStatic
    fun requestLocationPermission(activity: Activity, firebaseEvents: NewFirebaseEvents?, onGranted: () -> Any?) {
        if (hasLocationPermission(activity)) {
            firebaseEvents?.logFoEvent("fo_loc_permission_granted")
            onGranted()
            return
        }
        val registry = (activity as ComponentActivity).activityResultRegistry
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = registry.register(LOCATION_REQUEST_KEY, ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            launcher.unregister()
            if (grants.values.any { it }) {
                firebaseEvents?.logFoEvent("fo_loc_permission_granted")
                onGranted()
            } else {
                firebaseEvents?.logFoEvent("fo_loc_permission_denied")
            }
        }
        launcher.launch(locationPermissions)
    }

    @JvmStatic
    fun requestPermission(activity: Activity, firebaseEvents: NewFirebaseEvents?, onGranted: () -> Any?) =
        requestLocationPermission(activity, firebaseEvents, onGranted)

    @JvmStatic
    fun requestPermissions(activity: Activity, firebaseEvents: NewFirebaseEvents?, onGranted: () -> Any?) =
        requestLocationPermission(activity, firebaseEvents, onGranted)

    @JvmStatic
    fun requestCurrentLocation(activity: Activity, firebaseEvents: NewFirebaseEvents?, onGranted: () -> Any?) =
        requestLocationPermission(activity, firebaseEvents, onGranted)

    /** Notifications need a runtime grant from Android 13 on; earlier versions ask nothing. */
    @JvmStatic
    fun requestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 33 && !hasPermissions(activity, Manifest.permission.POST_NOTIFICATIONS)) {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_REQUEST_CODE
            )
        }
    }

    // ─── Locale ───────────────────────────────────────────────────────────────

    /**
     * Saves [languageCode] where every screen's attachBaseContext reads it, and switches this
     * process and [activity]'s resources to it at once.
     */
    @JvmStatic
    fun setAppLocale(activity: Activity, languageCode: String, tinyDB: TinyDB) {
        tinyDB.putString(LANGUAGE_KEY, languageCode)
        val locale = Locale.forLanguageTag(languageCode)
        Locale.setDefault(locale)
        val config = Configuration(activity.resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
    }

    @JvmStatic
    fun applyLocale(activity: Activity, languageCode: String, tinyDB: TinyDB) =
        setAppLocale(activity, languageCode, tinyDB)

    // ─── Window ───────────────────────────────────────────────────────────────
    // Called before setContentView: the screen draws behind the system bars and pads itself.

    @JvmStatic
    fun applyEdgeToEdge(activity: ComponentActivity) = activity.enableEdgeToEdge()

    @JvmStatic
    fun setup(activity: ComponentActivity) = applyEdgeToEdge(activity)

    @JvmStatic
    fun setupActivity(activity: ComponentActivity) = applyEdgeToEdge(activity)

    @JvmStatic
    fun setupFullScreen(activity: ComponentActivity) = applyEdgeToEdge(activity)

    @JvmStatic
    fun configureWindow(activity: ComponentActivity) = applyEdgeToEdge(activity)

    // ─── Links ────────────────────────────────────────────────────────────────

    @JvmStatic
    fun openTermsOfUse(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.termsUrlLink))))
    }

    @JvmStatic
    fun openPrivacyPolicy(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacyUrlLink))))
    }

    // ─── Purchases ────────────────────────────────────────────────────────────

    /** Asks Play again for the purchases owned; only its answer can change the purchase state. */
    @JvmStatic
    fun restorePurchases(activity: ComponentActivity) =
        ViewModelProvider(activity)[BillingViewModel::class.java].billingClientWrapper.queryPurchases()
}

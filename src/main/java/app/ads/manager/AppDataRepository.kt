/*
 * Acts as the shared app-wide data holder: it bundles preferences, both Room databases, Firebase
 * Remote Config and Analytics, a geocoder and the nearby-places API. Screens exchange state
 * through its LiveData fields and plain vars. The location helpers turn coordinates into names by
 * reverse geocoding and pass every address list through formatAddress, which also saves the
 * country code to preferences. downloadAzan makes sure the player service and its ComponentHolder
 * exist, writes the downloading status to Room on the IO dispatcher, then queues and starts the
 * transfer. Remote Config JSON is decoded with Gson into banner and paywall configs.
 */
package app.ads.manager

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.internal.measurement.S1_2
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.belrivio.firebase.utils.TinyDB

import java.io.File
import java.io.IOException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent

import qibla.compass.finddirection.hijricalendar.Appdelegate
import qibla.compass.finddirection.hijricalendar.classes.BannerRemoteConfig
import qibla.compass.finddirection.hijricalendar.classes.PaywallRemoteConfig
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.AppDatabase
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseConstants
import qibla.compass.finddirection.hijricalendar.koinNearby.NearByResponse
import qibla.compass.finddirection.hijricalendar.worker.CitiesData

import retrofit2.Response

import app.ads.AdManager
import app.ads.AdRegistry
import app.callbacks.PrayerTimesLoader
import app.core.AzanPlayerService
import app.core.ComponentHolder
import app.download.error.DownloadException
import provider.CalendarProvider
import app.handles.TaskHandle
import model.DownloadTaskInfo
import app.logging.AppLogger
import app.ui.callbacks.EdgeToEdgeActivity

class AppDataRepository(
    val context: Context,
    private val dataSource: PlacesApi,
    fileMgr: CalendarProvider,
    private val geocoder: Geocoder,
    val prefs: TinyDB,
    val roomDatabase: AppDatabase,
    val verseDatabase: VerseDatabase,
    val remoteConfig: FirebaseRemoteConfig,
    val firebaseAnalytics: FirebaseAnalytics,
    private val appContext: Appdelegate
) : KoinComponent, CoroutineScope {
    /**
     * Backs coroutineContext below, so work launched on the repository runs on
     * Dispatchers.Default. The CoroutineScope factory adds a Job to this scope, and that Job is
     * what release cancels.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    var hasPendingRequest = false
    var cachedLocality: String? = null
    var cachedCountry: String? = null
    var isReady = false
    var taskHandle: TaskHandle? = null
    var measurementHandle: S1_2? = null
    val azanStatus = MutableLiveData<Any?>()
    /** The city the app works with, null until one is chosen or restored. */
    val currentCity = MutableLiveData<CitiesData?>()
    val downloadProgress = MutableLiveData(0)
    /**
     * Starts as the Int 0, but clearAzanCache posts false, so observers receive both types.
     */
    val downloadActive = MutableLiveData<Any>(0)
    /**
     * Whether the user has bought (ads removed); screens hide their ad and promo areas on true.
     * Screens read it under several names: configLiveData, adStatusLive, premiumState, progressLiveData.
     */
    val configLiveData = androidx.lifecycle.G_2<Boolean>()
    /**
     * This getter and the two below return the same object, so a value posted through any one name
     * reaches observers of all of them.
     */
    val adStatusLive get() = configLiveData
    val premiumState get() = configLiveData
    val progressLiveData get() = configLiveData
    /** Where the paywall (OldPremiumActivity) was opened from: 0 splash, 1 onboarding, 2 home. */
    var selectedIndex = -1
    /**
     * Defaults to the lifetime plan until a screen picks another.
     */
    var selectedPlan = "lifetime"

    /** Discounted plans' prices (checkPricePhases results) that the splash stores for the paywalls, by plan. */
    private val discountedPrices = HashMap<String, String>()
    /**
     * Each setter stores under a key equal to its own name without the set prefix and with a
     * lowercase first letter; calling it again overwrites the earlier price.
     */
    fun setOriginalProductPrice20_splash(price: String) { discountedPrices["originalProductPrice20_splash"] = price }
    fun setFoOriginalProductPrice20_splash(price: String) { discountedPrices["foOriginalProductPrice20_splash"] = price }
    fun setOriginalProductPrice30_splash(price: String) { discountedPrices["originalProductPrice30_splash"] = price }
    fun setFoOriginalProductPrice30_splash(price: String) { discountedPrices["foOriginalProductPrice30_splash"] = price }
    fun setOriginalProductPrice20_main(price: String) { discountedPrices["originalProductPrice20_main"] = price }
    fun setFoOriginalProductPrice20_main(price: String) { discountedPrices["foOriginalProductPrice20_main"] = price }
    fun setOriginalProductPrice30_main(price: String) { discountedPrices["originalProductPrice30_main"] = price }
    fun setFoOriginalProductPrice30_main(price: String) { discountedPrices["foOriginalProductPrice30_main"] = price }
    fun setOriginalProductPrice50(price: String) { discountedPrices["originalProductPrice50"] = price }
    fun setFoOriginalProductPrice50(price: String) { discountedPrices["foOriginalProductPrice50"] = price }
    /** Formatted prices of the remove-ads products, null when the store gives none. */
    var removeAds7DaysPrice: String? = null
    var removeAdsOneTimePrice: String? = null
    /** The screen the main hub shows now ("HomeFragment", "Qibla", "PrayerTime"). */
    @JvmField var currentScreen: String? = null
    fun setCurrentScreen(screen: String) { currentScreen = screen }
    /** Set when a screen asks the main hub to open the qibla tab on its next resume. */
    var openQiblaRequested = false
    /** Set when the duas screen should open on its next resume. */
    var openRequested = false
    var backFromTools = false
    /** Play in-app review: the manager (made on first use) and the info it last returned. */
    var reviewManager: com.google.android.play.core.review.ReviewManager? = null
    var reviewInfo: com.google.android.play.core.review.ReviewInfo? = null
    /**
     * Compares the stored language choice with "ur", falling back to the device locale's language
     * when nothing is stored; a device set to Urdu with no stored choice therefore gives true.
     */
    val isUrdu: Boolean
        get() = prefs.getString("Locale.Helper.Selected.Language", java.util.Locale.getDefault().language) == "ur"

    /** True when the user has bought (stored "inApp") or removed the ads (stored "is_ads_removed"). */
    fun isAdFree(): Boolean =
        prefs.getBoolean("inApp", false) || prefs.getBoolean("is_ads_removed", false)

    /** Cancels the jobs launched on this repository. */
    fun release() {
        // Cancelling this Job also cancels its running children, and any coroutine launched on the
        // repository afterwards is cancelled at once.
        coroutineScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
    }

    /**
     * Detaches and then disposes every AdManager instance from the shared AdRegistry. Each call is
     * wrapped on its own, so a failing detach still lets dispose run and one bad entry does not
     * stop the loop. The final postValue can be called from any thread.
     */
    fun clearAzanCache() {
        for (entry in AdManager.instances) {
            runCatching {
                AdRegistry.shared.detach(entry)
            }
            runCatching {
                AdRegistry.shared.dispose(entry)
            }
        }
        downloadActive.postValue(false)
    }

    /**
     * Runs the count query on whatever thread calls it.
     */
    fun countVerses(): Int =
        verseDatabase.verseDao().getCount()

    /**
     * Searches for type "mosque" within a fixed radius of 4000 around "lat,lng"; for example 21.4
     * and 39.8 become the location "21.4,39.8". The Deferred is returned without being awaited.
     */
    fun fetchNearbyMosques(lat: Double, lng: Double, rankBy: Long): Deferred<Response<NearByResponse>> {
        AppLogger.info("DATA Q mosque  LATLNG " + lat + "," + lng + " RA 4000  D " + rankBy)
        return dataSource.nearbySearch("mosque", "$lat,$lng", 4000, rankBy)
    }

    suspend fun downloadAzan(azanModel: AzanModel, onComplete: AzanDownloadListener) {
        val applicationContext = context.applicationContext
        // If the service check or setup throws, manager becomes null; the path and Room status are
        // still written below, but no transfer is queued or started.
        val manager: ComponentHolder? = try {
            val runningServices = (applicationContext.getSystemService("activity") as ActivityManager).getRunningServices(Int.MAX_VALUE)
            val isRunning =
                runningServices != null && runningServices.isNotEmpty() && runningServices.indices.any {
                    (runningServices[it].service.className == AzanPlayerService::class.java.name)
                }
            // The download service is only started when it is not running yet
            if (!isRunning) {
                applicationContext.startService(Intent(applicationContext, AzanPlayerService::class.java))
            }
            // Creates ComponentHolder.instance under a class-level lock only when none exists, so
            // concurrent callers share one holder, which is then handed to the service as its
            // manager.
            if (AzanPlayerService.manager == null) {
                synchronized(ComponentHolder::class.java) {
                    if (ComponentHolder.instance == null) {
                        ComponentHolder.instance = ComponentHolder(applicationContext)
                    }
                }
                AzanPlayerService.manager = ComponentHolder.instance
            }
            AzanPlayerService.manager
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // For example, localName "Makkah" and azanId 3 give azan_Makkah_3.mp3 inside
        // filesDir/.AlQuran/Azans.
        val fileName = "azan_" + azanModel.localName + "_" + azanModel.azanId + ".mp3"
        val azansDir = File(context.filesDir.absolutePath + "/.AlQuran/Azans")
        if (!azansDir.exists()) {
            // mkdirs also creates any missing parent folders.
            azansDir.mkdirs()
        }
        val file = File(azansDir.absolutePath, fileName)
        AppLogger.debug("downloadAzan directory: ${file.absolutePath} == ${file.exists()}")
        // The path is written into the model before the checks below, so it is set even when they
        // throw.
        azanModel.path = file.absolutePath
        val link = azanModel.link
        val filePath = file.absolutePath
        val request = DownloadTaskInfo()
        // An empty or null link throws before the Room update, which leaves the stored status
        // unchanged.
        if (TextUtils.isEmpty(link)) {
            throw DownloadException("uri cannot be null.")
        }
        request.uri = link
        if (TextUtils.isEmpty(filePath)) {
            throw DownloadException("path cannot be null.")
        }
        request.path = filePath
        request.createdAt = System.currentTimeMillis()
        // The link doubles as the task id, so two models sharing a link get the same id.
        request.id = link
        request.listener = PrayerTimesLoader(azanModel, this, onComplete, 19)
        azanModel.azanDownloadStatus = "AZAN_DOWNLOADING"
        // The status write finishes before the task is queued, so observers of the database see
        // AZAN_DOWNLOADING before the transfer starts.
        withContext(Dispatchers.IO) {
            roomDatabase.azanDao().updateAzan(azanModel)
        }
        // The request goes into the holder's secondary list, cast to a mutable list, before
        // startDownload is called on it.
        manager?.let {
            (it.secondary as MutableList<DownloadTaskInfo>).add(request)
            it.startDownload(request)
        }
    }

    /**
     * Uses only the first address, and a null or empty list gives an empty string without touching
     * preferences. A locality or admin area containing a format specifier such as %s makes
     * String.format throw for lack of an argument, and the catch then returns an empty string. For
     * example, "12", "Lahore", "Punjab" and "Pakistan" give "12, Lahore, Punjab, Pakistan".
     */
    fun formatAddress(addressList: List<Address>?): String {
        if (!addressList.isNullOrEmpty()) {
            val address = addressList[0]
            // Saved before the string is built, so it is stored even when formatting fails.
            prefs.putString("LocationCountryCode", address.countryCode)
            return try {
                // locality and admin area are passed through String.format without arguments
                address.featureName + ", " + String.format(address.locality ?: "") + ", " + String.format(address.adminArea ?: "") + ", " + address.countryName
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else {
            return ""
        }
    }

    /**
     * Makes the repository usable as a CoroutineScope by delegating to the private scope, which
     * gives it Dispatchers.Default and the Job that release cancels.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * The complete listener is bound to the activity, so it is dropped once that activity stops.
     * It fires on both success and failure and reports whatever config is active at that point.
     * Failures also reach the unbound onError, so a failed fetch can run both callbacks.
     */
    fun fetchRemoteConfig(activity: EdgeToEdgeActivity, onComplete: (BannerRemoteConfig?) -> Unit, onError: (Exception) -> Unit) {
        Log.w("initRemoteConfig", "fetchAndActivate initRemoteConfig)")
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity) {
                onComplete(getBannerConfig())
            }
            .addOnFailureListener { exception -> onError(exception) }
    }

    /**
     * Uses a fresh Gson each call. An empty string decodes to null, and malformed JSON throws to
     * the caller because nothing is caught here.
     */
    fun getBannerConfig(): BannerRemoteConfig? {
        val bannerRemoteRes = Gson().fromJson(
            remoteConfig.getString(FirebaseConstants.ROOT),
            BannerRemoteConfig::class.java
        )

        Log.d("getRemoteValues2 ->", "   " + remoteConfig.getString(FirebaseConstants.ROOT))

        return bannerRemoteRes
    }

    fun getHijriAdjustment(): Int {
        return prefs.getInt("hijriAdjustmentKey", 0)
    }

    /**
     * Never returns null: with nothing saved it gives empty names and 0.0 coordinates, which the
     * geocoding helpers below treat as no location.
     */
    fun getSavedCity(): CitiesData {
        val city = prefs.getString("city_pref", "")
        val latitude = prefs.getDouble("latitude", 0.0)
        val longitude = prefs.getDouble("longi", 0.0)
        val country = prefs.getString("country_pref", "")
        return CitiesData(city, latitude, longitude, country)
    }

    /**
     * Checks only the inApp flag, whereas isAdFree also accepts is_ads_removed.
     */
    fun isInAppPurchased(): Boolean {
        return prefs.getBoolean("inApp", false)
    }

    /**
     * All home button taps share the event name homeBottomEvents and differ only in the buttonName
     * parameter.
     */
    fun logHomeEvent(eventName: String) {
        val bundle = Bundle()
        bundle.putString("buttonName", eventName)
        firebaseAnalytics.logEvent("homeBottomEvents", bundle)
    }

    /**
     * Unlike getBannerConfig, this never throws or returns null: a missing key, an empty string or
     * malformed JSON all give a default PaywallRemoteConfig, and parse failures are logged under
     * PAYWALL_RC.
     */
    fun parsePaywallConfig(key: String): PaywallRemoteConfig =
        try {
            Gson().fromJson(remoteConfig.getString(key), PaywallRemoteConfig::class.java) ?: PaywallRemoteConfig()
        } catch (e: Exception) {
            Log.d("PAYWALL_RC", "$key parse failed: ${e.message}")
            PaywallRemoteConfig()
        }

    /**
     * Reports the formatted address, or null when there is none. A zero latitude or longitude
     * counts as unset and stops early. It builds its own Geocoder from appContext rather than
     * using the injected one. From API 33 the callback arrives through the listener, possibly
     * after this function has returned. Below that, the blocking lookup runs on Dispatchers.IO and
     * the callback runs back in the caller's context.
     */
    suspend fun reverseGeocodeSuspend(latLng: LatLng, callback: (String?) -> Unit) {
        try {
            if (latLng.latitude == 0.0 || latLng.longitude == 0.0) {
                callback(null)
                return
            }
            val geocoder = Geocoder(appContext)
            if (Build.VERSION.SDK_INT >= 33) {
                geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1, object : Geocoder.GeocodeListener {
                    // formatAddress on an empty list gives an empty string, not null, so only
                    // onError or a thrown exception reports null.
                    override fun onGeocode(addresses: MutableList<Address>) = callback(formatAddress(addresses))
                    override fun onError(errorMessage: String?) = callback(null)
                })
            } else {
                val addresses = withContext(Dispatchers.IO) {
                    geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                }
                callback(formatAddress(addresses))
            }
        } catch (e: IOException) {
            e.printStackTrace()
            callback(null)
        } catch (e2: Exception) {
            e2.printStackTrace()
            callback(null)
        }
    }

    /** Reports (locality, countryName) of latLng, as resolveLocationName finds them. */
    fun resolveCity(latLng: LatLng, callback: (Pair<String, String>) -> Any?) =
        resolveLocationName(latLng) { callback(Pair(it.first, it.second)) }

    /**
     * Reports (locality, countryName, formatted address). A zero coordinate, a failed lookup or any
     * caught exception gives three empty strings. Below API 33, the lookup blocks the calling thread.
     */
    fun resolveLocationName(latLng: LatLng, onResult: (Triple<String, String, String>) -> Unit) {
        try {
            if (latLng.latitude == 0.0 || latLng.longitude == 0.0) {
                onResult(Triple("", "", ""))
                return
            }
            if (Build.VERSION.SDK_INT >= 33) {
                // Locality and country come from the first address, each empty when missing. The
                // third part reuses formatAddress, which also saves the country code.
                geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) = onResult(
                        Triple(
                            if (addresses.isEmpty()) "" else addresses[0].locality ?: "",
                            if (addresses.isEmpty()) "" else addresses[0].countryName ?: "",
                            formatAddress(addresses)
                        )
                    )
                    override fun onError(errorMessage: String?) = onResult(Triple("", "", ""))
                })
            } else {
                // This older form of getFromLocation may return null, which is why both fields
                // below check for null as well as empty.
                val fromLocation = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                onResult(
                    Triple(
                        if (fromLocation == null || fromLocation.isEmpty()) {
                            ""
                        } else {
                            fromLocation[0].locality ?: ""
                        },
                        if (fromLocation == null || fromLocation.isEmpty()) {
                            ""
                        } else {
                            fromLocation[0].countryName ?: ""
                        },
                        formatAddress(fromLocation)
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onResult(Triple("", "", ""))
        }
    }
}

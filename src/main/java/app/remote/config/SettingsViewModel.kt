package app.remote.config

import kotlinx.coroutines.Dispatchers
import json.JsonMapper
import android.util.Log
import androidx.lifecycle.G_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.ViewModel
import app.ads.manager.AppDataRepository
import qibla.compass.finddirection.hijricalendar.classes.BannerRemoteConfig
import qibla.compass.finddirection.hijricalendar.classes.IAPRemoteConfig
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseConstants
import qibla.compass.finddirection.hijricalendar.domain.models.NewFirebaseEvents
import qibla.compass.finddirection.hijricalendar.worker.CitiesData
import coroutines.CoroutineLauncher

class SettingsViewModel(
    val dataRepo: AppDataRepository,
    val newFirebaseEvents: NewFirebaseEvents
) : ViewModel() {
    private var placesList: List<CitiesData>? = null
    val loadingState = G_2<String>()
    val bannerConfigData = G_2<BannerRemoteConfig?>()
    val localeOption = G_2<String?>()
    val iapConfigData = G_2<IAPRemoteConfig?>()
    val citySelection = G_2<CitiesData>()
    // Set by the theme dialog once a theme is chosen.
    val themeChanged = G_2<Boolean>()
    /** Whether the user has bought the app; MainActivity pushes changes of the stored "inApp". */
    val inAppLive = G_2<Boolean>()
    /** The verses last read from the verse table, kept for the home screen. */
    var items: List<app.hadith.NewVerseModel>? = null

    /** Today's (day of month, month), posted by the date-change receiver (CalendarReceiver). */
    val currentDate = androidx.lifecycle.MutableLiveData<Pair<Int, Int>>()

    init {
        G_2(0)
        // Runs SettingsViewModelInit on the IO dispatcher when the view model is built.
        CoroutineLauncher.launch(
            a0_2.h(this),
            Dispatchers.IO,
            block = SettingsViewModelInit(this, null)
        )
    }

    /**
     * Returns null when parsing yields no result, for example when the remote value holds no valid
     * config.
     */
    fun getIapConfig(): IAPRemoteConfig? {
        val json: String = dataRepo.remoteConfig.getString(FirebaseConstants.IAPJsonName)
        val parsed: IAPRemoteConfig? = JsonMapper().parse(IAPRemoteConfig::class.java, json)
        Log.e("CHECK_REMOTE", "raw: $json parsed: $parsed")
        return parsed
    }

    /** Whether a current city has been loaded (see SettingsViewModelInit). */
    fun isLoaded(): Boolean = dataRepo.currentCity.value != null

    /**
     * Publishes the saved city, so the compass screens point from it. With none saved (both
     * coordinates 0) nothing is posted, as SettingsViewModelInit does: readers check for null only.
     */
    fun fetchCompass() {
        val city = dataRepo.getSavedCity()
        if (city.latitude != 0.0 || city.longitude != 0.0) {
            dataRepo.currentCity.postValue(city)
        }
    }

    fun saveCity(place: CitiesData) {
        // Updates the in-memory selection first, then persists it. Longitude is stored under
        // "longi", and readers must use these exact keys.
        dataRepo.currentCity.postValue(place)
        val city = place.city
        val tinyDB = dataRepo.prefs
        tinyDB.putString("city_pref", city)
        tinyDB.putDouble("latitude", place.latitude)
        tinyDB.putDouble("longi", place.longitude)
        tinyDB.putString("country_pref", place.country)
    }
}

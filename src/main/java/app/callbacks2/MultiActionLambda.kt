/*
 * Runs one of seventeen numbered callback behaviours, chosen by actionType, using the two values
 * captured at construction and the argument passed at call time. Database branches take the
 * argument as an SqlDatabase and insert or update AzanModel, Tasbeeh or NewVerseModel rows.
 * Location branches turn a location, city pair or search text into saved cities, dialogs or map
 * lookups. Other branches unlock a mutex, apply remote banner config, reload a native ad, report
 * in-app update results or cancel a queued runnable. All properties are vals, so one instance can
 * be invoked repeatedly, but each cast is unchecked, so pairing an actionType with the wrong
 * values fails with ClassCastException only when invoked.
 */
package app.callbacks2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex

import app.ads.NativeAdLoader
import android.location.Location
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.measurement.S1_2
import com.google.android.gms.maps.model.LatLng
import com.hm.shared.AdConfig
import coroutines.CoroutineLauncher
import app.adapter.DatabaseWrapper
import dao.EntityAdapter
import dao.FilteredListHandler
import app.adapter.EntityInsertAdapter
import dbutil.ConnectionUtils
import handlers.HandlerDispatcher
import app.ads.manager.AppDataRepository
import app.ads.manager.InterstitialAdLauncher
import app.ads.manager.LatLngPair
import app.ads.manager.MultiTypeAdapter
import listeners.IndexedCallback
import app.compass.ui.CompassFragment3
import app.compass.ui.LocationMapFragment
import location.LocationSearchTask
import app.compass.ui.LocationUiAction
import app.compass.ui.MapLocationDialogFragment
import app.compass.ui.lookupCity
import kotlinx.coroutines.launch
import location.SaveCompassCityTask
import logging.AppLogger
import app.dua.Tasbeeh
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.classes.BannerRemoteConfig
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel
import qibla.compass.finddirection.hijricalendar.koinNearby.NearByMosqueActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.DeviceAcceptActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain
import qibla.compass.finddirection.hijricalendar.worker.CitiesData
import sqlite.SqlDatabase
import tasks.ResumeRunnable
import updateconfig.UpdateOptions
import updateinfo.UpdateInfo
import app.geo.GeneralUtils
import app.geo.Utils2
import app.remote.config.SettingsViewModel
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeIntrinsics

/**
 * Callback shared by several call sites: [actionType] selects the branch,
 * [firstArg] and [secondArg] are the values it was created with.
 */
class MultiActionLambda(
    val actionType: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : (Any?) -> Any? {

    /**
     * Returns what the chosen branch yields: the row id list for 4, the handler result for 5, null
     * for 1 and 2, and Unit for every other path, including the early exits in 10 and 16.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        when (actionType) {
            // Releases a Mutex locked elsewhere with no owner token and ignores the argument;
            // unlocking a mutex that is not locked throws IllegalStateException.
            0 -> {
                (firstArg as Mutex).unlock(null)
            }
            // Inserts the AzanModel in secondArg into the SqlDatabase argument and returns null
            // rather than Unit.
            1 -> {
                ((firstArg as S1_2).c as EntityAdapter<Any>).insert(param as SqlDatabase, secondArg as AzanModel)
                return null
            }
            2 -> {
                val driver = param as SqlDatabase
                // Placeholder 1 takes firstArg as the status to write and placeholder 2 takes
                // secondArg as the status to match, and matching rows also get progress reset to
                // 0. A null binds SQL NULL, and since = never matches NULL, a null secondArg
                // updates no rows.
                driver.prepare("UPDATE AzanModel SET azanDownloadStatus=? , progress=0 WHERE azanDownloadStatus = ? ").use {
                    val old = firstArg as String?
                    if (old == null) it.bindNull(1) else it.bindText(1, old)
                    val new = secondArg as String?
                    if (new == null) it.bindNull(2) else it.bindText(2, new)
                    // step runs the update once, and use closes the statement even when binding or
                    // stepping throws.
                    it.step()
                }
                return null
            }
            // Inserts the Tasbeeh in secondArg through the wrapper's tasbeeh adapter.
            3 -> {
                (firstArg as DatabaseWrapper).tasbeehAdapter.insert(param as SqlDatabase, secondArg as Tasbeeh)
            }
            4 -> {
                val driver = param as SqlDatabase
                val adapter = firstArg as EntityInsertAdapter
                val entities = secondArg as ArrayList<*>
                // Row id per entity, -1 for null entries
                val ids = buildList<Long> {
                    // One prepared statement serves every entity, and INSERT OR REPLACE overwrites
                    // a row whose id already exists instead of failing.
                    driver.prepare("INSERT OR REPLACE INTO `NewVerseModel` (`id`,`ayat`,`ayat_en`,`ayat_ur`,`ayat_num`,`surah`,`hadith`,`hadith_en`,`hadith_ur`,`hadith_num`,`hadith_book`,`hadith_chapter`,`dua`,`dua_title`,`dua_title_trans`,`dua_en`,`dua_ur`,`date`,`month`,`year`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)").use { statement ->
                        for (entity in entities) {
                            if (entity != null) {
                                // Bind, step, then reset lets the same statement run again for the
                                // next entity, and lastInsertRowId is read right after the step so
                                // it belongs to this row. For [a, null, b] the result is [idA, -1,
                                // idB], which keeps positions aligned with the input.
                                adapter.bind(statement, entity)
                                statement.step()
                                statement.reset()
                                add(ConnectionUtils.lastInsertRowId(driver))
                            } else {
                                add(-1L)
                            }
                        }
                    }
                }
                // An empty input gives an empty list without stepping the statement.
                return ids
            }
            5 -> {
                // Keeps the elements for which secondArg returns true, in iteration order, and
                // passes the new list to firstArg. A predicate result that is not a Boolean throws
                // ClassCastException, and an empty input hands the handler an empty list.
                val predicate = secondArg as (Any?) -> Any?
                val transform = firstArg as FilteredListHandler
                val filtered = ArrayList<Any?>()
                val collection = param as Iterable<*>
                for (element in collection) {
                    if (predicate.invoke(element) as Boolean) {
                        filtered.add(element)
                    }
                }
                return transform.invoke(filtered)
            }
            6 -> {
                val bannerResponse: BannerRemoteConfig? =
                    (firstArg as AppDataRepository).getBannerConfig()
                Log.w("initRemoteConfig", "bannerResponse $bannerResponse)")
                if (bannerResponse != null) {
                    (secondArg as (Any?) -> Any?).invoke(bannerResponse)

                    val repo = firstArg
                    val tinyDB = repo.prefs
                    val city = tinyDB.getString("city_pref", "")!!.lowercase()
                    val country = tinyDB.getString("country_pref", "")!!.lowercase()

                    val combined = "$city $country"
                    // City and country are lowercased and joined with a space, and the first name
                    // found wins. For example "lahore pakistan" stores the pakistan adjustment. A
                    // location matching none of the names leaves remote_hijri_adjustment_key
                    // unchanged. Matching is by substring, so the order of the checks decides any
                    // overlap.
                    when {
                        combined.contains("pakistan") ->
                            tinyDB.putInt("remote_hijri_adjustment_key", bannerResponse.calendarAdjustment.pakistan)
                        combined.contains("india") ->
                            tinyDB.putInt("remote_hijri_adjustment_key", bannerResponse.calendarAdjustment.india)
                        combined.contains("bangladesh") ->
                            tinyDB.putInt("remote_hijri_adjustment_key", bannerResponse.calendarAdjustment.bangladesh)
                        combined.contains("saudi arabia") ->
                            tinyDB.putInt("remote_hijri_adjustment_key", bannerResponse.calendarAdjustment.saudi)
                        combined.contains("algeria") ->
                            tinyDB.putInt("remote_hijri_adjustment_key", bannerResponse.calendarAdjustment.algeria)
                    }
                }
            }
            7 -> {
                val mosqueItems = param as List<*>?
                val nearbyMosqueActivity = secondArg as NearByMosqueActivity
                val latitude = nearbyMosqueActivity.lastLocation?.latitude
                val longitude = nearbyMosqueActivity.lastLocation?.longitude
                val adapter = firstArg as MultiTypeAdapter
                // The user location is set even when the list is null, and with no lastLocation
                // both coordinates are null; items are replaced and refreshed only for a non-null
                // list.
                adapter.userLocation = LatLngPair(latitude, longitude)
                if (mosqueItems != null) {
                    adapter.items = TypeIntrinsics.asMutableList(mosqueItems)
                    adapter.refreshItems()
                }
            }
            8 -> {
                val cityInfo = param as Pair<*, *>
                // Combines the pair's first element as the name, the LatLng in firstArg and the
                // pair's second element; both elements must be non-null Strings or the casts
                // throw.
                val city = CitiesData(
                    cityInfo.first as String,
                    (firstArg as LatLng).latitude,
                    firstArg.longitude,
                    cityInfo.second as String
                )
                AppLogger.tree.d("prepareApiClientHelpe444")
                val deviceAcceptActivity = secondArg as DeviceAcceptActivity
                // Reading value forces the activity's Lazy, so the SettingsViewModel is created on
                // first use.
                val settingsViewModel = (deviceAcceptActivity.viewModelLazy as Lazy<*>).value as SettingsViewModel
                settingsViewModel.saveCity(city)
            }
            9 -> {
                val callback = firstArg as GeolocationPermissions.Callback?
                callback?.invoke(secondArg as String, true, false)
            }
            10 -> {
                val location = param as Location?
                val dialogFragment = firstArg as MapLocationDialogFragment
                val activity = secondArg as MainActivity
                // A null location hides the progress layout and shows a toast. A location with
                // location services unavailable shows the same toast but leaves the progress
                // layout as it is.
                if (location == null) {
                    dialogFragment.progressLayout?.visibility = View.GONE
                    Toast.makeText(
                        dialogFragment.context!!,
                        activity.getString(R.string.failed_to_get_your_location_please_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (!GeneralUtils.isLocationAvailable(activity)) {
                    Toast.makeText(
                        dialogFragment.context!!,
                        activity.getString(R.string.failed_to_get_your_location_please_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Stops a second map fragment from being stacked over one already showing.
                    if (LocationMapFragment.isShowing) {
                        return Unit
                    }

                    val activity2 = dialogFragment.activity
                    // Nothing is shown when the host activity is gone, destroyed or finishing.
                    if (activity2 != null && !activity2.isDestroyed && !activity2.isFinishing) {
                        val fragment = LocationMapFragment()
                        // The map fragment reports the chosen location back to this dialog through
                        // IndexedCallback 3.
                        fragment.locationListener = IndexedCallback(3, dialogFragment)
                        fragment.show(activity2.supportFragmentManager, "Open Map for custom location selection")
                    }
                }
            }
            11 -> {
                val cityInfo = param as Triple<String, *, String?>
                // Runs only while the map location dialog is showing; the Triple's first and
                // second elements build the city, and the second must be a non-null String.
                if (MapLocationDialogFragment.isShowing) {
                    val city = CitiesData(
                        cityInfo.first,
                        (firstArg as LatLng).latitude,
                        firstArg.longitude,
                        cityInfo.second as String
                    )
                    val dialogFragment = secondArg as MapLocationDialogFragment
                    // citiesData is assigned before the lookup coroutine starts, and that
                    // coroutine is bound to the dialog's lifecycle and is cancelled with it.
                    dialogFragment.citiesData = city
                    dialogFragment.lifecycleScope.launch(Dispatchers.Main) {
                        dialogFragment.lookupCity(cityInfo, firstArg)
                    }
                }
            }
            12 -> {
                val cityInfo = param as Pair<*, *>
                // Builds the city from the pair and LatLng under the same rules as branch 8.
                val city = CitiesData(
                    cityInfo.first as String,
                    (firstArg as LatLng).latitude,
                    firstArg.longitude,
                    cityInfo.second as String
                )
                val fragment = secondArg as CompassFragment3
                val scope = fragment.lifecycleScope
                // Saves the city through SaveCompassCityTask on the fragment's lifecycle scope, on
                // the main dispatcher.
                CoroutineLauncher.launch(
                    scope,
                    Dispatchers.Main,
                    null,
                    SaveCompassCityTask(fragment, city, null),
                    2
                )
            }
            13 -> {
                val value = param as String?
                if (LocationMapFragment.isShowing) {
                    val mapFragment = firstArg as LocationMapFragment
                    val scope = mapFragment.lifecycleScope
                    CoroutineLauncher.launch(
                        scope,
                        Dispatchers.Main,
                        null,
                        LocationSearchTask(secondArg as LocationUiAction, value, mapFragment, null),
                        2
                    )
                }
            }
            14 -> {
                // Reloads only when the ad config allows another load.
                if ((firstArg as AdConfig).isAdLoadAgain()) {
                    // The loader is read from the ObjectRef at call time, so the callback sees any
                    // loader assigned after it was created.
                    val loader = (secondArg as Ref.ObjectRef<*>).element as NativeAdLoader
                    val config = loader.mAdConfigManager
                    loader.loadNativeAd(
                        config,
                        loader.nativeAdResult,
                        loader.adLoadedSignal,
                        loader.adFailedSignal,
                        loader.adShownSignal,
                        loader.adRequestSignal,
                        loader.adLoadingState,
                        true
                    )
                }
            }
            15 -> {
                val cityInfo = param as Pair<*, *>
                // Builds the city from the pair and LatLng under the same rules as branch 8.
                val city = CitiesData(
                    cityInfo.first as String,
                    (firstArg as LatLng).latitude,
                    firstArg.longitude,
                    cityInfo.second as String
                )
                AppLogger.tree.i("location saved on prayer times")
                val prayerTimesMain = secondArg as PrayerTimesMain
                prayerTimesMain.getPrayerViewModel().saveCity(city)
            }
            16 -> {
                val updateState = param as UpdateInfo
                val isReady = updateState.updateAvailability == 2
                val installStatus = (firstArg as UpdateOptions).appUpdateType
                val immediate = updateState.immediateIntent
                val flexible = updateState.flexibleIntent
                // Pending intent for the configured update type: 0 uses the flexible one, 1 the immediate one
                val result = if (installStatus == 0) {
                    flexible
                } else if (installStatus == 1 && immediate != null) {
                    immediate
                } else {
                    null
                }
                // Logs availability-equals-2 beside whether an intent was found, for example "true
                // == false".
                Utils2.log("$isReady == ${result != null}", "update")
                val launcher = secondArg as InterstitialAdLauncher
                // The launcher gets true and the update state only when availability equals 2 and
                // the configured type yields an intent. For example, type 1 with a null immediate
                // intent falls through to false and null.
                if (updateState.updateAvailability == 2) {
                    val updateType = firstArg.appUpdateType
                    val intent = if (updateType == 0) {
                        flexible
                    } else if (updateType == 1 && immediate != null) {
                        immediate
                    } else {
                        null
                    }
                    if (intent != null) {
                        launcher.invoke(true, updateState)
                        return Unit
                    }
                }
                launcher.invoke(false, null)
            }
            else -> {
                // Any actionType outside 0 to 16 removes the ResumeRunnable from the dispatcher's
                // handler; removing a runnable that is not queued does nothing.
                val dispatcher = firstArg as HandlerDispatcher
                val delay = secondArg as ResumeRunnable
                dispatcher.handler.removeCallbacks(delay)
            }
        }
        return Unit
    }

}

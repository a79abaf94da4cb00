/*
 * Routes many unrelated callbacks through one function type, picking the behaviour from a case
 * number fixed at construction. Each instance pairs that number with one captured object, and
 * every call casts both the argument and the captured object to the types its case expects. The
 * cases cover camera errors and surface textures, device rotation, location results for maps,
 * dialogs and the compass, tool menu clicks, azan lists, database setup and generic lookups. Cases
 * that compute something return it. All the others return Unit.
 */
package app.callbacks

import kotlinx.coroutines.GlobalScope
import android.content.Intent
import android.graphics.SurfaceTexture
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.os.RemoteException
import com.google.android.gms.maps.CameraUpdateFactory
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.room.I_2
import androidx.room.S_2
import orientation.Orientations
import recorder.CameraException
import com.google.android.gms.maps.model.LatLng
import app.compass.ui.CompassFragment
import app.compass.ui.CompassInitCoroutine
import app.compass.ui.FragmentCallback
import app.compass.ui.LocationPermissionDialog
import app.compass.ui.MapDialogFragment
import app.compass.ui.MapLocationDialogFragment
import androidx.core.content.res.ResourcesCompat
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.lorrono.AzkarCategoryAction
import app.lorrono.CategoriesFragment
import androidx.activity.addCallback
import app.lorrono.DuaCategoriesFragment
import app.lorrono.DuaTabsFragment
import app.location.SystemBarsPaddingAction
import io.fotoapparat.view.CameraView
import java.util.concurrent.Callable
import java.util.concurrent.Future
import kotlin.jvm.internal.TypeReference
import logging.AppLogger
import lookup.IndexedSource
import app.ads.manager.NearbyMosqueSearchJob
import operations.ActionWrapper
import orientation.OrientationTracker
import orientation.RotationState
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel
import qibla.compass.finddirection.hijricalendar.domain.models.ListItemModel
import qibla.compass.finddirection.hijricalendar.koinNearby.NearByMosqueActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.AllToolsActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.CalendarActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.DeviceAcceptActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.CounterActivtiy
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain
import qibla.compass.finddirection.hijricalendar.worker.CitiesData
import app.adapter.DatabaseQueryFunction
import reflection.TypeArgument
import reflection.TypeArguments
import app.runner.ConsentWebViewHandler
import runner.MainExecutor
import app.runner.SwitchRunnable
import sqlite.DatabaseConnection
import tasks.TaskQueue
import app.geo.PermissionUtils
import app.geo.Utils2
import app.azkar.viewmodel.DuasViewModel

/**
 * Works as a one-argument function whose meaning depends entirely on caseId. A mismatch between
 * caseId and the runtime types of captured or arg fails with a ClassCastException on the first
 * cast, so each case number must always be built with the captured type its branch casts to.
 */
class LambdaDispatcher(val caseId: Int, val captured: Any?)
    : (Any?) -> Any? {

    /**
     * Wrapping a bare function of no argument selects case 24, which ignores arg and returns the
     * action's result.
     */
    constructor(action: () -> Any?) : this(24, action)

    /**
     * Runs the branch for caseId. Branches that end in return give a value back to the caller, and
     * every other branch falls through to the final return of Unit. Values from caseId outside 0
     * to 25, including negatives, reach the else branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseId) {
            0 -> { // camera error, delivered on the main thread
                val exception = arg as CameraException

                // The comparison with the main Looper decides whether the handler can be called in
                // place; a thread with no Looper gives null here and so takes the posting path.
                val onMainThread = Looper.myLooper() == Looper.getMainLooper()
                val fn = captured as DatabaseQueryFunction
                if (onMainThread) {
                    fn.invoke(exception)
                } else {
                    // Off the main thread the handler and the exception are wrapped and posted to
                    // MainExecutor's handler, so the captured function runs later on the thread
                    // that handler serves, not before this call returns.
                    val runnable = ActionRunnable(0, fn, exception)
                    MainExecutor.handler.post(SwitchRunnable(0, runnable))
                }
            }
            1 -> { // from orientation changes
                (arg as Int).run {
                    // snap the rotation to the nearest multiple of 90 degrees
                    val isLargerThanHalf = (this % 90) > 45
                    // Rounds to the nearest right angle, rounding down on an exact half. For
                    // example, 130 gives remainder 40, so the result is 90. For 300 the remainder
                    // is 30 and the result is 270. For 359 the remainder is 89, which is over 45,
                    // so (3 + 1) * 90 = 360 wraps to 0. An input of 135 has remainder exactly 45
                    // and stays at 90.
                    val deviceOrientation = Orientations.orientationForDegrees(
                        ((this / 90 + if (isLargerThanHalf) 1 else 0) * 90) % 360
                    )

                    val tracker = (captured as OrientationTracker)
                    val screenOrientation = tracker.sensor.currentOrientation()
                    // Pairs the snapped device orientation with the orientation the tracker's
                    // sensor reports now.
                    val state = RotationState(deviceOrientation, screenOrientation)

                    // The listener fires only when the pair differs from the stored one, so
                    // repeated readings that snap to the same right angle cause no callback. The
                    // stored state is updated before the listener runs, so a listener that reads
                    // tracker.current already sees the new state.
                    if (state != tracker.current) {
                        tracker.current = state
                        tracker.listener.invoke(state)
                    }
                }
            }
            2 -> {
                val state = arg as RotationState
                val handler = captured as ConsentWebViewHandler
                // The handler's mapFragment is used as the queue; the state and handler are
                // wrapped and enqueued rather than handled now.
                val queue = handler.mapFragment as TaskQueue
                val runnable = ActionRunnable(1, handler, state)
                queue.enqueue(ActionWrapper(true, runnable))
            }
            3 -> {
                val iterable = arg as Iterable<*>
                // Returns the first element equal to captured, using equals, or null when the
                // iterable is empty or has no match.
                return iterable.firstOrNull { it == captured }
            }
            4 -> {
                val callbacks = captured as Array<(Any?) -> Any?>
                // Tries the callbacks in array order and stops at the first non-null result, so
                // later callbacks are not invoked. It returns null when the array is empty or
                // every callback returns null.
                return callbacks.firstNotNullOfOrNull { it.invoke(arg) }
            }

            5 -> { // from camera surface texture
                val texture = arg as SurfaceTexture

                val view = (captured as CameraView)
                // Stores the texture on the view, then calls countDown on its a member.
                view.d = texture
                view.a.countDown()
            }
            6 -> {
                // A null location does nothing at all: the map and the search are left as they
                // were.
                val location = arg as Location?
                if (location != null) {
                    val activity = (captured as NearByMosqueActivity)
                    activity.lastLocation = location
                    val latLng = LatLng(location.latitude, location.longitude)

                    val viewModel = activity.viewModel.value
                    val radius = activity.searchRadius.toLong()
                    // Starts the nearby mosque search on Dispatchers.IO in GlobalScope, so the job
                    // is not tied to the activity's lifecycle and can outlive it. The radius is
                    // the activity's searchRadius converted to a Long.
                    CoroutineLauncher.launch(
                        GlobalScope,
                        Dispatchers.IO,
                        null,
                        NearbyMosqueSearchJob(viewModel, location.latitude, location.longitude, radius, null),
                        2
                    )

                    // The camera is first centred on the location and then zoomed. Both steps are
                    // skipped when googleMap is null.
                    activity.googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                    activity.googleMap?.let { map ->
                        // zoom the map camera to level 15
                        map.moveCamera(CameraUpdateFactory.zoomTo(15.0f))
                    }
                }
            }
            7 -> {
                val model = arg as ListItemModel
                val title = model.title
                val activity = captured as AllToolsActivity
                // Matches the clicked title against localized strings in order, and the first
                // equal one wins. A title that matches none of them does nothing.
                when (title) {
                    activity.getString(R.string.tasbeeh) -> {
                        val intent = Intent(activity, TasbeehActivity::class.java)
                        activity.startActivity(intent)
                    }
                    activity.getString(R.string.duas_planner) -> {
                        val intent = Intent(activity, DuasNAzkaarActivity::class.java)
                        activity.startActivity(intent)
                    }
                    activity.getString(R.string.daily_duas) -> {
                        // This entry starts no activity. It sets openRequested on the view model's
                        // repository and finishes this activity instead.
                        val duasViewModel = activity.tools
                        duasViewModel.dataRepository.openRequested = true
                        activity.finish()
                    }
                    activity.getString(R.string.prayer_times) -> {
                        val intent = Intent(activity, PrayerTimesMain::class.java)
                        intent.putExtra("SOURCE_ACTIVITY", true)
                        // Passes the activity's own latitude, longitude and city to the prayer
                        // times screen under the keys lat, lng and city.
                        intent.putExtra("lat",activity.latitude)
                        intent.putExtra("lng",activity.longitude)
                        intent.putExtra("city",activity.city)
                        activity.startActivity(intent)
                    }
                    activity.getString(R.string.calendar) -> {
                        val intent = Intent(activity, CalendarActivity::class.java)
                        activity.startActivity(intent)
                    }
                    activity.getString(R.string.nearby_mosqe) -> {
                        // Builds a geo URI centred on the activity's coordinates with a mosque
                        // query, for example geo:21.4, 39.8?q=mosque.
                        val gmmIntentUri = Uri.parse(
                            "geo:" + activity.latitude + ", " + activity.longitude + "?q=mosque"
                        )
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        // Setting the package limits the intent to that one maps app.
                        // resolveActivity then returns null when that app is absent, and the user
                        // gets a toast instead of a crash.
                        mapIntent.setPackage("com.google.android.apps.maps")
                        if (mapIntent.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(mapIntent)
                        } else {
                            val message = activity.getString(R.string.please_install_google_maps)
                            Utils2.showToast(activity, message)
                        }
                    }
                    activity.getString(R.string.names_of_allah) -> {
                        val intent = Intent(activity, PlayNamesActivity::class.java)
                        intent.putExtra("play", false)
                        activity.startActivity(intent)
                    }
                }
            }
            8 -> {
                val location = arg as Location?
                val activity = captured as DeviceAcceptActivity
                activity.onLocationReceived(location)
            }
            9 -> {
                val data = (arg as CitiesData?)
                // A null CitiesData skips the whole branch, including the compass update and the
                // coroutine launch.
                data?.run {
                    captured as CompassFragment

                    // rotate the compass image towards the qibla
                    val qiblaAngle = PermissionUtils.calculateQibla(latitude, longitude)
                    val azimuth = qiblaAngle.toFloat()
                    // The rotation always starts at 0 degrees and pivots on the image centre, so
                    // each update turns from north to the qibla angle rather than from the last
                    // angle shown.
                    val ra = RotateAnimation(0f, azimuth,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    AppLogger.logger.d(
                        "currentAzimuth ${captured.lastAccuracy} qiblaAngle ${captured.lastDegree} azimuth ${azimuth} "
                    )

                    captured.lastAccuracy = azimuth
                    ra.duration = 400
                    ra.repeatCount = 0
                    // fillAfter keeps the image at the final angle after the 400 ms animation
                    // ends, and repeatCount 0 plays it once.
                    ra.fillAfter = true
                    // The non-null assertion throws if compassImage is null when data arrives.
                    captured.compassImage!!.startAnimation(ra)
                    captured.lastDegree = azimuth

                    val helper = captured.compassHelper
                    // The target location carries only the city's coordinates, and it is handed to
                    // the helper together with the qibla angle truncated to an Int.
                    val target = Location("dummyProvider")
                    target.latitude = latitude
                    target.longitude = longitude
                    helper.updateTarget(target, qiblaAngle.toInt())

                    // Falls back to the localized unknown string when the city name is null.
                    val cityName = city ?: captured.getString(R.string.unknown)

                    // The label is updated only while the fragment has a context. Otherwise it is
                    // skipped, but the compass rotation above has already run.
                    captured.context?.run {
                        // The found text and the looking image appear only when the helper has
                        // sensors and the current city is known. In every other case only the
                        // direction text is set, and the image is left unchanged.
                        if (captured.compassHelper.hasSensors() && captured.locationViewModel.dataRepo.currentCity.value != null) {
                            captured.binding?.let { binding ->
                                (binding.labelView as AppCompatTextView).text =
                                    "$cityName · ${getString(R.string.qybla_found)}"
                            }
                            captured.compassImage?.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    captured.resources,
                                    R.drawable.qibla_looking_dark_new,
                                    null
                                )
                            )
                        } else {
                            captured.binding?.let { binding ->
                                (binding.labelView as AppCompatTextView).text =
                                    "$cityName · ${getString(R.string.cal_qybla_direction)}"
                            }
                        }
                    }

                    // The initialisation coroutine runs on Dispatchers.IO in the fragment's
                    // lifecycleScope, so it is cancelled when that lifecycle is destroyed.
                    if (captured.isLocationReady()) {
                        CoroutineLauncher.launch(
                            captured.lifecycleScope,
                            Dispatchers.IO,
                            null,
                            CompassInitCoroutine(captured, null),
                            2
                        )
                    }
                }
            }
            10 -> {
                val location = (arg as Location?)
                val dialog = captured as MapDialogFragment
                // pendingShow is set just before the dialog is shown, so later callbacks on the
                // same dialog open nothing more.
                if (!dialog.pendingShow) {
                    val activity = dialog.activity
                    // Nothing is shown unless the activity is still alive and MapDialogFragment
                    // reports itself attached.
                    if (!activity.isFinishing && !activity.isDestroyed && MapDialogFragment.isAttached) {
                        if (location != null) {
                            // The static isShowing check keeps a second location dialog from
                            // opening over one that is already visible.
                            if (!MapLocationDialogFragment.isShowing) {
                                dialog.pendingShow = true

                                val locationDialog = MapLocationDialogFragment()
                                val events = dialog.firebaseEvents
                                locationDialog.mainActivity = activity
                                locationDialog.firebaseEvents = events
                                locationDialog.lastLocation = location
                                locationDialog.childDialog = dialog
                                locationDialog.show(activity.supportFragmentManager, MapLocationDialogFragment::class.simpleName)
                            }
                        } else {
                            // Without a location, the dialog opens with no lastLocation, and a
                            // toast asks the user to enable GPS.
                            if (!MapLocationDialogFragment.isShowing) {
                                dialog.pendingShow = true

                                val locationDialog = MapLocationDialogFragment()
                                val events = dialog.firebaseEvents
                                locationDialog.mainActivity = activity
                                locationDialog.firebaseEvents = events
                                locationDialog.childDialog = dialog
                                locationDialog.show(activity.supportFragmentManager, MapLocationDialogFragment::class.simpleName)

                                Toast.makeText(activity, activity.getString(R.string.please_enable_gps), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            11 -> {
                val location = arg as Location?
                val dialog = captured as LocationPermissionDialog

                // The prompt's own flag, set as its choice dialog opens, so one prompt opens one.
                if (!dialog.dismissed) {
                    val activity = dialog.activity
                    val fragmentManager = activity.supportFragmentManager
                    // Showing a DialogFragment after the activity has saved its state throws
                    // IllegalStateException. The isStateSaved check avoids this, along with
                    // finishing and destroyed activities.
                    if (!fragmentManager.isStateSaved && !activity.isFinishing && !activity.isDestroyed) {
                        if (location != null) {
                            // Any exception while showing the dialog with a location is caught and
                            // its stack trace printed. The dismissed flag may already be set by
                            // then.
                            try {
                                if (!(!activity.isFinishing and activity.isDestroyed) && !MapLocationDialogFragment.isShowing) {
                                    dialog.dismissed = true

                                    val locationDialog = MapLocationDialogFragment()
                                    val events = dialog.firebaseEvents
                                    locationDialog.mainActivity = activity
                                    locationDialog.firebaseEvents = events
                                    locationDialog.lastLocation = location
                                    // This dialog is linked back through loadingDialog, where case
                                    // 10 uses childDialog.
                                    locationDialog.loadingDialog = dialog
                                    locationDialog.show(activity.supportFragmentManager, MapLocationDialogFragment::class.simpleName)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (!activity.isFinishing and !activity.isDestroyed && !MapLocationDialogFragment.isShowing) {
                            dialog.dismissed = true

                            val locationDialog = MapLocationDialogFragment()
                            val events = dialog.firebaseEvents
                            locationDialog.mainActivity = activity
                            locationDialog.firebaseEvents = events
                            locationDialog.loadingDialog = dialog
                            locationDialog.show(activity.supportFragmentManager, MapLocationDialogFragment::class.simpleName)

                            Toast.makeText(activity, activity.getString(R.string.please_enable_gps), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            12 -> {
                // Exceptions thrown by the callable propagate to the caller of invoke.
                return (captured as Callable<*>).call()
            }
            13 -> {
                val db = arg as DatabaseConnection
                (captured as I_2).g = db
            }
            14 -> {
                val config = arg as androidx.room.b_2
                // Returns whatever createOpenHelper builds from the configuration argument.
                return (captured as S_2).createOpenHelper(config)
            }
            15 -> {
                val item = arg as ListItemModel
                // Categories screens pass 0 here and dua category screens pass 1, and the action
                // runs only through Utils2.runIfActivityAlive.
                val action = AzkarCategoryAction(item, 0)
                Utils2.runIfActivityAlive(captured as CategoriesFragment, action)
            }
            16 -> {
                val activity = arg as DuasNAzkaarActivity
                val dispatcher = activity.onBackPressedDispatcher
                val fragment = captured as DuaTabsFragment
                // The callback is tied to the fragment's lifecycle, so it is active only while the
                // fragment is started and is removed when the fragment is destroyed. While active,
                // Back finishes the activity.
                dispatcher.addCallback(fragment) { activity.finish() }
            }
            17 -> {
                val item = arg as ListItemModel
                val action = AzkarCategoryAction(item, 1)
                Utils2.runIfActivityAlive(captured as DuaCategoriesFragment, action)
            }
            18 -> {
                val list = arg as List<AzanModel>?
                list?.run {
                    val actitivity = captured as CounterActivtiy

                    // index azans by id, then split them by download status
                    for (item in this)
                        // Entries are keyed by azanId, so a repeated id replaces the earlier
                        // model. The map keeps entries from previous calls, so each list submitted
                        // below covers every azan seen so far, not only the new ones.
                        actitivity.azanModels.put(item.azanId, item)

                    // Each adapter gets one side of the split on the exact status string
                    // AZAN_DOWNLOADED: equal goes to availableAdapter, anything else to
                    // downloadedAdapter.
                    actitivity.availableAdapter.submitList(
                        actitivity.azanModels.values.filter {
                            it.azanDownloadStatus == "AZAN_DOWNLOADED"
                        }
                    )
                    actitivity.downloadedAdapter.submitList(
                        actitivity.azanModels.values.filter {
                            it.azanDownloadStatus != "AZAN_DOWNLOADED"
                        }
                    )
                    // The views l and r share one condition: at least one model has the downloaded
                    // status and prayerIndex is not 1. When prayerIndex is 1, all three views are
                    // hidden whatever the list holds.
                    actitivity.binding.l.visibility =
                        if (actitivity.azanModels.values.filter { it.azanDownloadStatus == "AZAN_DOWNLOADED" }
                                .isNotEmpty() && actitivity.prayerIndex != 1
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    actitivity.binding.r.visibility =
                        if (actitivity.azanModels.values.filter { it.azanDownloadStatus == "AZAN_DOWNLOADED" }
                                .isNotEmpty() && actitivity.prayerIndex != 1
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // The view d follows the models whose status is not AZAN_DOWNLOADED.
                    actitivity.binding.d.visibility =
                        if (actitivity.azanModels.values.filter { it.azanDownloadStatus != "AZAN_DOWNLOADED" }
                                .isNotEmpty() && actitivity.prayerIndex != 1
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
            19 -> {
                (arg as List<String>).forEach { Log.e("OnAccepted", "$it") }
                (captured as () -> Any?).invoke()
            }
            20 -> {
                (captured as FragmentCallback).invoke((arg as MainActivity))
            }
            21 -> { // PrayerTimesMain
                (captured as SystemBarsPaddingAction).invoke((arg as PrayerTimesMain))
            }
            22 -> { // JalsaroCalenderActivity
                (captured as SystemBarsPaddingAction).invoke((arg as JalsaroCalenderActivity))
            }
            23 -> {
                // Returns the result of TypeArguments.a for the captured reference and the
                // argument.
                return TypeArguments.a(captured as TypeReference, arg as TypeArgument)
            }
            24 -> {
                // Ignores arg entirely and returns the function's own result.
                return (captured as () -> Any?).invoke()
            }
            // The argument must be an Int, and it is passed to valueAt as the index.
            25 -> return (captured as IndexedSource).valueAt((arg as Int))
            else -> {
                // true once the future has finished or was cancelled
                return (captured as TaskQueue).run {
                    // The captured object must still be a TaskQueue or the cast throws, although
                    // only the future is read. The result is true or false, depending on the
                    // future alone.
                    val future = (arg as Future<*>)
                    future.isCancelled || future.isDone
                }
            }
        }
        return Unit
    }
}

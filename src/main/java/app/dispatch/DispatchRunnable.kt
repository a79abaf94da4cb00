/*
 * Routes many small deferred actions through one Runnable: the constructor's integer id picks the
 * action, and run() casts the untyped target and argument to the types that action expects. The
 * cases update UI (a typeface, camera layout, a verse list, a divider, a location dialog, a
 * prayer-time label), run a runnable followed by a cleanup call, forward to static helpers, and
 * call network observers with logging or tracing around them. The class keeps no state beyond its
 * three constructor values. Each caller must pair an id with objects of matching types. Any id
 * outside 0 to 28 falls to the last branch, which logs a strict-mode violation and rethrows it.
 */
package app.dispatch

import qibla.compass.finddirection.hijricalendar.R
import app.compass.ui.content
import app.compass.ui.heading
import app.compass.ui.separator
import ads.internal.ExecutorTask
import ads.internal.WatermarkHelper
import ads_mobile_sdk.ew1
import ads_mobile_sdk.g43
import ads_mobile_sdk.qm1
import ads_mobile_sdk.tn3
import ads_mobile_sdk.wt0
import ads_mobile_sdk.xk2
import ads_mobile_sdk.xu0
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.b0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.f0
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpCallback
import androidx.webkit.WebViewStartUpResult
import androidx.work.impl.StartStopToken
import workstate.WorkerWrapper
import workstate.TimeLimiter
import workstate.ConstraintTracker
import workstate.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import workstate.ConstraintTrackingWorker
import android.graphics.Typeface
import android.location.Location
import android.os.Process
import android.os.Trace
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.ads.RedirectTask
import app.compass.ui.HomeFragment
import app.compass.ui.MapLocationDialogFragment
import app.compass.ui.VersesFragment
import app.location.PrayerAlarms
import app.permission.PermissionFragment
import app.permissions.PermissionLock
import camera.CameraConfig
import httpengine.RedirectInfo
import httpengine.RequestFinishedInfo
import httpengine.RequestFinishedObserver
import httpengine.TrafficRecorder
import httpengine.TrafficTask
import errors.IllegalOrdinalException
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult
import io.fotoapparat.view.CameraView
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import store.OwnerCallback
import store.PermissionCallbacks
import store.StoreOwner
import androidx.fragment.app.FragmentActivity
import tasks.LocationTask
import strictmode.ViolationException
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain
import qibla.compass.finddirection.hijricalendar.worker.CitiesData
import concurrent.ExecutorRunnable
import workstate.WorkInfoHolder
import logging.AppLogger
import tracing.DebugLog
import prayer.PrayerTimes
import app.location.formatTime
import geocoding.CityLookupResult

/**
 * Runs the task selected by [taskId] on [target], passing [argument].
 */
class DispatchRunnable(val taskId: Int, val target: Any?, val argument: Any?) : Runnable {
   /**
    * Every branch casts with as, so a target or argument of the wrong type throws
    * ClassCastException. A null cast to a non-null type also throws.
    */
   @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")  override fun run() {
     when (taskId) {
      0 -> (target as InterstitialAdHelper).applyTypeface(argument as Typeface)
      1 -> with(target as CameraView) { b = argument as CameraConfig; requestLayout() }
      // The list scrolls so that the row three before today's day of month sits at the top. For
      // example, the 10th brings position 7 to offset 0.
      2 -> (argument as Calendar).apply { (target as LinearLayoutManager).scrollToPositionWithOffset(get(Calendar.DAY_OF_MONTH) - 3, 0) }
      3 -> (target as WebViewStartUpCallback).onSuccess(argument as WebViewStartUpResult)
      4 -> with((target as VersesFragment)) {
          // The fragment's own list is replaced first, then copied into the adapter's backing
          // list, so the two end up with the same contents. The adapter is then told that the
          // whole data set changed.
          verses.clear(); verses.addAll(argument as List<Nothing>)
          (adapter.items as ArrayList<Any?>).run { clear(); addAll(verses) }
          adapter.notifyDataSetChanged()
        }
      5 -> (target as HomeFragment).binding?.dividerTop?.also { divider ->
          val anchor = argument as android.widget.LinearLayout
          // A hidden or gone anchor counts as height 0. The divider then gets zero height and is
          // hidden, rather than keeping a stale size.
          val newHeight = if (anchor.visibility == View.VISIBLE) anchor.height else 0
          divider.updateLayoutParams { this.height = newHeight }
          divider.isVisible = newHeight > 0
        }
      // Nothing happens unless the dialog is still showing. This guards against a post that
      // arrives after the dialog has closed.
      6 ->
        if (MapLocationDialogFragment.isShowing)
          (target as MapLocationDialogFragment).run {
            // Three outcomes are possible. With no current city the heading is clicked. With the
            // stored option "current" that style is applied and the heading is then clicked.
            // Otherwise the passed city's coordinates are used.
            if (cityViewModel.dataRepo.currentCity.value == null) binding?.heading?.performClick()
            else if (cityViewModel.dataRepo.prefs.getString("loc_option_selected", "") == "current") {
              locationOption = "current"
              setCurrentLocationStyle(true)
              setLocateOnMapStyle(false)
              binding?.heading?.performClick()
            }
            else (argument as CitiesData).run { if(!(latitude!=0.0)||!(longitude!=0.0)) binding?.heading?.performClick() else {
              locationOption = "map"
              setLocateOnMapStyle(true)
              setCurrentLocationStyle(false)
              // A Location is built from the city's coordinates and passed to locationCallback,
              // just as a real fix would be.
              val location = Location("dummyProvider")
              location.latitude = latitude
              location.longitude = longitude
              locationCallback.invoke(location)
            }}
          }
      7 -> (target as MapLocationDialogFragment).run {
        this.binding?.content?.isVisible = true
        val city = (argument as CityLookupResult).cityName as CharSequence?
        if (city.isNullOrEmpty()) this.binding?.separator?.text = "Unknown" else this.binding?.separator?.text = city
        progressLayout?.visibility = View.GONE
      }
      // The finally block runs a() even if the runnable throws, and the exception still
      // propagates. Case 27 does the same with the roles of target and argument swapped.
      8 -> (target as Runnable).let { runnable -> (argument as f0).run { try { runnable.run() } finally { a() } } }
      // Cases 9 to 12, 21 to 23 and 26 only forward both values to a static helper on the named
      // class.
      9 -> WorkerWrapper.a(target as WorkerWrapper, argument as WorkInfoHolder)
      10 -> TimeLimiter.a(target as TimeLimiter, argument as StartStopToken)
      11 -> ConstraintTracker.a(target as List<Any>, argument as ConstraintTracker<Any>)
      12 -> WorkForegroundRunnable.a(target as WorkForegroundRunnable, argument as SettableFuture<Void>)
      // The check and the view insertion both happen while the lock on the target is held. The
      // overlay is added only while d.get() is false and the container has a context.
      13 -> (target as ew1).also { view -> synchronized(view) {
                if (!view.d.get()) view.c.let { container -> container.context?.also {
                  // Both layout parameters are -1, which is MATCH_PARENT, so the watermark layer
                  // covers the whole container.
                  container.addView(FrameLayout(it).apply {  layoutParams = FrameLayout.LayoutParams(-1,-1); WatermarkHelper.addWatermarkLayer(it, this, argument as String) })
                } }
      } }
      14 -> (target as g43).run {
          val response = argument as xk2
          val requester = a
          val tracker = requester.c
          // Each outcome reports its elapsed time, measured from this timestamp, to the tracker.
          val startTime = System.currentTimeMillis()
          try {
              requester.a(requester.a(response))
              (tracker.a as qm1).a(3000, System.currentTimeMillis() - startTime, null, null)
              LocationTask().setResult(true)
          } catch (e: tn3) {
              tracker.a(e.a, System.currentTimeMillis() - startTime, e)
              throw IllegalOrdinalException(2)
          } catch (e: Exception) {
              tracker.a(4010, System.currentTimeMillis() - startTime, e)
              throw IllegalOrdinalException(2)
          }
          f.set("2.945319811." + response.a.r())
        }
      15 -> with(argument as Runnable) {
        val priority = target as Int
        // The thread priority is set before run(), so the runnable executes at that priority on
        // the current thread.
        xu0.a(b0_2(3, priority)); Process.setThreadPriority(priority); run()
                  }
      // The runnable is wrapped in an ExecutorTask and handed to c.execute, not run here.
      16 -> (target as wt0).run { c.execute(ExecutorTask(this, argument as ExecutorRunnable, 1, 0L, 1)) }
      // An Exception thrown by the observer is logged, not propagated, so one failing observer
      // does not break the caller. Errors still escape.
      17 -> { with(target as RequestFinishedObserver) { val info = argument as RequestFinishedInfo; try { onRequestFinished(info) } catch (throwable: Exception) { Log.e("HttpEngineWrapper", "Exception thrown from observation task", throwable) } } }
      18 -> (argument as TrafficTask).let { task ->
          DebugLog.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + (target as String) + " running callback")
          // If the task fails, ending the trace section is still attempted. Any failure from that
          // is attached as suppressed, so the original throwable is the one rethrown.
          try { task.run() } catch (throwable: Throwable) {
            try { Trace.endSection() } catch (suppressed: Throwable) { throwable.addSuppressed(suppressed) }
            throw throwable
          }
          Trace.endSection()
        }
      // The redirect is scheduled on logTask together with the current requestUrl, instead of
      // being handled on this thread.
      19 -> (target as TrafficRecorder).run { logTask.schedule(RedirectTask(logTask, argument as RedirectInfo, requestUrl, 4), "onRedirectReceived")}
      20 -> (target as TrafficRecorder).run { submit(TrafficTask(this, argument, 2), "read") }
      21 -> UserMetadata.b(target as UserMetadata,argument as List<Nothing>)
      22 -> AndroidAppCheckTokenProvider.f(target as TokenProvider.TokenChangeListener,argument as AppCheckTokenResult)
      23 -> AndroidAuthTokenProvider.c(target as TokenProvider.TokenChangeListener,argument as InternalTokenResult)
      // The label is rebuilt on each tick. The finally block reposts refreshRunnable one second
      // later even if building the text throws.
      24 -> (target as PrayerTimesMain).run {
        val updatedPrayer = (argument as Ref.BooleanRef)
        try {
        val now = GregorianCalendar()
        val currentPrayer = PrayerTimes.formatTime(this, PrayerAlarms.getCurrentPrayerIndex(), now)
        val nextPrayer = PrayerAlarms.prayerTimes.let { if (it == null) {AppLogger.logger.warn("sPrayerTimes == null"); null}
         else PrayerTimes.formatTime(this, it.currentIndex, it.timeCalendar as GregorianCalendar) }
        timeView?.let { view ->
          view.text = if(!updatedPrayer.element) {
            // diff is now minus the next prayer time. If it is negative or above 360000 ms (six
            // minutes), the flag flips. For example, with the next prayer at 12:00, a tick at
            // 12:03 gives 180000 and leaves it false, while 11:50 gives -600000 and sets it. The
            // flip only affects later ticks, because this tick's branch has already been chosen.
            // Nothing here sets the flag back to false.
            val diff = now.timeInMillis - (PrayerAlarms.prayerTimes.let {if (it == null) { AppLogger.logger.warn("sPrayerTimes == null");null } else it.nextPrayerTime as GregorianCalendar }!!.timeInMillis)
            if(diff<0 || diff > 360000) updatedPrayer.element = true
            val selectedLanguage = tinyDb.getString("Locale.Helper.Selected.Language", Locale.getDefault().language)
            // The Urdu and Arabic texts put the current prayer first. Other languages reverse the
            // order and start with the suffix string.
            if(selectedLanguage == "ur")
              ( if (nextPrayer == null || !isValidTime(nextPrayer)) " ${getString(R.string.time_remaining)} " else " " ).let {
                currentPrayer + it + getString(R.string.ends_in) + PrayerAlarms.getCurrentPrayerText(this, now) + " " + String.format(getString(R.string.left_suffix)) }
            else if(selectedLanguage == "ar")
              ( if (nextPrayer == null || !isValidTime(nextPrayer)) " ${getString(R.string.time_remaining)} " else " " ).let { currentPrayer + it + getString(R.string.ends_in) + PrayerAlarms.getCurrentPrayerText(this, now) + " " + String.format(getString(R.string.left_suffix)) }
            else
              ( if (nextPrayer == null || !isValidTime(nextPrayer)) " ${getString(R.string.time_remaining)}" else " " ).let{ String.format(getString(R.string.left_suffix)) + " " + PrayerAlarms.getCurrentPrayerText(this, now) + " " + getString(R.string.ends_in) + "  " + currentPrayer + it }
          } else {
            val selectedLanguage = tinyDb.getString("Locale.Helper.Selected.Language", Locale.getDefault().language)
            if (selectedLanguage == "ur")
              (if (nextPrayer == null || !isValidTime(nextPrayer)) getString(R.string.time_remaining) + " " + getString(R.string.to_next_prayer) else " ${getString(R.string.prayer_now)} ").let { PrayerAlarms.getNextPrayerText(this, now) + " " + nextPrayer + " " + it }
            else if (selectedLanguage == "ar")
              (if (nextPrayer == null || !isValidTime(nextPrayer)) getString(R.string.time_remaining) + " " + nextPrayer + " " + getString(R.string.to_next_prayer) else " $nextPrayer ${getString(R.string.prayer_now)} ").let { PrayerAlarms.getNextPrayerText(this, now) + " " + it }
            else
              (if (nextPrayer == null || !isValidTime(nextPrayer)) getString(R.string.to_next_prayer) else getString(R.string.prayer_now)).let { nextPrayer + " " + it + " " + PrayerAlarms.getNextPrayerText(this, now) }
            }
        }
        } finally { refreshHandler?.postDelayed(refreshRunnable!!, 1000) }
      }
      // The callbacks are registered wrapped together with this owner, so the registry keeps both
      // the listener and its owner.
      25 -> with(target as StoreOwner) { callbackRegistry.add(OwnerCallback(argument as PermissionCallbacks,this)) }
      26 -> ConstraintTrackingWorker.c(target as ConstraintTrackingWorker, argument as WorkInfoHolder)
      27 -> (argument as Runnable).let { runnable -> (target as f0).run { try { runnable.run() } finally { a() } } }
      28 -> (target as FragmentActivity).supportFragmentManager.let { fragmentManager ->
        // commitNowAllowingStateLoss rejects a transaction already marked for the back stack, then
        // runs the add at once.
        fragmentManager.beginTransaction().add(argument as PermissionFragment, "KotlinPermission").commitNowAllowingStateLoss()
        // The lock is released only after the synchronous commit, so a thread waiting on it sees
        // the fragment already added.
        PermissionLock.permissionLock.release() }
      else -> Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (target as String), argument as ViolationException)
                  .also { throw (argument) }
    }
  }
}

/*
 * Defines a single Runnable that carries an integer code and an untyped target, so one class can
 * be posted to handlers, executors and timers for many unrelated jobs. When run, it casts the
 * target to the type its branch expects and performs that branch's action. Codes 0 through 28 have
 * their own branches, and any other value falls to the final branch. A code paired with the wrong
 * target type fails with a ClassCastException at run time. Code 11 builds a new instance with code
 * 13, so a delayed action re-enters this same dispatcher.
 */
package app.runner

import app.activity.ActivityLifecycleHook
import app.activity.ActivityRecreateCompat
import app.ads.AdSlotConfig
import app.ads.AppOpenAdManager
import app.ads.RewardedAdLoader
import ads_mobile_sdk.e32
import ads_mobile_sdk.ew1
import ads_mobile_sdk.mk2
import ads_mobile_sdk.wl3
import ads_mobile_sdk.xn3
import ads_mobile_sdk.yn3
import android.app.Activity
import android.app.AppOpsManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.M_2
import androidx.lifecycle.Lifecycle
import androidx.room.E_2
import androidx.room.Z_2
import androidx.viewpager2.widget.ViewPager2
import webkitsupport.WebViewCompat
import androidx.webkit.WebViewStartUpCallback
import workstate.CoroutineWorker
import workstate.ConstraintTrackingWorker
import app.ui.binding.MultiLayoutBinding
import app.callbacks.ActionRunnable
import sidesheet.SideSheetBehavior
import com.google.firebase.installations.FirebaseInstallations
import component.ActionBarHelper
import component.PendingRunnableHolder
import coroutines.CoroutineLauncher
import dispatch.DispatchRunnable
import app.location.PrayerSettingsFragment
import cronet.CounterHolder
import net.SerialExecutorQueue
import net.TrafficLogTask
import app.ui.callbacks.SwitchingNetworkCallback
import popup.PopupController
import popup.PopupHost
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity
import sidesheet.SideSheetDragTask
import startup.StartUpResult
import tasks.DelayedTask
import tracing.DebugLog
import java.net.HttpURLConnection
import java.util.concurrent.RejectedExecutionException

/**
 * Runs one of several small actions on [target], selected by [type].
 */
class SwitchRunnable(
    @JvmField val type: Int,
    @JvmField val target: Any
) : Runnable {
    /**
     * Every branch casts target without checking, so the type chosen at construction time is the
     * only guard.
     */
    override fun run() {
        when (type) {
            0 -> (target as ActionRunnable).invoke()
            // Recreates the activity unless it is finishing, trying a reflective relaunch below
            // API 28 and falling back to the public recreate call whenever that attempt reports
            // false.
            1 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 up, the public recreate call is used directly with no
                    // reflection.
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        val activityThreadClass = ActivityRecreateCompat.activityThreadClass
                        activity.recreate()
                    } else {
                        val activityThreadClass = ActivityRecreateCompat.activityThreadClass
                        // On API 26 and 27 the activity is relaunched through the activity thread.
                        val shouldDelay = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1
                        val startToken = ActivityRecreateCompat.relaunchMethod
                        // On API 26 and 27 the reflective relaunch method is required, so a
                        // missing method gives false at once.
                        val recreated = if (shouldDelay && startToken == null) {
                            false
                        } else {
                            val lifecycleTokenField = ActivityRecreateCompat.lifecycleTokenField
                            val lifecycleManagerField = ActivityRecreateCompat.lifecycleManagerField
                            // At least one of the two lifecycle fields must have been found, or
                            // the reflective path is skipped.
                            if (lifecycleTokenField == null && lifecycleManagerField == null) {
                                false
                            } else {
                                // Any throwable from the field reads or from the relaunch,
                                // including the one rethrown below, is caught here and becomes
                                // false, so the plain recreate at the end still runs.
                                try {
                                    val token = ActivityRecreateCompat.tokenField.get(activity)
                                    if (token == null) {
                                        false
                                    } else {
                                        val activityThread = ActivityRecreateCompat.mainThreadField.get(activity)
                                        if (activityThread == null) {
                                            false
                                        } else {
                                            val application = activity.application
                                            val hook = ActivityLifecycleHook(activity)
                                            // The hook is registered before relaunching so that it
                                            // is attached during the relaunch.
                                            application.registerActivityLifecycleCallbacks(hook)
                                            val handler = ActivityRecreateCompat.mainHandler
                                            var success = false
                                            // The token task is posted before the relaunch, and
                                            // the cleanup task with the application and hook is
                                            // posted afterwards on both the success and the
                                            // failure path.
                                            handler.post(DelayedTask(3, hook, token))
                                            try {
                                                if (shouldDelay) {
                                                    // On API 26 and 27 the activity thread's relaunch
                                                    // method is invoked reflectively with the activity
                                                    // token instead of calling recreate.
                                                    startToken?.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                                } else {
                                                    activity.recreate()
                                                }
                                                success = true
                                            } catch (th: Throwable) {
                                                handler.post(DelayedTask(4, application, hook))
                                                throw th
                                            }
                                            handler.post(DelayedTask(4, application, hook))
                                            success
                                        }
                                    }
                                } catch (e: Throwable) {
                                    false
                                }
                            }
                        }
                        if (recreated) {
                            return
                        }
                        // Reached only when the reflective attempt returned false.
                        activity.recreate()
                    }
                }
            }
            2 -> (target as View).setClickable(true)
            3 -> {
                val marker: Int = SplashActivity.initMarker
                val activity = target as SplashActivity
                val loadAnimation: Animation = AnimationUtils.loadAnimation(activity, qibla.compass.finddirection.hijricalendar.R.anim.splash_logo_zoom)
                activity.requireBinding().logoImage.startAnimation(loadAnimation)
            }
            // Returns the pager to its first page.
            4 -> ((target as MultiLayoutBinding).labelView as ViewPager2).setCurrentItem(0)
            5 -> {
                val uri = WebViewCompat.a
                // The startup callback is told it succeeded, with a result built from the code 16.
                val startUpResult = StartUpResult(16)
                (target as WebViewStartUpCallback).onSuccess(startUpResult)
            }
            6 -> {
                val processLifecycle = target as M_2
                // ON_PAUSE is sent only when b is zero, and that also sets c. ON_STOP then needs
                // both a equal to zero and c set, so the stop event can only follow a pause
                // recorded in c.
                if (processLifecycle.b == 0) {
                    processLifecycle.c = true
                    processLifecycle.f.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (processLifecycle.a == 0 && processLifecycle.c) {
                    processLifecycle.f.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    processLifecycle.d = true
                }
            }
            7 -> {
                val tracker = target as E_2
                val isActive = tracker.c > 0
                // compareAndSet is evaluated first, so the flag p is set even when c is not
                // positive. In that case nothing is launched, and later runs will not launch
                // either while p stays true.
                if (tracker.p.compareAndSet(false, true) && isActive) {
                    CoroutineLauncher.launch(tracker.l.getCoroutineScope(), tracker.s, null, Z_2(tracker, null), 2)
                }
            }
            8 -> CoroutineWorker.a(target as CoroutineWorker)
            9 -> {
                val sharedNetworkState = target as e32
                val switchingCallback = SwitchingNetworkCallback(5, sharedNetworkState)
                try {
                    // The default network callback is registered from field a's context. Any
                    // throwable is swallowed, so a failed registration leaves no trace.
                    val systemService = sharedNetworkState.a.getSystemService("connectivity")
                    (systemService as ConnectivityManager).registerDefaultNetworkCallback(switchingCallback)
                } catch (e2: Throwable) {}
            }
            10 -> {
                val watermarkView = target as ew1
                // The work runs under a lock on the target object, and nothing is done once flag d
                // is true.
                synchronized(watermarkView) {
                    if (!watermarkView.d.get()) {
                        // A null context ends the branch without creating or adding the view.
                        val context = watermarkView.b.getContext() ?: return
                        if (watermarkView.e == null) {
                            val view = View(context)
                            // The lazily created view spans the parent's width (-1 is
                            // MATCH_PARENT) with zero height and is reused on later runs.
                            view.layoutParams = FrameLayout.LayoutParams(-1, 0)
                            watermarkView.e = view
                        }
                        // The view is added only when b is not already its parent, which keeps
                        // repeated runs from adding it twice.
                        if (watermarkView.b != watermarkView.e?.parent) {
                            watermarkView.b.addView(watermarkView.e)
                        }
                    }
                }
            }
            11 -> {
                val scheduler = target as mk2
                val task = scheduler.a.get() as wl3
                val delayMillis = scheduler.e
                // Both paths end in the task's a() method. For example, e = 500 schedules a
                // code-13 instance through task.e after 500 ms, while e = 0 or a negative value
                // runs a() right away.
                if (delayMillis > 0L) {
                    task.e.a(delayMillis, SwitchRunnable(13, task))
                } else {
                    task.a()
                }
            }
            12 -> (target as HttpURLConnection).disconnect()
            13 -> (target as wl3).a()
            14 -> {
                val activeWatcher = target as yn3
                val listener = xn3(activeWatcher)
                try {
                    // Starts watching the active state of the ops in yn3.h, with c passed as the
                    // executor. Any throwable, including one from platforms lacking this call, is
                    // swallowed.
                    val systemService = activeWatcher.b.getSystemService("appops")
                    (systemService as AppOpsManager).startWatchingActive(yn3.h, activeWatcher.c, listener)
                } catch (e3: Throwable) {}
            }
            15 -> {
                val sideSheetDragTask = target as SideSheetDragTask
                // isPosted is cleared first so that the task can be posted again from within this
                // run.
                sideSheetDragTask.isPosted = false
                val sideSheetBehavior = sideSheetDragTask.behavior as SideSheetBehavior<*>
                val sheetState = sideSheetBehavior.i
                // While the state object still reports settling, the task continues toward the
                // same target state. Otherwise the behavior's s() method gets the target state,
                // but only when field h equals 2.
                if (sheetState != null && sheetState.continueSettling()) {
                    sideSheetDragTask.continueSettlingToState(sideSheetDragTask.targetState)
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(sideSheetDragTask.targetState)
                }
            }
            16 -> {
                val appOpenAdManager = target as AppOpenAdManager
                // Shows the app-open ad for the stored current activity, passing along each stored
                // callback.
                appOpenAdManager.showAd(
                    appOpenAdManager.currentActivity,
                    appOpenAdManager.onLoadedCallback,
                    appOpenAdManager.onShowCallback,
                    appOpenAdManager.onClickCallback,
                    appOpenAdManager.onImpressionCallback,
                    appOpenAdManager.onCloseCallback,
                    appOpenAdManager.onDismissCallback
                )
            }
            17 -> {
                val adSlotConfig = target as AdSlotConfig
                // The dialog is dismissed if present and then cleared, so running this again does
                // nothing.
                adSlotConfig.dialog?.dismiss()
                adSlotConfig.dialog = null
            }
            18 -> {
                val rewardedAdLoader = target as RewardedAdLoader
                // Same dismiss-then-clear pattern for the loading dialog, making repeat runs
                // harmless.
                rewardedAdLoader.loadingDialog?.dismiss()
                rewardedAdLoader.loadingDialog = null
            }
            19 -> {
                val counterHolder = target as CounterHolder
                // A plain read, add and write with no locking inside this branch.
                counterHolder.count = counterHolder.count + 1
            }
            20 -> {
                val callbackTask = target as DispatchRunnable
                // The trace section opened here is closed on both the normal path and the throwing
                // path, so sections stay balanced.
                DebugLog.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback")
                try {
                    callbackTask.run()
                } catch (th: Throwable) {
                    try {
                        Trace.endSection()
                    } catch (e: Throwable) {
                        // A failure while closing the section is attached to the original
                        // throwable instead of replacing it.
                        th.addSuppressed(e)
                    }
                    throw th
                }
                Trace.endSection()
            }
            21 -> {
                val trafficLogTask = target as TrafficLogTask
                try {
                    val trafficRecorder = trafficLogTask.recorder
                    trafficRecorder.trafficLogger.logTrafficInfo(trafficRecorder.engineId, trafficLogTask.buildTrafficInfo())
                } catch (e: RuntimeException) {
                    Log.i("f0", "Error while trying to log CronetTrafficInfo: ", e)
                }
            }
            22 -> {
                val serialExecutorQueue = target as SerialExecutorQueue
                var nextRunnable: Runnable? = null
                // Drains the queue one runnable at a time. The running flag, read and written only
                // under the queue lock, ensures at most one drain loop is active. For a queue
                // holding A and B, the loop runs A, then B, then polls null, clears running and
                // exits.
                synchronized(serialExecutorQueue.queue) {
                    // Another drain is already in progress, so this run leaves the queue to it.
                    if (serialExecutorQueue.running) return
                    nextRunnable = serialExecutorQueue.queue.pollFirst() as Runnable?
                    serialExecutorQueue.running = nextRunnable != null
                }
                while (nextRunnable != null) {
                    try {
                        nextRunnable!!.run()
                    } catch (th: Throwable) {
                        synchronized(serialExecutorQueue.queue) {
                            serialExecutorQueue.running = false
                            try {
                                // When a runnable throws, running is reset and the drain task is
                                // resubmitted, so items still queued are not stranded. A rejected
                                // resubmission is ignored and the original throwable is still
                                // rethrown.
                                serialExecutorQueue.executor.execute(serialExecutorQueue.drainTask)
                            } catch (e: RejectedExecutionException) {
                                // ignore
                            }
                        }
                        throw th
                    }
                    synchronized(serialExecutorQueue.queue) {
                        nextRunnable = serialExecutorQueue.queue.pollFirst() as Runnable?
                        serialExecutorQueue.running = nextRunnable != null
                    }
                }
            }
            23 -> FirebaseInstallations.d(target as FirebaseInstallations)
            24 -> {
                val prayerSettingsFragment = target as PrayerSettingsFragment
                // Scrolls to the bottom (130 is FOCUS_DOWN). This does nothing when the binding
                // has already been cleared.
                prayerSettingsFragment._binding?.scrollView?.fullScroll(130)
            }
            25 -> {
                val holder = target as PendingRunnableHolder
                // The pending runnable runs at most once per assignment. If it throws, the field
                // is not cleared, because the assignment below is skipped.
                holder.pendingRunnable?.run()
                holder.pendingRunnable = null
            }
            26 -> ActionBarHelper.runAction(target as ActionBarHelper)
            27 -> (target as PopupHost).updateState(true)
            28 -> {
                val popupController = target as PopupController
                // The checked state mirrors whether the dropdown is currently showing, and that
                // value is also stored for later comparison.
                val isPopupShowing = popupController.autoCompleteTextView.isPopupShowing
                popupController.setChecked(isPopupShowing)
                popupController.lastPopupShowing = isPopupShowing
            }
            else -> ConstraintTrackingWorker.b(target as ConstraintTrackingWorker)
        }
    }
}

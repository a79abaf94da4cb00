/*
 * One BroadcastReceiver class serves many unrelated hosts: i picks the branch of onReceive, and it
 * holds the object that branch casts and updates. Branches 0, 1 and 2 push today's day and month
 * into the calendar adapter or a view model, and 5 reloads the prayer screen. Branch 3 reacts to
 * screen on and off, 4 returns to an activity once exact alarms are allowed, 6 relays
 * install-state broadcasts to listeners and 7 updates a controller. Branch 8 handles measurement
 * trigger broadcasts, and any other i forwards airplane-mode and connectivity changes to a
 * handler. Pairing an i with the wrong kind of it fails with ClassCastException at the cast.
 */
package jalsaro.calendar

import ads_mobile_sdk.g03
import analytics.AnalyticsFlags
import analytics.ViewClickListener
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import com.google.android.gms.internal.measurement.l4_2
import updates.zza
import app.base.BaseController
import helpers.AppLogger2
import app.compass.ui.HomeFragment
import app.compass.ui.VersesFragment
import imaging.RequestDispatcher
import jobs.IndexedTask
import logging.AppLog
import settings.ExactAlarmPermission
import settings.ExactAlarmWatcher
import updates.UpdateListenerRegistry
import java.time.LocalDate
import java.util.Calendar
import java.util.HashSet
import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

class CalendarReceiver(private val i: Int, private val it: Any?) : BroadcastReceiver() {
    constructor(i: Int, it: Any?, marker: Boolean) : this(i, it)
    /**
     * The no-argument constructor selects branch 3, with g03.d as its target.
     */
    constructor() : this(3, g03.d)

    override fun onReceive(p0: Context, p1: Intent?) {
        when (i) {
            0 -> {
                val calendar = Calendar.getInstance()
                val activity = it as JalsaroCalenderActivity
                // Calendar.MONTH is zero-based, so January gives 0, unlike branches 1 and 2, which
                // store LocalDate's one-based month.
                val todayDay = calendar[Calendar.DAY_OF_MONTH]
                val todayMonth = calendar[Calendar.MONTH]
                // adapter!! throws NullPointerException if the activity has no adapter set yet.
                activity.adapter!!.todayDate = todayDay
                activity.adapter!!.todayMonth = todayMonth
                activity.adapter!!.refresh()
            }
            1 -> {
                // p1!! makes a null intent throw here, before the date is read.
                AppLog.log("Receiver kicked by action: ${p1!!.action}")
                val t = LocalDate.now()
                val todayDay = t.dayOfMonth
                // Pairs are (day, month) with month from 1 to 12, so 5 March is stored as Pair(5,
                // 3).
                val todayMonth = t.month.value
                (it as VersesFragment).viewModel.value.currentDate.value = Pair(todayDay, todayMonth)
            }
            2 -> {
                Log.d("HomeMainFragment", "onReceive")
                AppLog.log("Receiver kicked by action: ${p1!!.action}")
                val t = LocalDate.now()
                val todayDay = t.dayOfMonth
                val todayMonth = t.month.value
                (it as HomeFragment).viewModel.currentDate.value = Pair(todayDay, todayMonth)
            }
            3 -> {
                // Both the intent and its action must be non-null; any action other than
                // SCREEN_OFF or SCREEN_ON changes nothing.
                val action = p1!!.action!!
                val screenState = it as g03

                if ("android.intent.action.SCREEN_OFF" == action) {
                    screenState.a(true, screenState.c)
                    screenState.b = true
                } else if ("android.intent.action.SCREEN_ON" == action) {
                    screenState.a(false, screenState.c)
                    screenState.b = false
                }
            }
            4 -> {
                val watcher = it as ExactAlarmWatcher
                // A false result from needsPermission is taken as the permission having been
                // granted. Otherwise nothing happens and the watcher stays registered.
                if (!ExactAlarmPermission.needsPermission(watcher.activity)) {
                    AppLogger2.log(
                        "EXACT_ALARM",
                        "granted while away \u2014 returning to ${
                            watcher.activity.javaClass.simpleName
                        }",
                    )
                    // Unregistering first means a later broadcast cannot start the host a second
                    // time.
                    watcher.unregister()

                    // Bring the original host back to the front, in a new task if needed.
                    val host = watcher.activity
                    // A failure to start the host is only logged and is not retried.
                    try {
                        host.startActivity(
                            Intent(host, host.javaClass)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                        )
                    } catch (e: Exception) {
                        AppLogger2.log(
                            "EXACT_ALARM",
                            "could not return automatically: ${e.message}",
                        )
                    }
                }
            }
            5 -> {
                AppLog.log("Receiver kicked by action: ${p1!!.action}")
                val prayerTimesMain = it as PrayerTimesMain
                prayerTimesMain.loadDate()
                prayerTimesMain.loadPrayerTimes()
                prayerTimesMain.loadNextPrayer()
                prayerTimesMain.updateTimer()
                prayerTimesMain.updateHighlight()
            }
            6 -> {
                val registry = it as UpdateListenerRegistry
                // Only broadcasts whose package.name extra matches this app's package are
                // processed. A missing extra gives null, which never equals the package name, so
                // that broadcast is only logged.
                if (p0.packageName != p1!!.getStringExtra("package.name")) {
                    registry.logger.log(
                        "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                        p1.getStringExtra("package.name")
                    )
                } else {
                    registry.logger.log("List of extras in received intent:")
                    // extras!! throws if the intent carries no extras bundle.
                    for (key in p1.extras!!.keySet()) {
                        registry.logger.log("Key: %s; value: %s", key, p1.extras!!.get(key))
                    }
                    val logger = registry.logger
                    logger.log("List of extras in received intent needed by fromUpdateIntent:")
                    logger.log("Key: %s; value: %s", "install.status", p1.getIntExtra("install.status", 0))
                    logger.log("Key: %s; value: %s", "error.code", p1.getIntExtra("error.code", 0))
                    // Missing numeric extras default to 0, so an intent without install.status
                    // builds a state whose status is 0.
                    val state = zza(
                        p1.getIntExtra("install.status", 0),
                        p1.getLongExtra("bytes.downloaded", 0L),
                        p1.getLongExtra("total.bytes.to.download", 0L),
                        p1.getIntExtra("error.code", 0),
                        p1.getStringExtra("package.name")
                    )
                    registry.logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", state)
                    // Iterating over a HashSet copy while holding the registry's lock lets a
                    // callback add or remove listeners without a ConcurrentModificationException.
                    // Each listener's callback runs only when state.a is 11.
                    synchronized(registry) {
                        for (listener in HashSet(registry.listeners)) {
                            if (state.a == 11) {
                                listener.callback.invoke()
                            }
                        }
                    }
                }
            }
            7 -> {
                (it as BaseController).update()
            }
            8 -> {
                val host = it as ViewClickListener
                // A null intent, a null action and any action other than TRIGGERS_AVAILABLE each
                // end with a warning and no further work.
                if (p1 == null) {
                    val logger = host.logger
                    ViewClickListener.ensureInitialized(logger)
                    logger.warnings.log("App receiver called with null intent")
                } else {
                    val str = p1.action
                    if (str == null) {
                        val logger = host.logger
                        ViewClickListener.ensureInitialized(logger)
                        logger.warnings.log("App receiver called with null action")
                    } else if (str != "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                        val logger = host.logger
                        ViewClickListener.ensureInitialized(logger)
                        logger.warnings.log("App receiver called with unknown action")
                    } else {
                        l4_2.a()
                        // The task is posted only when the triggerNotification flag is enabled;
                        // otherwise the broadcast is accepted without any notice.
                        if (host.config.isEnabled(null, AnalyticsFlags.triggerNotification)) {
                            val logger = host.logger
                            ViewClickListener.ensureInitialized(logger)
                            logger.notices.log("App receiver notified triggers are available")
                            val worker = host.worker
                            ViewClickListener.ensureInitialized(worker)
                            // The task gets host as its target and is handed to host's worker
                            // instead of running inline here.
                            val task = IndexedTask(23)
                            task.target = host
                            worker.post(task)
                        }
                    }
                }
            }
            else -> {
                // A null intent is ignored; only the AIRPLANE_MODE and CONNECTIVITY_CHANGE actions
                // reach the dispatcher's handler.
                if (p1 != null) {
                    val action = p1.action
                    val dispatcher = it as RequestDispatcher
                    if ("android.intent.action.AIRPLANE_MODE" == action) {
                        // Without the state extra nothing is sent. With it, arg1 carries 1 for
                        // true and 0 for false.
                        if (p1.hasExtra("state")) {
                            val booleanExtra = p1.getBooleanExtra("state", false)
                            dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(10, if (booleanExtra) 1 else 0, 0))
                        }
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                        val connectivityManager = p0.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // activeNetworkInfo is null when there is no active network, and that null
                        // is sent as the message object.
                        val activeNetworkInfo = connectivityManager.activeNetworkInfo

                        dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(9, activeNetworkInfo))
                    }
                }
            }
        }
    }
}

/*
 * One callable object whose integer action picks a job to run on an untyped target. The jobs
 * include opening databases, finishing or starting activities, building ad analytics trackers,
 * launching fragment coroutines, getting Firebase Analytics and adding a billing lifecycle
 * observer. invoke casts target to the type each action expects, so a mismatched action and target
 * throw ClassCastException. Side-effect actions return Unit, the others return what they create or
 * call. An unknown action returns target unchanged.
 */
package app.coroutines

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.a0_2
import androidx.room.d0
import app.ads.AdSlotConfig
import app.ads.BannerAdsLoader
import app.ads.NativeAdLoader
import app.ads.RewardedAdLoader
import app.adapter.WrapperAdapter
import app.lorrono.AzkarCategoriesFragment
import app.lorrono.DuaListFragment
import app.lorrono.SubcategoriesLoader
import app.lorrono.ViewLifecycleWaiter
import app.events.BillingClientWrapper
import app.events.BillingViewModel
import app.geo.Utils2
import app.location.PrayerSettingsFragment
import app.sdk.tasks.PrayerAlarmScheduler
import app.sqlite.DatabaseConfig
import app.sqlite.DatabaseOpenHelper
import app.ui.callbacks.PlaybackTimer
import com.google.firebase.analytics.FirebaseAnalytics
import com.hm.shared.adsanalysis.AdAnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.presentation.activities.CalendarActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.DeviceAcceptActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.MapWebViewActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity
import java.io.File
import java.util.concurrent.Callable

class MultiTask(
    val action: Int,
    val target: Any?,
) : () -> Any? {

    /**
     * The BillingClientWrapper is not kept. This constructor always builds action 20, which gets
     * Firebase Analytics for the application.
     */
    constructor(billingClientWrapper: BillingClientWrapper, application: Application) : this(20, application)

    override fun invoke(): Any? {
        return when (action) {
            // ":memory:" is SQLite's name for a database held in memory instead of a file.
            0 -> (target as PrayerAlarmScheduler).openDatabase(":memory:")
            1 -> {
                val entry = target as DatabaseConfig

                val databaseName = entry.name
                // Only a named database that asks for the no-backup directory gets an absolute
                // path there, e.g. "app.db" becomes noBackupFilesDir/app.db. A null name, or
                // useNoBackupDirectory false, passes the name through unchanged.
                if (databaseName != null && entry.useNoBackupDirectory) {
                    val dbPath = File(entry.context.noBackupFilesDir, databaseName).absolutePath
                    DatabaseOpenHelper(entry.context, dbPath, WrapperAdapter(17), entry.callback, entry.allowDataLossOnRecovery)
                } else {
                    DatabaseOpenHelper(entry.context, databaseName, WrapperAdapter(17), entry.callback, entry.allowDataLossOnRecovery)
                }.apply {
                    // Applied to whichever helper the if/else built, and the helper itself is the
                    // result.
                    setWriteAheadLoggingEnabled(entry.writeAheadLoggingEnabled)
                }
            }
            2 -> {
                val activity = target as CalendarActivity
                activity.finish()
            }
            3 -> {
                (target as DeviceAcceptActivity).setupLocationClient()
                Unit
            }
            4 -> {
                val activity = target as DuasNAzkaarActivity
                activity.startActivity(
                    Intent(activity, TasbeehActivity::class.java)
                )
            }
            5 -> {
                val activity = target as MapWebViewActivity
                Utils2.showToast(activity, "Need permission")
                activity.finish()
            }
            6 -> {
                (target as OldPremiumActivity).purchaseSelectedPlan()
                Unit
            }
            7 -> {
                val activity = target as PlayNamesActivity
                // The activity finishes first, then its media player is stopped if one exists.
                activity.finish()

                // MediaPlayer cleanup
                val mediaPlayer = activity.mediaPlayer
                if (mediaPlayer != null) {
                    mediaPlayer.stop()
                }

                val countdown = PlayNamesActivity.Companion.activeCountdown
                if (countdown != null) {
                    (countdown.timer as PlaybackTimer).cancel()
                    // Drops the countdown's reference to the activity, then the shared slot, so a
                    // later run finds no countdown to cancel.
                    PlayNamesActivity.Companion.activeCountdown?.activity = null
                    PlayNamesActivity.Companion.activeCountdown = null
                }
                Unit
            }
            8 -> {
                val activity = target as JalsaroCalenderActivity
                activity.finish()
            }
            9 -> (target as Runnable).run()
            // Returns whatever the Callable returns, while a Runnable gives Unit.
            10 -> (target as Callable<*>).call()
            11 -> (target as d0).a()
            12 -> {
                val loader = target as BannerAdsLoader
                // Actions 12 to 15 each build a tracker named after the ad config manager, read
                // from their own loader or config type.
                AdAnalyticsTracker(loader.mAdConfigManager.name)
            }
            13 -> {
                val config = target as AdSlotConfig
                AdAnalyticsTracker(
                    config.adConfigManager.name
                )
            }
            14 -> {
                val loader = target as NativeAdLoader
                AdAnalyticsTracker(
                    loader.mAdConfigManager.name
                )
            }
            15 -> {
                val loader = target as RewardedAdLoader
                AdAnalyticsTracker(
                    loader.adConfigManager.name
                )
            }
            16 -> {
                val fragment = target as AzkarCategoriesFragment
                // Launches on the main dispatcher in the scope that a0_2.f returns for the
                // fragment.
                val owner = a0_2.f(fragment)
                owner.launch(Dispatchers.Main) { fragment.ViewLifecycleWaiter {} }
                Unit
            }
            17 -> (target as Activity).finish()
            18 -> {
                val fragment = target as DuaListFragment
                val owner = a0_2.f(fragment)
                // SubcategoriesLoader is the coroutine body, given the fragment and a null second
                // argument.
                owner.launch(Dispatchers.Main, block = SubcategoriesLoader(fragment, null))
                Unit
            }
            19 -> {
                (target as PrayerSettingsFragment).dismissAllowingStateLoss()
                Unit
            }
            20 -> {
                val application = target as Application
                // Any failure of getInstance yields null instead of an exception.
                runCatching<FirebaseAnalytics> {
                    FirebaseAnalytics.getInstance(application)
                }.getOrNull()
            }
            21 -> {
                val viewModel = target as BillingViewModel
                // A terminated view model gets no observer, so its purchase listener does not
                // follow process lifecycle events.
                if (!viewModel.terminated) {
                    ProcessLifecycleOwner.get().lifecycle.addObserver(viewModel.purchaseListener)
                }
                Unit
            }
            else -> target
        }
    }

}

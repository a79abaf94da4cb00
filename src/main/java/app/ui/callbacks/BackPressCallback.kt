/*
 * Routes the system back press to per-screen handling chosen by an integer kind fixed at
 * construction. The screen or fragment manager is held as an untyped target, and each branch casts
 * it back. Kinds 0 through 10 each expect one specific activity class, so pairing a kind with the
 * wrong activity fails with a ClassCastException on the first back press. Most activity branches
 * log an analytics event and pass an ad slot plus a follow-up action to
 * AdUtils.showInterstitialAndFinish instead of finishing directly. The fragment-manager
 * constructor fixes kind 11, which is handled by the else branch.
 */
package app.ui.callbacks

import android.util.Log
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import app.coroutines.MultiTask
import app.location.PrayerTimesAction
import app.ads.AdConfigManager
import app.billing.PaywallState
import app.billing.isInAppPurchased
import app.geo.AdUtils
import app.geo.Utils2
import app.logging.AppLogger
import com.belrivio.firebase.utils.TinyDB
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseEvents
import qibla.compass.finddirection.hijricalendar.presentation.activities.AllToolsActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.CalendarActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.DeviceAcceptActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.LanguageFullActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.MapWebViewActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.webView
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender.JalsaroCalenderActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

class BackPressCallback : OnBackPressedCallback {
    /**
     * Selects the branch in handleOnBackPressed; any value outside 0 to 10 goes to the else
     * branch, which casts target to p0.F_2.
     */
    private val kind: Int
    /**
     * Holds either an Activity or a p0.F_2 as Any, cast to the concrete type inside each branch.
     */
    private val target: Any

    /**
     * Registers the callback enabled, since super(true) sets the OnBackPressedCallback enabled
     * state; the caller must pick a kind that matches the activity's class.
     */
    constructor(activity: android.app.Activity, kind: Int) : super(true) {
        this.kind = kind
        target = activity
    }

    /**
     * Starts disabled through super(false), so it gets back presses only after something enables
     * it; kind is always 11 on this path.
     */
    constructor(fragmentManager: p0.F_2) : super(false) {
        kind = 11
        target = fragmentManager
    }

    override fun handleOnBackPressed() {
        val obj = target
        when (kind) {
            // Sets backFromTools on the tools data repository before finishing, and skips both
            // steps when the activity is already finishing or destroyed.
            0 -> {
                val activity = obj as AllToolsActivity
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.tools.dataRepository.backFromTools = true
                    activity.finish()
                }
            }

            1 -> {
                val activity = obj as CalendarActivity
                // Refreshes isInApp from the ads TinyDB before branching, though the decision
                // below reads isInAppPurchased from appPrefs.
                activity.isInApp = (activity.adsPrefs as TinyDB).getBoolean("inApp", false)
                // Purchased users leave with no ad and no finishing check; others go through the
                // calendar interstitial with MultiTask(2, activity) as the follow-up.
                if ((activity.appPrefs as PaywallState).isInAppPurchased()) {
                    activity.finish()
                } else if (!activity.isFinishing && !activity.isDestroyed) {
                    AdUtils.showInterstitialAndFinish(
                        activity,
                        AdConfigManager.CALENDAR_INTER_AD,
                        null,
                        MultiTask(2, activity)
                    )
                }
            }

            // Finishes at once, with no ad and no finishing or destroyed check.
            2 -> {
                System.out.println("Back button pressed")
                val firstAppRunPermissionActivity = obj as DeviceAcceptActivity
                AppLogger.log("User clicked on skip button on location permission activity")
                firstAppRunPermissionActivity.finish()
            }

            // Does not finish here; after logging the two events it hands control to showSplashAd.
            3 -> {
                val languageFullActivity = obj as LanguageFullActivity
                languageFullActivity.viewModel.newFirebaseEvents.logFoEvent(
                    "fo_language_back_pressed"
                )
                val firebaseEvents =
                    FirebaseEvents(languageFullActivity.tinyDB.getBoolean("open_first"))
                firebaseEvents.eventLanguageClickedTickButton()
                languageFullActivity.showSplashAd()
            }

            4 -> {
                println("Back button pressed")
                val mainActivity = obj as MainActivity
                // Precedence runs in this order: an open start drawer is closed first, then a
                // screen other than home goes through the Qibla back interstitial, and only on
                // home does the tab and rating logic run.
                if (mainActivity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mainActivity.exitDrawer()
                } else {
                    // Away from home, back shows the interstitial and then runs
                    // MainActionLambda(mainActivity, 10), which opens the home tab.
                    if (
                        !mainActivity.isHomeShowing
                    ) {
                        val firebaseEvents1 =
                            FirebaseEvents(mainActivity.tinyDb.getBoolean("open_first"))
                        firebaseEvents1.eventQiblaBackpressClicked()
                        AdUtils.showInterstitialAndFinish(
                            mainActivity,
                            AdConfigManager.QIBLA_BACK_INTER_AD,
                            null,
                            MainActionLambda(mainActivity, 10)
                        )
                    } else {
                        val firebaseEvents2 =
                            FirebaseEvents(mainActivity.tinyDb.getBoolean("open_first"))
                        firebaseEvents2.eventHomeTabBackpressClicked()
                        try {
                            // For example, on tab 2 back jumps to tab 0; a second back on tab 0
                            // shows the rating prompt while rated is false, and the exit dialog
                            // once it is true.
                            if (mainActivity.binding.tabLayout.selectedTabPosition != 0) {
                                mainActivity.binding.pager.setCurrentItem(0)
                            } else if (!mainActivity.rated) {
                                mainActivity.showRatingPrompt(true)
                            } else {
                                mainActivity.showExitDialog()
                            }
                        } catch (exception: Exception) {
                            Utils2.logErrorWithKey(
                                "CHECK_EXCEPTION",
                                "onBackPressedFunction fails - ${exception.message}"
                            )
                        }
                    }
                }
            }

            5 -> {
                println("Back button pressed")
                val activity = obj as MapWebViewActivity
                // Steps back through the web view history one page per press and finishes only
                // when no history is left.
                if (activity.binding.webView.canGoBack()) {
                    activity.binding.webView.goBack()
                } else {
                    activity.finish()
                }
            }

            // Uses the Tasbeeh interstitial with TasbeehActionLambda(activity, 0) as the
            // follow-up, and skips it when the activity is finishing or destroyed.
            6 -> {
                val activity = obj as TasbeehActivity
                if (!activity.isFinishing && !activity.isDestroyed) {
                    AdUtils.showInterstitialAndFinish(
                        activity,
                        AdConfigManager.TASBEEH_INTER_AD,
                        null,
                        TasbeehActionLambda(activity, 0)
                    )
                }
            }

            // The names-back event is logged even when the activity is already finishing; only the
            // interstitial is gated by the check.
            7 -> {
                val activity = obj as PlayNamesActivity
                val firebaseEvents = FirebaseEvents(
                    activity.tinyDB.getBoolean("open_first")
                )
                firebaseEvents.eventNamesTabBackpressClicked()
                println("Back button pressed")
                if (!activity.isFinishing && !activity.isDestroyed) {
                    AdUtils.showInterstitialAndFinish(
                        activity,
                        AdConfigManager.NAMES_BACK_INTER_AD,
                        null,
                        MultiTask(7, activity)
                    )
                }
            }

            // Uses the Ramadan interstitial slot with MultiTask(8, ...) as the follow-up, under
            // the same finishing and destroyed guard.
            8 -> {
                val jalsaroCalenderActivity = obj as JalsaroCalenderActivity
                if (!jalsaroCalenderActivity.isFinishing && !jalsaroCalenderActivity.isDestroyed) {
                    Log.d("JalsaroCaleder ->", "handleOnBackPressed")
                    AdUtils.showInterstitialAndFinish(
                        jalsaroCalenderActivity,
                        AdConfigManager.RAMADAN_INTER_AD,
                        null,
                        MultiTask(8, jalsaroCalenderActivity)
                    )
                }
            }

            9 -> {
                val splashActivity = obj as SplashActivity
                // Back is ignored at stage ordinal 0 and finishes the splash with false at
                // ordinals 1 and 2; any higher ordinal matches no branch and does nothing.
                when (splashActivity.stage.ordinal) {
                    0 -> {
                        SplashActivity.log("back ignored on splash")
                    }
                    1, 2 -> splashActivity.finishSplash(false)
                }
            }

            // Unlike the other ad branches, this one calls showInterstitialAndFinish without
            // checking isFinishing or isDestroyed.
            10 -> {
                val prayerTimesMain = obj as PrayerTimesMain
                AdUtils.showInterstitialAndFinish(
                    prayerTimesMain,
                    AdConfigManager.PRAYER_TIMES_BACK_INTER_AD,
                    null,
                    PrayerTimesAction(prayerTimesMain, 12)
                )
            }

            else -> {
                // Reached for kind 11 from the second constructor and for any unlisted kind; in
                // that second case the cast fails unless target is a p0.F_2.
                val fragmentManager = obj as p0.F_2
                fragmentManager.y(true)
                if (fragmentManager.h.isEnabled) {
                    fragmentManager.R()
                } else {
                    fragmentManager.g.c()
                }
            }
        }
    }
}

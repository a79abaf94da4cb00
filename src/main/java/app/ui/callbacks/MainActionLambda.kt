/*
 * Runs one main-screen action per instance, picking it by the integer index fixed at construction.
 * Invoking it reads that index and calls a private handler. Most handlers open another activity,
 * show a dialog, log an analytics event or work the drawer through the owning MainActivity. Drawer
 * entries usually call exitDrawer before they navigate. Other code reuses this class with indexes
 * 21, 22 and 23 to call MainActivity directly. The instance holds nothing but the activity and the
 * index, so a fresh one can be built for each use.
 */
package app.ui.callbacks

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ads.AdConfigManager
import app.compass.ui.LocationPermissionDialog
import app.compass.ui.MapLocationDialogFragment
import app.compass.ui.ThemeDialog
import app.geo.AdUtils
import app.geo.GeneralUtils
import app.geo.Utils2
import app.logging.AppLogger
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseEvents
import qibla.compass.finddirection.hijricalendar.presentation.activities.AllToolsActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.CalendarActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.CameraCompassActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.LanguageFullActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

/**
 * Indexes 0 to 20 map to click handlers and 21 to 23 call MainActivity methods directly. Any other
 * value falls back to checkCompassSetup; for example, index 99 runs the compass check.
 */
class MainActionLambda(
    private val activity: MainActivity,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        val a = activity
        when (index) {
            0 -> handleLocationClick(a)
            1 -> handleCompassClick(a)
            2 -> handleCurrentLocationClick(a)
            3 -> handlePrayerClick(a)
            4 -> handleHijriClick(a)
            5 -> handleToolsClick(a)
            6 -> handleHomeClick(a)
            7 -> handleQiblaClick(a)
            8 -> handleDrawerClick(a)
            9 -> handleGuideClick(a)
            10 -> handleMenuClick(a)
            11 -> handleRateUsClick(a)
            12 -> handleMoreAppsClick(a)
            13 -> handleShareClick(a)
            14 -> handlePrivacyClick(a)
            15 -> handleLanguageClick(a)
            16 -> handleDrawerCalendarClick(a)
            17 -> handleSubscriptionClick(a)
            // Index 18 repeats index 17, so two controls share the same premium flow.
            18 -> handleSubscriptionClick(a)
            19 -> handleModeClick(a)
            20 -> handleCloseDrawerClick(a)
            21 -> a.openHomeFragment()
            22 -> a.checkCompassSetup()
            23 -> a.requestLocation()
            else -> a.checkCompassSetup()
        }
    }

    /**
     * The coarse-location permission decides which dialog appears: the map search dialog when it
     * is granted, otherwise the permission dialog. Each branch checks that dialog's static
     * isShowing flag first, so repeated taps do not stack copies. Each branch also stores
     * dontShowOpenApp as true before showing its dialog.
     */
    private fun handleLocationClick(a: MainActivity) {
        AppLogger.log("User clicked on LocationLocal button to search location from main activity")
        val permState = ContextCompat.checkSelfPermission(a, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (permState == PackageManager.PERMISSION_GRANTED) {
            if (!MapLocationDialogFragment.isShowing) {
                a.tinyDb.putBoolean("dontShowOpenApp", true)
                val dialog = MapLocationDialogFragment()
                // The activity and the analytics helper are assigned as properties before show, so
                // the dialog holds both when it is displayed.
                dialog.mainActivity = a
                dialog.firebaseEvents = a.prefs.newFirebaseEvents
                dialog.show(a.supportFragmentManager, MapLocationDialogFragment::class.simpleName)
            }
        } else {
            if (!LocationPermissionDialog.isShowing) {
                a.tinyDb.putBoolean("dontShowOpenApp", true)
                LocationPermissionDialog(a).show()
            }
        }
    }

    private fun handleCompassClick(a: MainActivity) {
        val intent = Intent(a, CameraCompassActivity::class.java)
        // The intent's position extra is the compass fragment's currentCompassIndex at tap time.
        // The same value is read again for the log line.
        intent.putExtra("position", a.compassFragment.currentCompassIndex)
        Utils2.logErrorWithKey("CHECK_INDEX", "getCurrentCompassIndex - ${a.compassFragment.currentCompassIndex}")
        a.startActivity(intent)
    }

    private fun handleCurrentLocationClick(a: MainActivity) {
        // ShowAdCoroutine runs inside the activity's lifecycleScope, so it is cancelled when the
        // activity is destroyed. The trailing null goes straight into its constructor.
        a.lifecycleScope.launch(block = ShowAdCoroutine(a, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    private fun handlePrayerClick(a: MainActivity) {
        // The analytics object is rebuilt from the open_first flag on every tap.
        FirebaseEvents(a.tinyDb.getBoolean("open_first")).eventPrayerTabClicked()
        val intent = Intent(a, PrayerTimesMain::class.java)
        intent.putExtra("SOURCE_ACTIVITY", true)
        intent.putExtra("lat", a.latitude)
        intent.putExtra("lng", a.longitude)
        intent.putExtra("city", a.binding.tvLocation.text)
        a.startActivity(intent)
        // The screen name is recorded as PrayerTime only after startActivity has been called.
        a.prefs.dataRepo.setCurrentScreen("PrayerTime")
    }

    private fun handleHijriClick(a: MainActivity) {
        a.startActivity(Intent(a, CalendarActivity::class.java))
    }

    /**
     * Sends the same SOURCE_ACTIVITY, lat, lng and city extras as the prayer screen, but records
     * no screen name and logs no event.
     */
    private fun handleToolsClick(a: MainActivity) {
        val intent = Intent(a, AllToolsActivity::class.java)
        intent.putExtra("SOURCE_ACTIVITY", true)
        intent.putExtra("lat", a.latitude)
        intent.putExtra("lng", a.longitude)
        intent.putExtra("city", a.binding.tvLocation.text)
        a.startActivity(intent)
    }

    private fun handleHomeClick(a: MainActivity) {
        FirebaseEvents(a.tinyDb.getBoolean("open_first")).eventHomeTabClicked()
        // Home is not opened here directly. The callback handed to the interstitial helper builds
        // a new MainActionLambda with index 21, and that one calls openHomeFragment.
        AdUtils.showInterstitialAndFinish(a, AdConfigManager.QIBLA_BACK_INTER_AD, null, object : () -> Any? {
            override fun invoke() = MainActionLambda(a, 21)()
        })
    }

    /**
     * When fragments are stacked, one is popped and the pager state is restored: the visible page
     * gets onPageShown, the header and info button return, the app bar expands, the banner
     * refreshes and firstVisit becomes true. The interstitial then shows whenever firstVisit is
     * true, even if nothing was popped on this tap.
     */
    private fun handleQiblaClick(a: MainActivity) {
        FirebaseEvents(a.tinyDb.getBoolean("open_first")).eventQiblaTabClicked()
        // Return to the pager screen when another fragment is stacked on top of it; the pager that
        // HomeFragment hid is shown again.
        if (a.supportFragmentManager.backStackEntryCount > 0) {
            a.supportFragmentManager.popBackStack()
            a.binding.pager.visibility = View.VISIBLE
            a.selectNavItem(a.binding.btQibla)
            // Pages 0 and 1 notify their compass fragments. Page 2 also hides the banner layout
            // when inApp is false.
            when (a.binding.pager.currentItem) {
                0 -> a.compassFragment.onPageShown()
                1 -> a.alternateCompassFragment.onPageShown()
                2 -> {
                    if (!a.inApp) a.binding.bannerLayout.visibility = View.GONE
                    a.extraTabFragment.onPageShown()
                }
            }
            a.binding.btnInfo.visibility = View.VISIBLE
            a.binding.qiblaHeader.visibility = View.VISIBLE
            a.scheduleIdleWork()
            a.binding.appBar.setExpanded(true)
            // The work is queued on the toolbar's message queue, so it runs on the UI thread after
            // this handler returns.
            a.binding.collapsingToolbar.post(com.google.firebase.installations.a_2(2, a, false))
            a.updateBannerAd(AdConfigManager.QIBLA_BANNER)
            a.firstVisit = true
            Log.d("loadQiblaBackPressedAd ->", "isQiblaScreenActive true")
        }
        Log.d("AdLogs -> ", "loadQiblaBackPressedAd setOnSmartClickListener")
        if (a.firstVisit) {
            AdUtils.showInterstitial(a, AdConfigManager.QIBLA_BACK_INTER_AD, a)
        }
        a.prefs.dataRepo.setCurrentScreen("Qibla")
    }

    private fun handleDrawerClick(a: MainActivity) {
        FirebaseEvents(a.tinyDb.getBoolean("open_first")).eventDrawerSettingsClicked()
        // The lock mode is set before and after openDrawer, and all three calls use the same edge
        // value, so the open happens between two lock-mode changes.
        a.binding.drawerLayout.setDrawerLockMode(0, 8388611)
        val drawer = a.binding.drawerLayout
        drawer.openDrawer(8388611)
        a.binding.drawerLayout.setDrawerLockMode(2, 8388611)
    }

    private fun handleGuideClick(a: MainActivity) {
        // If the compass sensor exists, the location dialog opens; otherwise the sensor info dialog
        // opens.
        if (a.compassFragment.compassHelper.isAvailable()) {
            a.showLocationDialog(true)
        } else {
            a.showSensorInfoDialog()
        }
        // This event is logged whichever dialog was chosen above.
        FirebaseEvents(a.tinyDb.getBoolean("open_first")).eventInformationIconClicked()
    }

    private fun handleMenuClick(a: MainActivity) {
        a.openHomeFragment()
    }

    private fun handleRateUsClick(a: MainActivity) {
        a.exitDrawer()
        a.showRatingPrompt(false)
    }

    private fun handleMoreAppsClick(a: MainActivity) {
        a.exitDrawer()
        try {
            // If no app can handle the store link, startActivity throws and the catch only prints
            // the stack trace.
            a.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a plain-text share whose body ends with the app_link string and wraps it in a
     * chooser, so the user picks the target app.
     */
    private fun handleShareClick(a: MainActivity) {
        a.exitDrawer()
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")
            intent.putExtra(Intent.EXTRA_SUBJECT, "Qibla Direction")
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // setFlags replaces any earlier flags and addFlags then adds CLEAR_TOP, so the intent
            // carries both.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(Intent.EXTRA_TEXT, "For accurate offline Qibla Direction.\nDownload this App for free. link of App\n\n${a.getString(R.string.app_link)}")
            a.startActivity(Intent.createChooser(intent, "choose one"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handlePrivacyClick(a: MainActivity) {
        a.exitDrawer()
        GeneralUtils.openUrl(a)
    }

    private fun handleLanguageClick(a: MainActivity) {
        FirebaseEvents(a.tinyDb.getBoolean("open_first")).eventLanguageClicked()
        a.exitDrawer()
        val intent = Intent(a, LanguageFullActivity::class.java)
        intent.putExtra("is_coming_from_home", true)
        a.startActivity(intent)
    }

    private fun handleDrawerCalendarClick(a: MainActivity) {
        FirebaseEvents(a.tinyDb.getBoolean("open_first")).eventCalenderClicked()
        AppLogger.log("User clicked on Calendar button")
        a.exitDrawer()
        a.startActivity(Intent(a, CalendarActivity::class.java))
    }

    private fun handleSubscriptionClick(a: MainActivity) {
        FirebaseEvents(a.tinyDb.getBoolean("open_first")).eventRemoveAdsClicked()
        // Premium opens only when a network is reported. Otherwise a no_internet toast appears and
        // the drawer stays open, while the event above is logged either way.
        if (GeneralUtils.isNetworkAvailable(a)) {
            a.exitDrawer()
            a.openPremium()
        } else {
            Utils2.showToast(a, a.getString(R.string.no_internet))
        }
    }

    private fun handleModeClick(a: MainActivity) {
        FirebaseEvents(a.tinyDb.getBoolean("open_first")).eventModeClicked()
        ThemeDialog(a).show()
    }

    private fun handleCloseDrawerClick(a: MainActivity) {
        FirebaseEvents(a.tinyDb.getBoolean("open_first")).eventCrossButtonClicked()
        a.exitDrawer()
    }
}

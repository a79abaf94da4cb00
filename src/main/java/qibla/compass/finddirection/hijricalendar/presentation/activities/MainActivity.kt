/*
 * Runs the main screen: a three-tab pager of compass views, a Home fragment that can be pushed
 * over it, a bottom navigation bar that slides in and out, a side drawer, a location label and a
 * Hijri date header. onCreate builds ActivityMainBinding by hand from required child views, then
 * wires click handlers, LiveData observers, the pager, the review request and ad start-up, and
 * registers a network callback instead when offline. onResume re-syncs the premium flag from
 * TinyDB, redraws the date and fills the location label from the saved city. The premium flag
 * inApp, the two slide flags and the shared main-thread handler are read and written by several
 * methods, and onPause and scheduleLocationRefresh both clear that handler. Leaving goes through
 * showExitDialog, which either shows a bottom sheet when an exit ad is ready for a non-premium
 * user or logs an event and closes the app.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import adapters.MainPagerAdapter
import app.ads.AdConfigManager
import app.ads.AdLoadingSlot as AdFormat
import ads.AdsInitializer
import app.ads.AdManager2
import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.location.Geocoder
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.G_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.callbacks.MainGeocodeListener as AddressListener
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.DialogDismissClickListener as DialogDismissListener
import base.DrawerStateListener
import app.ui.callbacks.ReverseGeocodeCoroutine as GeocodeTask
import app.ui.callbacks.LocationSettingsResultCallback as LocationSettingsCallback
import app.ui.callbacks.BackPressCallback as MainBackCallback
import app.ui.callbacks.MainResultCallback as MainCallback
import app.ui.callbacks.MainActionLambda as MainClickAction
import app.ui.callbacks.MainClickListener
import app.ui.callbacks.IdleInflateHandler as MainIdleHandler
import app.ui.callbacks.DelayedMainTask as MainRunnable
import app.ui.callbacks.NetworkCallback as NetworkStateCallback
import app.ads.manager.FunctionObserverAdapter as ObserverAdapter
import app.ui.callbacks.ClickableAnimationListener as SlideAnimationListener
import app.ui.callbacks.ObserveMainCoroutine as StartupTask
import app.ui.callbacks.TabSelectionListener as TabSelectedHandler
import app.ui.callbacks.WindowFocusListener
import callbacks.DialogAction
import callbacks.InitCallback
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewManagerFactory
import com.belrivio.firebase.utils.TinyDB
import databinding.ActivityMainBinding
import databinding.NavDrawerBinding
import databinding.ShimmerBinding
import app.compass.ui.CompassFragment2 as AlternateCompassFragment
import app.compass.ui.CompassFragment
import fragments.CompassHost
import app.compass.ui.MapDialogFragment as CompassNeedleDialog
import app.compass.ui.CompassFragment3 as ExtraTabFragment
import app.compass.ui.HomeFragment
import app.compass.ui.LocationPermissionDialog
import app.compass.ui.MapLocationDialogFragment
import fragments.SensorInfoDialog
import helpers.AdFlags
import app.geo.AdUtils
import app.geo.AdPlacement as AdPosition
import helpers.AppHelper
import app.geo.AppUtils
import app.geo.Utils2
import app.geo.GeneralUtils
import app.calendar.CalendarConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import listeners.FailureListener
import loading.LoadingDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.Appdelegate
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.FirebaseEvents
import qibla.compass.finddirection.hijricalendar.utils.DragRatingView
import rating.RatingCallback
import compass.CompassSensor
import shared.DialogClickListener
import app.ads.manager.LocationFailureListener as LocationTaskListener
import app.ads.manager.FlexibleUpdateCheck
import app.ads.manager.ReviewLauncherListener as ReviewFlowListener
import app.ads.manager.AppDataRepository as SharedRepository
import app.ads.manager.CallbackDispatcher as TaskCallbacks
import tasks.SuccessListenerAdapter
import timber.log.Timber
import widgets.CheckedChangeListener as SwitchListener
import viewmodel.LocationForwarder
import app.remote.config.SettingsViewModel as MainViewModel
import app.remote.config.SettingsViewModelInit as RefreshTask
import androidx.viewbinding.ViewBindings as ViewFinder
import java.util.Calendar
import java.util.Locale

/**
 * Also serves as the CompassHost for its fragments and implements Thread.UncaughtExceptionHandler,
 * whose method here only logs.
 */
class MainActivity : BaseActivity(), CompassHost, Thread.UncaughtExceptionHandler {

    companion object {
        @JvmField
        var initialized = false
    }

    /**
     * Key-value store for persisted flags such as inApp, isVibrate, Rating, keyAyatNotif and the
     * exit dialog session counter.
     */
    val tinyDb: TinyDB by inject()

    /**
     * Koin view model; its dataRepo carries the saved city, the review objects and the
     * current-screen name, and it owns the viewModelScope that showLoadingDialog uses.
     */
    val prefs: MainViewModel by viewModel()

    /**
     * Koin-injected repository holding plan prices, the selected plan, paywall config and
     * configLiveData; onDestroy calls release on it only when the activity is really finishing.
     */
    val viewModel: SharedRepository by inject()

    lateinit var binding: ActivityMainBinding

    /**
     * Both stay 0.0 until onResume copies them from the saved city, and openNearbyMosques builds
     * its query from them as they are.
     */
    var latitude = 0.0
    var longitude = 0.0
    var rated = false
    /**
     * Read once from the launching intent in onCreate and not updated by onNewIntent; it decides
     * whether exitApp removes the whole task.
     */
    var fromNotification = false
    var loadingDialog: LoadingDialog? = null
    /**
     * Premium flag: loaded from TinyDB in onCreate, re-synced in onResume and set by applyPremium.
     * While true, the exit sheet, ads and premium buttons are skipped.
     */
    var inApp = false
    /**
     * One-shot guard for checkCompassSetup, cleared on its first call whatever the outcome.
     */
    var needsLocationCheck = true
    /**
     * Keeps scheduleIdleWork from adding more than one idle handler per activity instance.
     */
    var idleHandlerPosted = false
    /**
     * Last slot passed to updateBannerAd; it is stored even when the user is ad-free.
     */
    var adSlot: AdConfigManager = AdConfigManager.QIBLA_BANNER
    /**
     * Main-thread handler shared by scheduleLocationRefresh and onPause; both remove every pending
     * callback on it, so a queued refresh never survives a pause.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Set in onPause and cleared at the end of onResume, so onResume can tell a return from the
     * background apart from the first resume.
     */
    var wasPaused = false

    /**
     * Assigned in onCreate; onDestroy uses it to unregister networkCallback.
     */
    lateinit var connectivityManager: ConnectivityManager
    /**
     * Non-null only when the device was offline during onCreate, and onDestroy unregisters it only
     * in that case.
     */
    var networkCallback: NetworkStateCallback? = null
    /**
     * True until openHomeFragment first runs; onCreate requests the back interstitial only while
     * it is still true.
     */
    var firstVisit = true
    /**
     * Checks the container's current fragment. A Home that is being removed, as during a
     * back-stack pop, counts as not showing, so openHomeFragment can push a new one.
     */
    val isHomeShowing: Boolean
        get() {
            val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            return fragment is HomeFragment && !fragment.isRemoving
        }
    /**
     * A fresh sheet is built on every showExitDialog call; onDestroy dismisses the last one.
     */
    var exitDialog: BottomSheetDialog? = null
    /**
     * Inflated once in onCreate and reused by every exit sheet, which is why showExitDialog
     * detaches it from its old parent first.
     */
    var exitDialogView: View? = null
    /**
     * Keeps the ad status observer to one registration per activity rather than one per sheet.
     */
    private var exitStatusObserved = false

    /**
     * Slide guards for the bottom panel. While either is true, hideBottomPanel and showBottomPanel
     * ignore calls, so two animations never overlap.
     */
    var slidingOut = false
    var slidingIn = false
    /** Set once the bottom panel has slid out, cleared once it has slid back in. */
    var interstitialPending = false
    /** The calibration guide last shown by showLocationDialog. */
    var calibrationDialog: host.ActivityHolder? = null

    val showGuideKey = "show_guide"
    /**
     * Held in a field so that onDestroy removes the same instance that onCreate added.
     */
    val windowFocusListener = WindowFocusListener()
    var pagerAdapter: MainPagerAdapter? = null
    val adLoadTrigger = G_2<Boolean>()
    /**
     * Created with the activity and kept for its whole life. The pager shows these same instances,
     * and getCompassSensor and openHomeFragment reach into them directly.
     */
    val compassFragment = CompassFragment()
    val alternateCompassFragment = AlternateCompassFragment()
    val extraTabFragment = ExtraTabFragment()

    /**
     * Chooses between an exit sheet and closing the app. The sheet appears only when an ad of the
     * resolved exit type is ready and the user is not premium.
     */
    fun showExitDialog() {
        val adManager = AdManager2.adManager

        // A bannerAds entry for the exit slot can carry its own config; without one, the default
        // EXIT_NATIVE_AD config decides the ad type.
        val resolvedType = adManager.bannerAds[AdConfigManager.EXIT_NATIVE_AD.name]?.mAdConfigManager
            ?: AdConfigManager.EXIT_NATIVE_AD
        val isNativeAd = resolvedType.adConfig.adType == "native"

        // Readiness follows the resolved type. Native needs a cached entry with a loaded native
        // ad, and banner needs the fallback banner to report adReady; any other type counts as not
        // ready.
        val ads = when {
            isNativeAd -> {
                val nativeAdCached = adManager.nativeAds["EXIT_NATIVE_AD"]
                nativeAdCached != null && nativeAdCached.loadedNativeAd != null
            }
            resolvedType.adConfig.adType == "banner" -> {
                val fallback = adManager.bannerAds["EXIT_NATIVE_AD"]
                fallback?.adReady == true
            }
            else -> false
        }
        // A ready banner loader inside the native entry also qualifies. For example, type native
        // with no loaded native ad but a ready loader still opens the sheet.
        if ((ads || adManager.nativeAds["EXIT_NATIVE_AD"]?.bannerAdsLoader?.adReady == true) && !inApp) {
            Utils2.logErrorWithKey("CHECK_EXIT", "Exit ad loaded (native or fallback banner) - showing exit dialog")
            Log.d("showBottomSheet ->", "showBottomSheet")
            // Create and show the dialog

            val typedValue = TypedValue()
            // With resolveRefs true, resolveAttribute follows the attribute through to the theme's
            // bottom sheet style resource.
            val theme = if (theme.resolveAttribute(
                    R.attr.bottomSheetDialogTheme,
                    typedValue,
                    true
                )
            ) {
                // If the bottomSheetTheme attribute is found in the current theme, use it
                typedValue.resourceId
            } else {
                // If the bottomSheetTheme attribute is not found, use the default theme
                com.google.android.material.R.style.Theme_Design_BottomSheetDialog
            }
            exitDialog = BottomSheetDialog(this@MainActivity, theme)
            // A View can have only one parent, and the reused exitDialogView may still sit in the
            // previous sheet, so setContentView would fail without this removal.
            if (exitDialogView?.parent != null)
                (exitDialogView?.parent as ViewGroup).removeView(exitDialogView)

            exitDialogView?.let { exitDialog?.setContentView(it) }

            exitDialog?.let { dialog ->
                val dialogWindow = dialog.window
                if (dialogWindow != null) {
                    val rect = AppUtils.getWindowBounds(this)
                    val transparentLayer = GradientDrawable()
                    val whiteLayer = GradientDrawable()
                    whiteLayer.shape = GradientDrawable.RECTANGLE
                    whiteLayer.setColor(Color.WHITE)
                    val layers = LayerDrawable(arrayOf<Drawable>(transparentLayer, whiteLayer))
                    // The white layer starts below the window height, so the sheet background stays transparent
                    layers.setLayerInsetTop(1, rect.height())
                    dialogWindow.setBackgroundDrawable(layers)
                }
            }

            // Any exception from show is printed, and the view setup below still runs.
            try {
                exitDialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Set up views in the dialog
            val exitDialogViewView = exitDialogView
            // The !! assumes onCreate has already inflated exitDialogView.
            val adContainer = exitDialogViewView!!.findViewById<TextView>(R.id.adContainer2)
            // The observer is registered with this activity as lifecycle owner and guarded by
            // exitStatusObserved, so showing the sheet again adds no duplicate.
            if (!exitStatusObserved) {
                exitStatusObserved = true
                prefs.dataRepo.adStatusLive.e(this, ObserverAdapter(1, MainCallback(this, 0)))
            }
            // The adContainer2 text view is restyled as a single centred upper-case line each time
            // the sheet is shown.
            adContainer.isAllCaps = true
            adContainer.text = getString(R.string.review_watch_ad_or_remove_ways)
            adContainer.textSize = 15f
            adContainer.maxLines = 1
            adContainer.gravity = Gravity.CENTER
            adContainer.setOnClickListener(MainClickListener(this, 3))
        } else {
            Utils2.logErrorWithKey("CHECK_EXIT", "Exit native and fallback banner both unloaded - closing app")
            // Reads the open_first flag to build the event object before the exit click is logged.
            val sessionCounter = tinyDb.getBoolean("open_first")
            val events = FirebaseEvents(sessionCounter)
            events.eventExitButtonClicked()

            exitApp()
        }
    }

    /**
     * From a notification, finishAndRemoveTask also drops the task from recents. Otherwise
     * finishAffinity finishes this activity and the activities below it in the task that share its
     * affinity.
     */
    fun exitApp() {
        if (fromNotification)
            finishAndRemoveTask()
        else
            finishAffinity()
    }

    /**
     * Prefers the first pager fragment's sensor helper and falls back to the second's. It returns
     * null when neither reports sensors, and updateCameraButton then hides the camera button.
     */
    fun getCompassSensor(): CompassSensor? {
        if (compassFragment.compassHelper.hasSensors()) {
            return compassFragment.compassHelper
        }
        if (alternateCompassFragment.compassSensor.hasSensors()) {
            return alternateCompassFragment.compassSensor
        }
        return null
    }

    /**
     * Toggles the full-screen loading overlay; onCreate hides it at start-up.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.loadingOverlay.visibility = View.VISIBLE
            return
        }
        binding.loadingOverlay.visibility = View.GONE
    }

    /**
     * Type 0 is Animation.ABSOLUTE, so the values are pixel offsets. With a navigation bar 150 px
     * high, the Y delta runs from 0 to 150 over 250 ms. Calls are ignored while either slide flag
     * is set.
     */
    fun hideBottomPanel() {
        if (!slidingOut && !slidingIn) {
            slidingOut = true
            val animation = TranslateAnimation(
                0, 0f, 0, 0f, 0, 0f, 0,
                binding.navigationBar.height.toFloat()
            )
            animation.duration = 250L
            animation.setAnimationListener(SlideAnimationListener(this, 0))
            binding.bottomPanel.startAnimation(animation)
        }
    }

    /**
     * Stores the slot first. Ad-free users get all three ad containers hidden; everyone else gets
     * the centre container shown only for a CENTER placement before AdUtils.showBanner receives
     * the containers.
     */
    fun updateBannerAd(slot: AdConfigManager) {
        adSlot = slot
        if (prefs.dataRepo.isAdFree()) {
            binding.adContainer.visibility = View.GONE
            binding.bannerFrame.visibility = View.GONE
            binding.bottomNativeFrame.visibility = View.GONE
            return
        }
        // Example: a slot whose placement is not CENTER leaves adContainer GONE, while AdUtils
        // still receives the native and banner frames.
        binding.adContainer.visibility =
            if (AdUtils.getPlacement(adSlot) == AdPosition.CENTER) View.VISIBLE else View.GONE
        AdUtils.showBanner(
            this, slot, binding.relativeLayoutMainNative, binding.bannerFrame,
            binding.bottomNativeFrame, AdFormat.BANNER
        )
    }

    /** Home goes on the back stack; the Compass button pops it to bring the pager back. */
    fun openHomeFragment() {
        Log.d("openHomeFragment", "isHomeShowing $isHomeShowing")
        // Stops a second Home from being pushed over one that is already showing.
        if (isHomeShowing) return
        // isStateSaved is read from the platform fragmentManager, which has it only from API 26,
        // so older versions commit without the check.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!fragmentManager.isStateSaved) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, HomeFragment())
                    .addToBackStack(null)
                    .commit()
            } else {
                // Once state is saved, a plain commit throws IllegalStateException, so the
                // state-losing variant is used.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, HomeFragment())
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, HomeFragment())
                .addToBackStack(null)
                .commit()
        }
        // The headers and compass pages then switch to Home mode: the Qibla header goes invisible
        // but keeps its space, the home header appears only for non-premium users, and the compass
        // pages are marked hidden.
        selectNavItem(binding.btHome)
        if (!inApp) {
            binding.homeHeader.visibility = View.VISIBLE
        }
        binding.qiblaHeader.visibility = View.INVISIBLE
        binding.homeIndicator.visibility = View.VISIBLE
        binding.btnInfo.visibility = View.GONE
        compassFragment.screenHidden = true
        alternateCompassFragment.screenHidden = true
        extraTabFragment.onTabHidden()
        binding.collapsingToolbar.post(com.google.firebase.installations.a_2(2, this, true))
        // The current-screen name and the banner slot follow the switch. The exit native ad is
        // also rendered in LARGE size into the reused exit sheet's container so that it is ready
        // for showExitDialog.
        prefs.dataRepo.setCurrentScreen("HomeFragment")
        AdUtils.showBanner(
            this,
            AdConfigManager.EXIT_NATIVE_AD,
            exitDialogView?.findViewById<ViewGroup>(R.id.main_view_group_03d1),
            adSize = AdFormat.LARGE
        )
        updateBannerAd(AdConfigManager.HOME_BANNER)
        // Cleared after the first switch to Home.
        firstVisit = false
        Log.d("loadQiblaBackPressedAd ->", "isQiblaScreenActive false false")
    }

    /**
     * Builds a geo URI from the stored coordinates with a mosque query, for example
     * geo:24.5,54.3?q=mosque, and limits it to the Google Maps app. If no activity resolves the
     * intent, a toast is shown instead.
     */
    fun openNearbyMosques() {
        val uri = Uri.parse("geo:$latitude,$longitude?q=mosque")
        val mapIntent = Intent(Intent.ACTION_VIEW, uri)
        mapIntent.setPackage("com.google.android.apps.maps")
        if (mapIntent.resolveActivity(packageManager) != null) {
            startActivity(mapIntent)
            return
        }
        Utils2.showToast(this, getString(R.string.google_maps))
    }

    /**
     * Adds one idle handler to this thread's message queue, which runs once the main queue has no
     * pending work. It is skipped while the activity is finishing or destroyed.
     */
    fun scheduleIdleWork() {
        if (!idleHandlerPosted && !isFinishing && !isDestroyed) {
            idleHandlerPosted = true
            Looper.myQueue().addIdleHandler(MainIdleHandler(this))
        }
    }

    /**
     * Does nothing offline. Online, it sets selectedIndex to 2 on the shared repository before
     * opening OldPremiumActivity.
     */
    fun openPremium() {
        if (AppUtils.isOnline(this)) {
            viewModel.selectedIndex = 2
            startActivity(Intent(this, OldPremiumActivity::class.java))
        }
    }

    /**
     * Needs fine or coarse location permission and returns silently with neither. Success, failure
     * and cancellation of the last-location task all report to the same MainCallback.
     */
    fun requestLocation() {
        val client = LocationServices.getFusedLocationProviderClient(this)
        val onLocation = MainCallback(this, 5)
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
        ) {
            val task = client.lastLocation
            // A successful lastLocation task can still carry a null location when no fix is
            // cached.
            if (task != null) {
                task.addOnSuccessListener(SuccessListenerAdapter(4, LocationForwarder(7, onLocation)))
                task.addOnFailureListener(LocationTaskListener(1, onLocation))
                task.addOnCanceledListener(LocationTaskListener(2, onLocation))
            }
        }
    }

    /**
     * Marks one of the five bottom buttons selected, comparing by reference. A layout that is not
     * among them leaves all five unselected.
     */
    fun selectNavItem(layout: LinearLayout) {
        val items = listOf(binding.btHome, binding.btQibla, binding.btPrayer, binding.btCalendar, binding.btAllTools)
        for (view in items) {
            view.isSelected = view === layout
        }
    }

    /**
     * The camera button shows only when a compass sensor exists and reports itself available.
     */
    fun updateCameraButton() {
        val sensor = getCompassSensor()
        if (sensor != null && sensor.isAvailable()) {
            binding.btnCompasscamera.visibility = View.VISIBLE
            return
        }
        binding.btnCompasscamera.visibility = View.GONE
    }

    fun showLocation(city: String?, country: String?) {
        // Null inputs become empty strings, so a null city behaves like a blank one.
        val cityText = city?.trim()?.toString() ?: ""
        val countryText = country?.trim()?.toString() ?: ""
        // An empty city shows the getLocation prompt, a non-empty country that differs from the
        // city gives city_country, and any other case shows the city alone. Example: city Paris
        // with country paris yields Paris, because the comparison ignores case.
        binding.tvLocation.text = when {
            cityText.isEmpty() -> getString(R.string.getLocation)
            countryText.isNotEmpty() && !countryText.equals(cityText, ignoreCase = true) ->
                getString(R.string.city_country, cityText, countryText)
            else -> cityText
        }
    }

    /**
     * On API 33 and above, the listener overload of getFromLocation answers asynchronously. Below
     * that, GeocodeTask is launched on the IO dispatcher in lifecycleScope, so it is cancelled
     * with the activity. Both paths ask for at most one address.
     */
    fun fetchAddress(latLng: Location) {
        val geocoder = Geocoder(this, Locale.getDefault())
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1, AddressListener(this))
            return
        }
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(
            Dispatchers.IO,
            block = GeocodeTask(geocoder, latLng, this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    fun updateVibrateIcon() {
        // A missing isVibrate key counts as on.
        val icon = if (tinyDb.getBoolean("isVibrate", true)) R.drawable.ic_vibrate_on else R.drawable.ic_vibrate_off
        binding.btnVibrate.setImageDrawable(ContextCompat.getDrawable(this, icon))
    }

    fun showLoadingDialog(adLoading: Boolean) {
        // Skipped when the activity is finishing or destroyed. A dialog still showing is dismissed
        // before the new one is created, so dialogs from this method never stack, and the show
        // time is stored in AppHelper.lastLoadingDialogTime.
        if (!isDestroyed && !isFinishing) {
            try {
                if (loadingDialog?.dialog?.isShowing == true) {
                    loadingDialog?.dialog?.dismiss()
                }
                val newDialog = LoadingDialog(this, adLoading)
                loadingDialog = newDialog
                newDialog.showDialog()
                AppHelper.lastLoadingDialogTime = System.currentTimeMillis()
                // RefreshTask runs on IO in the view model's scope, so a configuration change of
                // the activity does not cancel it.
                val model = prefs
                @Suppress("UNCHECKED_CAST")
                model.viewModelScope.launch(
                    Dispatchers.IO,
                    block = RefreshTask(model, null) as suspend CoroutineScope.() -> Unit
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Checks run only on the first call and only when online. A missing compass gets the sensor
     * info dialog, a saved city at exactly (0.0, 0.0) gets the needle dialog, and any other saved
     * city schedules a refresh after 1.5 s. Because needsLocationCheck is also cleared offline,
     * later calls never retry.
     */
    fun checkCompassSetup() {
        if (needsLocationCheck) {
            if (AppUtils.isOnline(this)) {
                if (compassFragment.compassHelper.isAvailable()) {
                    val data = prefs.dataRepo.getSavedCity()
                    // Both coordinates must be zero to count as unset, so (0.0, 10.0) is treated
                    // as a real location.
                    if (data.longitude == 0.0 && data.latitude == 0.0) {
                        val needleDialog = CompassNeedleDialog(this)
                        needleDialog.firebaseEvents = prefs.newFirebaseEvents
                        needleDialog.show(supportFragmentManager, "CompassNeedleDialog")
                    } else {
                        scheduleLocationRefresh()
                    }
                } else {
                    showSensorInfoDialog()
                }
            }
            needsLocationCheck = false
        }
    }

    /**
     * With useInAppReview, the Play in-app review flow launches when reviewInfo exists; otherwise
     * MainCallback gets false at once. Completion and failure of the flow report through the same
     * callback. Without useInAppReview, a custom rating dialog is inflated and its DragRatingView
     * gets a RatingCallback.
     */
    fun showRatingPrompt(useInAppReview: Boolean) {
        if (useInAppReview) {
            Log.d("exitToast ->", "showFancyRatingDialog")
            val repository = prefs.dataRepo
            val onFlowCompleted = MainCallback(this, 1)
            if (repository.reviewInfo == null) {
                onFlowCompleted.invoke(false)
                return
            }
            if (repository.reviewManager == null) {
                // The review manager is created lazily and cached on the repository, where the
                // request made in onCreate also uses it.
                val context = applicationContext ?: this
                repository.reviewManager = ReviewManagerFactory.create(context)
            }
            val flow = repository.reviewManager!!.launchReviewFlow(this, repository.reviewInfo!!)
            flow.addOnCompleteListener(ReviewFlowListener(onFlowCompleted))
            flow.addOnFailureListener(ReviewFlowListener(onFlowCompleted))
            return
        }
        try {
            val ratingDialog = MaterialAlertDialogBuilder(this).create()
            val view = layoutInflater.inflate(R.layout.rating_dialog_fancy, null)
            ratingDialog.setView(view)
            ratingDialog.show()
            val ratingView = view.findViewById<DragRatingView>(R.id.ratingView)
            if (useInAppReview) {
                view.findViewById<TextView>(R.id.main_text_view_01b5).setOnClickListener(DialogClickListener(1, ratingDialog, this))
            } else {
                view.findViewById<TextView>(R.id.main_text_view_01b5).visibility = View.GONE
            }
            // The second text view only dismisses the dialog.
            view.findViewById<TextView>(R.id.main_text_view_01b6).setOnClickListener(DialogDismissListener(ratingDialog, 0))
            if (ratingView != null) {
                ratingView.setCallback(RatingCallback(this, ratingDialog, useInAppReview))
                return
            }
        } catch (e: Exception) {
            // Errors from inflating or showing the dialog are printed, and no rating callback is
            // set.
            e.printStackTrace()
        }
    }

    /**
     * Shows the compass calibration guide: from the info button (fromGuide) or on the first run
     * (DelayedMainTask). A guide still showing is replaced.
     */
    fun showLocationDialog(fromGuide: Boolean) {
        calibrationDialog?.dismiss()
        calibrationDialog = host.ActivityHolder(this).apply { show() }
    }

    /** A purchase was confirmed: inApp is set and pushed to inAppLive when it changes. */
    fun applyPremium() {
        if (!inApp) {
            inApp = true
            prefs.inAppLive.k(true)
        }
    }

    /**
     * Hides the info button first, then opens the dialog only if it is not already showing and the
     * AppHelper flag says it has not been shown. The flag is set right after, so later calls only
     * hide the button.
     */
    fun showSensorInfoDialog() {
        binding.btnInfo.visibility = View.GONE
        if (!SensorInfoDialog.isShowing && !AppHelper.infoDialogShown) {
            SensorInfoDialog(this, DialogAction(23, this)).show()
            AppHelper.infoDialogShown = true
        }
    }

    /**
     * Mirror of hideBottomPanel. The panel starts shifted down by the navigation bar height and
     * slides to 0 over 250 ms, and the bar is made visible before the animation starts so it is
     * drawn while sliding.
     */
    fun showBottomPanel() {
        if (!slidingIn && !slidingOut) {
            slidingIn = true
            val animation = TranslateAnimation(
                0, 0f, 0, 0f, 0, binding.navigationBar.height.toFloat(), 0,
                0f
            )
            animation.duration = 250L
            animation.setAnimationListener(SlideAnimationListener(this, 1))
            binding.navigationBar.visibility = View.VISIBLE
            binding.bottomPanel.startAnimation(animation)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 11211 with RESULT_OK starts a new last-location request; other results
        // go only to the base class.
        if (requestCode == 11211 && resultCode == RESULT_OK) {
            requestLocation()
            val msg = getString(R.string.requesting_location)
        }
    }

    /**
     * Order matters: the binding and setContentView come before any view access, and click wiring
     * and observers come before the pager, ad start-up and the update check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The static flag restarts as false for each new instance, including recreation after a
        // configuration change.
        initialized = false
        inApp = tinyDb.getBoolean("inApp", false)
        // Cleared so that a stale Qibla request from an earlier instance does not fire in
        // onResume.
        prefs.dataRepo.openQiblaRequested = false
        AppUtils.setupWindow(this)
        val bindingView = layoutInflater.inflate(R.layout.activity_main, null, false)

        // Looks up a required child view and fails the same way view binding does when it is missing
        fun <T : View> requireChild(parent: View, id: Int): T {
            // findChildViewById searches the descendants of parent. A missing id throws with its
            // resource name, so a changed layout fails at start-up rather than later.
            @Suppress("UNCHECKED_CAST")
            return ViewFinder.findChildViewById<View>(parent, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(parent.resources.getResourceName(id))
                )
        }

        // Lookups whose result is dropped only assert that the view exists in the layout.
        requireChild<AppBarLayout>(bindingView, R.id.main_app_bar_007f)
        val collapsingToolbar = requireChild<CollapsingToolbarLayout>(bindingView, R.id.collapsingToolbar)
        val appBar = requireChild<AppBarLayout>(bindingView, R.id.appBar)
        val bannerLayout = requireChild<FrameLayout>(bindingView, R.id.bannerLayout)
        val bottomNativeFrame = requireChild<FrameLayout>(bindingView, R.id.bottomNativeFrame)
        val btAllTools = requireChild<LinearLayout>(bindingView, R.id.btAllTools)
        val btCalendar = requireChild<LinearLayout>(bindingView, R.id.bt_calendar)
        val btHome = requireChild<LinearLayout>(bindingView, R.id.bt_home)
        val btPrayer = requireChild<LinearLayout>(bindingView, R.id.bt_prayer)
        val btQibla = requireChild<LinearLayout>(bindingView, R.id.bt_qibla)
        val bottomPanel = requireChild<LinearLayout>(bindingView, R.id.bottomPanel)
        val btnCompasscamera = requireChild<ImageView>(bindingView, R.id.btn_compasscamera)
        val btnDrawer = requireChild<ImageView>(bindingView, R.id.btn_drawer)
        val btnInfo = requireChild<ImageView>(bindingView, R.id.btn_info)
        val btnPremium = requireChild<ImageView>(bindingView, R.id.btn_premium)
        val btnVibrate = requireChild<ImageView>(bindingView, R.id.btn_vibrate)
        requireChild<ConstraintLayout>(bindingView, R.id.main_constraint_015b)
        val qiblaHeader = requireChild<ConstraintLayout>(bindingView, R.id.qiblaHeader)
        val homeHeader = requireChild<ConstraintLayout>(bindingView, R.id.homeHeader)
        requireChild<CoordinatorLayout>(bindingView, R.id.main_coordinator_017f)
        val drawerLayout = requireChild<DrawerLayout>(bindingView, R.id.drawerLayout)
        val fragmentContainer = requireChild<FrameLayout>(bindingView, R.id.fragmentContainer)
        requireChild<LinearLayout>(bindingView, R.id.main_linear_0231)
        val icCalender = requireChild<LottieAnimationView>(bindingView, R.id.icCalender)
        requireChild<ImageView>(bindingView, R.id.main_image_view_026f)
        requireChild<ImageView>(bindingView, R.id.main_image_view_0282)
        requireChild<ImageView>(bindingView, R.id.main_image_view_0283)
        val adContainer = requireChild<RelativeLayout>(bindingView, R.id.adContainer)
        val navigationBar = requireChild<LinearLayout>(bindingView, R.id.navigationBar)
        val contentLayout = requireChild<ConstraintLayout>(bindingView, R.id.contentLayout_02dc)
        val loadingOverlay = requireChild<ConstraintLayout>(bindingView, R.id.loadingOverlay)
        // The root must be a ConstraintLayout, and it fills two slots of ActivityMainBinding.
        val root = bindingView as ConstraintLayout
        val homeIndicator = requireChild<View>(bindingView, R.id.homeIndicator)
        val navView = requireChild<View>(bindingView, R.id.navView)
        // Drawer ids from here on are resolved inside navView only.
        val navCalendar = requireChild<TextView>(navView, R.id.bt_calendar)
        val btnDarkmode = requireChild<TextView>(navView, R.id.btn_darkmode)
        val btnLanguages = requireChild<TextView>(navView, R.id.btn_languages)
        val btnMoreapp = requireChild<TextView>(navView, R.id.btn_moreapp)
        val btnPrivacypolicy = requireChild<TextView>(navView, R.id.btn_privacypolicy)
        val btnRateus = requireChild<TextView>(navView, R.id.btn_rateus)
        requireChild<TextView>(navView, R.id.main_text_view_00d2)
        requireChild<TextView>(navView, R.id.main_text_view_00d3)
        val btnRemoveAds = requireChild<TextView>(navView, R.id.btnRemoveAds)
        val btnShareapp = requireChild<TextView>(navView, R.id.btn_shareapp)
        val closeDrawer = requireChild<ImageView>(navView, R.id.closeDrawer)
        val cnPremium = requireChild<ConstraintLayout>(navView, R.id.cnPremium)
        val cnRemoveAds = requireChild<ConstraintLayout>(navView, R.id.cnRemoveAds)
        requireChild<ConstraintLayout>(navView, R.id.main_constraint_016f)
        requireChild<LinearLayout>(navView, R.id.main_linear_0246)
        requireChild<ImageView>(navView, R.id.main_image_view_0267)
        requireChild<ImageView>(navView, R.id.main_image_view_0274)
        requireChild<ImageView>(navView, R.id.main_image_view_02a7)
        requireChild<ImageView>(navView, R.id.main_image_view_02a8)
        requireChild<LinearLayout>(navView, R.id.main_linear_02ea)
        requireChild<LinearLayout>(navView, R.id.main_linear_02eb)
        val premiumSection = requireChild<LinearLayout>(navView, R.id.premiumSection)
        val switchAyatNotif = requireChild<SwitchCompat>(navView, R.id.switchAyatNotif)
        requireChild<TextView>(navView, R.id.main_text_view_04a0)
        requireChild<TextView>(navView, R.id.main_text_view_04a6)
        requireChild<TextView>(navView, R.id.main_text_view_0529)
        requireChild<TextView>(navView, R.id.main_text_view_052a)
        requireChild<TextView>(navView, R.id.main_text_view_052b)
        requireChild<TextView>(navView, R.id.main_text_view_052c)
        val tvVersion = requireChild<TextView>(navView, R.id.tvVersion)
        val navBinding = NavDrawerBinding(
            navView as LinearLayoutCompat, navCalendar, btnDarkmode, btnLanguages, btnMoreapp,
            btnPrivacypolicy, btnRateus, btnRemoveAds, btnShareapp, closeDrawer, cnPremium,
            cnRemoveAds, premiumSection, switchAyatNotif, tvVersion
        )
        requireChild<NavigationView>(bindingView, R.id.main_navigation_view_035c)
        val pager = requireChild<ViewPager2>(bindingView, R.id.pager)
        val relativeLayoutMainNative = requireChild<RelativeLayout>(bindingView, R.id.relativeLayoutMainNative)
        requireChild<View>(bindingView, R.id.main_view_042d)
        val shimmerView = requireChild<View>(bindingView, R.id.shimmerView_0436)
        requireChild<ImageView>(shimmerView, R.id.main_image_view_005e)
        requireChild<TextView>(shimmerView, R.id.bodyView)
        requireChild<TextView>(shimmerView, R.id.headlineView)
        requireChild<ConstraintLayout>(shimmerView, R.id.main_constraint_0069)
        requireChild<ConstraintLayout>(shimmerView, R.id.main_constraint_00dc)
        requireChild<CardView>(shimmerView, R.id.main_card_view_0255)
        requireChild<ConstraintLayout>(shimmerView, R.id.main_constraint_02d1)
        // The first shimmer binding is built from its root view; the second is bound from its own
        // included view.
        val shimmerLayout = ShimmerBinding(shimmerView as ShimmerFrameLayout, 0)
        val shimmerLayoutSecond = ShimmerBinding.bind(requireChild<View>(bindingView, R.id.shimmerLayoutSecond))
        val tabLayout = requireChild<TabLayout>(bindingView, R.id.tab_layout)
        requireChild<TextView>(bindingView, R.id.main_text_view_0499)
        requireChild<TextView>(bindingView, R.id.main_text_view_04ad)
        val bannerFrame = requireChild<FrameLayout>(bindingView, R.id.bannerFrame)
        val topSpace = requireChild<View>(bindingView, R.id.topSpace)
        val tvLocation = requireChild<TextView>(bindingView, R.id.tv_location)
        val tvDate = requireChild<TextView>(bindingView, R.id.tvDate)
        binding = ActivityMainBinding(
            root, collapsingToolbar, appBar, bannerLayout, bottomNativeFrame, btAllTools,
            btCalendar, btHome, btPrayer, btQibla, bottomPanel, btnCompasscamera, btnDrawer,
            btnInfo, btnPremium, btnVibrate, qiblaHeader, homeHeader, drawerLayout,
            fragmentContainer, icCalender, adContainer, navigationBar, contentLayout,
            loadingOverlay, root, homeIndicator, navBinding, pager, relativeLayoutMainNative,
            shimmerLayout, shimmerLayoutSecond, tabLayout, bannerFrame, topSpace, tvLocation, tvDate
        )

        // Done after the manual binding so that every later binding access points at attached
        // views.
        setContentView(binding.root)
        // Above API 34, the root gets system-bar padding, and the top spacer, the drawer's close
        // button and the banner frame are pushed down by the status bar height.
        if (Build.VERSION.SDK_INT > 34) {
            applySystemBarsPadding(binding.root)
            val params = binding.topSpace.layoutParams as ViewGroup.MarginLayoutParams
            val paramsDrawer = binding.navView.closeDrawer.layoutParams as ViewGroup.MarginLayoutParams
            val tempStatusHeight = Utils2.getStatusBarHeight(this)

            // setMargins replaces all four margins with (0, h, 0, 0), while the banner frame adds
            // h to its existing top margin. With h at 24 px and a 16 px margin, the banner margin
            // becomes 40 px.
            params.setMargins(0, tempStatusHeight, 0, 0)
            paramsDrawer.setMargins(0, tempStatusHeight, 0, 0)
            params.let { lpTopContent ->
                paramsDrawer.let { lpTopDrawer ->
                    binding.topSpace.layoutParams = lpTopContent
                    binding.navView.closeDrawer.layoutParams = lpTopDrawer
                }
            }
            val paramsBanneradmodfg = binding.bannerFrame.layoutParams as ViewGroup.MarginLayoutParams
            paramsBanneradmodfg.topMargin += tempStatusHeight
            paramsBanneradmodfg.let { lpTopDrawer ->
                binding.bannerFrame.layoutParams = lpTopDrawer
            }
        }

        val sessionCounter = tinyDb.getBoolean("open_first")
        val events = FirebaseEvents(sessionCounter)
        events.eventHomeScreenShown()

        prefs.dataRepo.setCurrentScreen("Qibla")

        Utils2.logErrorWithKey(
            "PREMIUM_HOME",
            "removeAD7DaysPrice: ${viewModel.removeAds7DaysPrice}"
        )
        Utils2.logErrorWithKey(
            "PREMIUM_HOME",
            "removeADLifeTimePrice: ${viewModel.removeAdsOneTimePrice}"
        )

        // Counts creations, recreations included: a stored 3 becomes 4.
        tinyDb.putInt("exitDialogSessionCounter", tinyDb.getInt("exitDialogSessionCounter") + 1)

        Utils2.logErrorWithKey("PREMIUM_HOME", "Main 101 removeADPlanType - ${viewModel.selectedPlan}")

        // Falls back to lifetime when the IAP config, its removeAdsScreen or the plan field is
        // null.
        val removeAD_plan_type =
            prefs.getIapConfig()?.removeAdsScreen?.inter_close_remove_ads_popup_plan_type ?: "lifetime"
        viewModel.selectedPlan = removeAD_plan_type

        Utils2.logErrorWithKey("PREMIUM_HOME", "Main 102 removeADPlanType - ${viewModel.selectedPlan}")

        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        val fromIntent = intent
        // A missing intent and a missing extra both give false.
        fromNotification = fromIntent?.getBooleanExtra("from_notification", false) ?: false

        com.bumptech.glide.f_2.R(binding.tvLocation, MainClickAction(this, 0))
        com.bumptech.glide.f_2.R(binding.btPrayer, MainClickAction(this, 3))
        com.bumptech.glide.f_2.R(binding.btCalendar, MainClickAction(this, 4))
        com.bumptech.glide.f_2.R(binding.btAllTools, MainClickAction(this, 5))

        // The pager is the first screen shown, so Qibla starts selected.
        selectNavItem(binding.btQibla)

        com.bumptech.glide.f_2.R(binding.btHome, MainClickAction(this, 6))
        binding.btnVibrate.setOnClickListener(MainClickListener(this, 1))
        com.bumptech.glide.f_2.R(binding.btQibla, MainClickAction(this, 7))
        com.bumptech.glide.f_2.R(binding.btnDrawer, MainClickAction(this, 8))

        binding.drawerLayout.addDrawerListener(DrawerStateListener())

        binding.btnPremium.setOnClickListener(MainClickListener(this, 2))
        com.bumptech.glide.f_2.R(binding.btnInfo, MainClickAction(this, 9))
        com.bumptech.glide.f_2.R(binding.btnCompasscamera, MainClickAction(this, 1))
        com.bumptech.glide.f_2.R(binding.icCalender, MainClickAction(this, 2))
        binding.tvDate.setOnClickListener(MainClickListener(this, 0))

        // The premium card shows only for non-premium users when the inapp_others paywall says to
        // show it; otherwise the premium and remove-ads cards are both hidden.
        if (!inApp && viewModel.parsePaywallConfig("inapp_others").show)
            Utils2.show2(binding.navView.cnPremium)
        else {
            Utils2.hide(binding.navView.cnPremium)
            Utils2.hide(binding.navView.cnRemoveAds)
        }
        binding.navView.tvVersion.text = "2.7.37"
        com.bumptech.glide.f_2.R(binding.navView.btnRateus, MainClickAction(this, 11))
        com.bumptech.glide.f_2.R(binding.navView.btnMoreapp, MainClickAction(this, 12))
        com.bumptech.glide.f_2.R(binding.navView.btnShareapp, MainClickAction(this, 13))
        com.bumptech.glide.f_2.R(binding.navView.btnPrivacypolicy, MainClickAction(this, 14))
        com.bumptech.glide.f_2.R(binding.navView.btnLanguages, MainClickAction(this, 15))
        com.bumptech.glide.f_2.R(binding.navView.btCalendar, MainClickAction(this, 16))
        com.bumptech.glide.f_2.R(binding.navView.cnPremium, MainClickAction(this, 17))
        com.bumptech.glide.f_2.R(binding.navView.cnRemoveAds, MainClickAction(this, 18))
        com.bumptech.glide.f_2.R(binding.navView.btnDarkmode, MainClickAction(this, 19))
        com.bumptech.glide.f_2.R(binding.navView.closeDrawer, MainClickAction(this, 20))

        // The saved state is applied before the listener is attached, so restoring it does not
        // fire the listener.
        binding.navView.switchAyatNotif.isChecked = tinyDb.getBoolean("keyAyatNotif", false)
        binding.navView.switchAyatNotif.setOnCheckedChangeListener(SwitchListener(this, 1))

        // A missing banner config counts as disabled.
        binding.icCalender.visibility =
            if (prefs.dataRepo.getBannerConfig()?.enableJalsaroCalendar == true) View.VISIBLE else View.GONE

        window.decorView.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
        setLoadingVisible(false)

        // Registered with this activity as lifecycle owner, so the callback goes away when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, MainBackCallback(this, 4))

        // Posted work runs after the views are attached and laid out, so sizes are known by then.
        binding.appBar.post(MainRunnable(this, 1))
        binding.collapsingToolbar.post(com.google.firebase.installations.a_2(2, this, false))
        binding.tvLocation.isSelected = true
        // Premium users lose every purchase entry and both shimmer placeholders. Non-premium users
        // lose only the header premium button, and only when the paywall config says not to show
        // it.
        if (inApp) {
            binding.navView.btnRemoveAds.visibility = View.GONE
            binding.navView.premiumSection.visibility = View.GONE
            binding.btnPremium.visibility = View.GONE
            binding.shimmerLayoutSecond.shimmerRoot.visibility = View.GONE
            binding.shimmerLayout.shimmerRoot.visibility = View.GONE
        } else {
            if (!viewModel.parsePaywallConfig("inapp_others").show) {
                binding.btnPremium.visibility = View.GONE
            }
        }

        scheduleIdleWork()

        supportActionBar?.title = getString(R.string.prophet_calculation_title)
        rated = tinyDb.getBoolean("Rating")
        // Rated users lose the drawer's rate entry. Others start a review-flow request now,
        // because showRatingPrompt reports false while repository.reviewInfo is still null.
        if (rated) {
            binding.navView.btnRateus.visibility = View.GONE
        } else {
            val repository = prefs.dataRepo
            if (repository.reviewManager == null) {
                val context = applicationContext ?: this
                repository.reviewManager = ReviewManagerFactory.create(context)
            }
            val request = repository.reviewManager!!.requestReviewFlow()
            request.addOnCompleteListener(TaskCallbacks(0, repository) as com.google.android.gms.tasks.OnCompleteListener<com.google.android.play.core.review.ReviewInfo>)
            request.addOnFailureListener(FailureListener(17))
        }

        // Any result other than 0 (ConnectionResult.SUCCESS) means Play services is missing or
        // unusable; the update dialog appears only when online.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != 0 && AppUtils.isOnline(this)) {
            GeneralUtils.showUpdatePlayServicesDialog(this)
        }

        // lifecycleScope uses the main dispatcher by default and cancels StartupTask when the
        // activity is destroyed.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = StartupTask(this, null) as suspend CoroutineScope.() -> Unit)

        // Three tabs are added, so tabCount is 3, and the adapter gets the three fragments in the
        // same order.
        val tabs = findViewById<TabLayout>(R.id.tab_layout)
        tabs.addTab(tabs.newTab().setText(getString(R.string.compass)))
        tabs.addTab(tabs.newTab().setText(getString(R.string.arrow)))
        tabs.addTab(tabs.newTab().setText(getString(R.string.map)))
        val tabCount = tabs.tabCount
        pagerAdapter = MainPagerAdapter(
            this, tabCount,
            listOf(compassFragment, alternateCompassFragment, extraTabFragment)
        )
        binding.pager.adapter = pagerAdapter
        // Keeps one page on each side of the current one alive.
        binding.pager.offscreenPageLimit = 1
        // attach links tab selection to pager position, rebuilding the tabs from the adapter and
        // passing each to TaskCallbacks(4, this) for configuration.
        TabLayoutMediator(tabs, binding.pager, TaskCallbacks(4, this)).attach()

        // Makes the pager's inner RecyclerView less sensitive to horizontal swipes
        val recyclerField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        // Both fields are private and read by reflection; if either is absent, getDeclaredField
        // throws NoSuchFieldException and onCreate fails.
        recyclerField.isAccessible = true
        val recyclerView = recyclerField.get(binding.pager) as RecyclerView
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // Example: a slop of 16 px becomes 80 px, so a horizontal drag must travel five times
        // farther before the pager takes it.
        touchSlopField.set(recyclerView, touchSlop * 5)

        tabs.addOnTabSelectedListener(TabSelectedHandler(0, this))
        updateVibrateIcon()
        binding.btnVibrate.setOnClickListener(MainClickListener(this, 4))

        // Inflated here so that showExitDialog and openHomeFragment can reach its ad container
        // later.
        exitDialogView = layoutInflater.inflate(R.layout.full_screen_ads_loader, null)
        prefs.inAppLive.e(this, ObserverAdapter(1, MainCallback(this, 6)))
        // The theme dialog saves the chosen theme and posts themeChanged: it applies at once.
        prefs.themeChanged.e(this, ObserverAdapter(1) { Appdelegate.applySavedTheme(this) })
        AdFlags.mainScreenOpened = true
        // Ads start only when a network is up now. Otherwise a default-network callback is
        // registered and kept until onDestroy.
        if (GeneralUtils.isNetworkAvailable(this)) {
            tinyDb.getBoolean("billingInitialized", false)
            if (!inApp && !tinyDb.getBoolean("is_ads_removed")) {
                adLoadTrigger.k(false)
                // The back interstitial is requested only when the compass helper is available.
                if (compassFragment.compassHelper.isAvailable() && firstVisit) {
                    AdUtils.showInterstitial(this, AdConfigManager.QIBLA_BACK_INTER_AD, this)
                }
                // Picks the Home banner when Home is already in the container, as after a
                // recreation with Home on the back stack.
                updateBannerAd(if (isHomeShowing) AdConfigManager.HOME_BANNER else AdConfigManager.QIBLA_BANNER)
                if (!inApp && !tinyDb.getBoolean("is_ads_removed")) {
                    // runCatching absorbs any exception from creating or initializing
                    // AdsInitializer, so an ad start-up failure never stops onCreate.
                    runCatching {
                        var initializer = AdsInitializer.instance
                        if (initializer == null) {
                            // Double-checked creation of the shared instance: the lock on the
                            // companion and the second null check keep two threads from each
                            // creating one.
                            synchronized(AdsInitializer.Companion) {
                                initializer = AdsInitializer.instance
                                if (initializer == null) {
                                    initializer = AdsInitializer(this)
                                    AdsInitializer.instance = initializer
                                }
                            }
                        }
                        initializer!!.initialize(this, InitCallback(20, this))
                    }
                }
            }
        } else {
            networkCallback = NetworkStateCallback(1, this)
            connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
        }

        viewModel.configLiveData.e(this, ObserverAdapter(1, MainCallback(this, 2)))

        // Only on a fresh start. After recreation, the restored back stack already holds Home if
        // it was open, so it is not pushed again.
        if (savedInstanceState == null) {
            val fromIntent = intent
            if (fromIntent != null) {
                if (fromIntent.getBooleanExtra("EveryDayNotification_Key", false)) {
                    openHomeFragment()
                }
            }
        }

        val repository = prefs.dataRepo
        // This scope is tied to the activity lifecycle, so the task is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { FlexibleUpdateCheck(repository, this@MainActivity, binding.mainLayout).run() }
        prefs.newFirebaseEvents.logFoEvent("fo_main_screen_shown")
    }

    override fun onDestroy() {
        // Clear the static owner reference if it belongs to this activity
        val activityId = System.identityHashCode(this)
        // identityHashCode ties the cache to this instance, so a newer activity's cached view
        // survives this one's destruction.
        if (activityId == HomeFragment.cachedViewHash) {
            HomeFragment.cachedView = null
            HomeFragment.cachedViewHash = 0
        }
        // Dialogs still showing are dismissed so that their windows do not outlive this activity.
        if (loadingDialog?.dialog?.isShowing == true) {
            loadingDialog?.dialog?.dismiss()
        }
        exitDialog?.dismiss()
        calibrationDialog?.dismiss()

        // On a configuration change the ad containers are emptied and hidden; only a real finish
        // releases the shared repository.
        if (isChangingConfigurations) {
            Utils2.logErrorWithKey("CHECK_CHANGES", "Configuration Changed")
            binding.bannerLayout.removeAllViews();binding.bannerLayout.visibility = View.GONE
            binding.relativeLayoutMainNative.removeAllViews();binding.relativeLayoutMainNative.visibility = View.GONE
            binding.bottomNativeFrame.removeAllViews();binding.bottomNativeFrame.visibility = View.GONE
        }else {
            Utils2.logErrorWithKey("CHECK_CHANGES", "Configuration Not Changed")
            viewModel.release()
        }
        // Non-null only when onCreate registered it while offline.
        networkCallback?.let {
            connectivityManager.unregisterNetworkCallback(it)
        }
        window.decorView.viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusListener)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // For an already running instance, the daily notification extra opens Home the same way
        // onCreate does; fromNotification is not updated here.
        if (intent.getBooleanExtra("EveryDayNotification_Key", false)) openHomeFragment()
    }

    override fun refresh() {
        // Closes the drawer and reloads the first compass page; any failure is printed.
        try {
            exitDrawer()
            compassFragment.reload()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        // Drops pending handler work, such as a queued location refresh, before pausing.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()

        Log.d("MainActivity ->", "onResume")
        // A purchase completed while paused is picked up here, and inAppLive is pushed only when
        // the stored value differs.
        val currentInApp: Boolean = tinyDb.getBoolean("inApp", false)
        if (this.inApp != currentInApp) {
            prefs.inAppLive.k(currentInApp)
            inApp = currentInApp
        }
        val isUrdu = viewModel.isUrdu
        val instance = Calendar.getInstance()
        // Today's Gregorian date is converted to Hijri with the saved adjustment. The month name
        // is looked up by zero-based index, so Hijri month 1 uses index 0.
        val today = CalendarConverter.fromCalendar(instance)
        val hijri = com.bumptech.glide.f_2.E(
            this, today.day, today.month, today.year, prefs.dataRepo.getHijriAdjustment()
        )
        val monthName = com.bumptech.glide.d_2.v(this, hijri.month - 1)
        // The text reads day, month name, a comma, then the year.
        binding.tvDate.text = "${hijri.day} $monthName, ${hijri.year}"
        updateVibrateIcon()

        val locationData = prefs.dataRepo.getSavedCity()
        // An empty saved city resets the label to the prompt.
        if (locationData.city.isEmpty()) {
            binding.tvLocation.text = getString(R.string.getLocation)
        }
        // Only a label still showing the prompt is refilled, so a label that already shows a place
        // is left alone; the coordinates are copied only in this case.
        if (binding.tvLocation.text == getString(R.string.getLocation) && locationData.city.isNotEmpty()) {
            showLocation(locationData.city, locationData.country)

            latitude = locationData.latitude
            longitude = locationData.longitude

            // After a pause, a saved city with any non-zero coordinate is posted again to
            // currentCity.
            if (wasPaused && (locationData.longitude != 0.0 || locationData.latitude != 0.0)) {
                prefs.dataRepo.currentCity.setValue(locationData)
            }
        }
        wasPaused = false

        // The flag records whether either location dialog is open at resume time.
        if (MapLocationDialogFragment.isShowing || LocationPermissionDialog.isShowing) {
            tinyDb.putBoolean("dontShowOpenApp", true)
        } else {
            tinyDb.putBoolean("dontShowOpenApp", false)
        }

        // Cleared before the click, so the request is handled once even if performClick throws.
        if (prefs.dataRepo.openQiblaRequested) {
            prefs.dataRepo.openQiblaRequested = false
            try {
                binding.btQibla.performClick()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Prints the throwable and logs its message; nothing else happens.
        e.printStackTrace()
        Timber.d("uncaughtException: %s", e.message)
    }

    fun scheduleLocationRefresh() {
        // Replaces any pending work: all handler callbacks are removed, then the refresh runs
        // after 1500 ms, so repeated calls within that window run it once.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(MainRunnable(this, 0), 1500L)
    }

    fun exitDrawer() {
        // Unlocks, closes and then locks the start drawer closed, so after this call swipes cannot
        // open it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.START)
        binding.drawerLayout.closeDrawer(Gravity.START)
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.START)
    }

    /**
     * Asks Play services whether the device settings meet a high-accuracy request with a 10 s
     * interval and a 5 s fastest interval. setAlwaysShow(true) keeps the resolution dialog from
     * offering a never option. The result goes to LocationSettingsCallback together with
     * onAlreadyLocationOn and the IntRef.
     */
    fun checkLocationSettings(context: Context, element: Int, onAlreadyLocationOn: () -> Unit) {
        // The IntRef lets the callback read and change element after this method returns.
        val ref = Ref.IntRef()
        ref.element = element
        val client = GoogleApiClient.Builder(context).addApi(LocationServices.API).build()
        client.connect()
        val request = LocationRequest.create()
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        request.setInterval(10000L)
        request.setFastestInterval(5000L)
        val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
        builder.setAlwaysShow(true)
        val result = LocationServices.SettingsApi.checkLocationSettings(client, builder.build())
        result.setResultCallback(LocationSettingsCallback(onAlreadyLocationOn, ref, this))
    }
}

/*
 * Hosts the Qibla screen: three pages (compass, arrow, map) in a ViewPager2, a bottom bar that
 * pushes a HomeFragment over them through the fragment back stack, and a navigation drawer, plus
 * ads, billing, location, update and rating prompts. onCreate builds the view binding by hand,
 * starts the location flow, and wires the tabs, buttons, billing and ad loading. Each location the
 * view model emits is stored and reverse-geocoded into the address line. Premium state lives in
 * TinyDB under "inApp" and is mirrored into isPremiumPurchased and mainViewModel.isPremium, and
 * every ad path checks it. A back press first pops the home fragment and otherwise shows a bottom
 * sheet whose title closes the activity.
 */
package qibla.compass.finddirection.hijricalendar.activities

import adapters.QiblaPagerAdapter
import analytics.EventTracker
import analytics.Events
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.location.Geocoder
import android.location.Location
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import billing.BillingHelper
import billing.BillingListener
import billing.BillingTask
import calibration.CalibrationHelper
import checks.isActivityAlive
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MediaAspectRatio
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import converters.HijriConverter
import data.HadithImageListener
import data.TextDataListener
import databinding.ActivityComMainBinding
import databinding.NavLayoutBinding
import extensions.launchSafeKtx
import helpers.AppUtils
import hijri.HijriCalendar
import inappupdate.AppUpdateHelper
import interstitial.InterstitialAdHelper
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mainscreen.RatingBarCallback
import months.hijriMonthName
import nativeads.loadNativeAd
import nativeads.populateNativeAd
import permissions.PermissionUtils
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.activities.names.PlayNamesActivity
import qibla.compass.finddirection.hijricalendar.utils.DragRatingView
import screen.ScreenUtils
import storage.TinyDB
import theme.ThemeUtils
import ui.ArrowFragment
import ui.CompassFragment
import ui.DrawerController
import ui.HomeFragment
import ui.LocationPermissionDialog
import ui.MapFragment
import ui.NoCompassSensorDialog
import ui.RateUsDialog
import updates.UpdateChecker
import viewmodels.MainViewModel

/**
 * Purchase results arrive here through the BillingListener methods, and on SDK 27 and below the
 * activity is also installed as the default uncaught exception handler, so it has to restore the
 * earlier handler in onDestroy.
 */
class MainActivity : AppCompatActivity(), DrawerController, BillingListener, Thread.UncaughtExceptionHandler {
    /**
     * NONE skips locking. Every shown access is on the main thread.
     */
    private val tinyDbLazy = lazy(LazyThreadSafetyMode.NONE) { TinyDB(this) }
    /**
     * The first read happens in onCreate, after attachBaseContext has run, so the TinyDB is built
     * on the already localized context.
     */
    private val tinyDB: TinyDB get() = tinyDbLazy.value

    /**
     * Resolved on first use. A provider keyed by this activity returns the same MainViewModel
     * after a configuration change, so its location and premium LiveData outlive a recreated
     * activity.
     */
    private val mainViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[MainViewModel::class.java]
    }
    private val mainViewModel: MainViewModel get() = mainViewModelLazy.value
    private val logTag = "mainActivity"

    /**
     * Local copy of the "inApp" flag. It is read in onCreate, re-synced in onResume when TinyDB
     * disagrees, and set to true in onProductPurchased; the ad, interstitial and home-only-view
     * paths check it.
     */
    private var isPremiumPurchased = false
    /**
     * Loaded from the "Rating" key in onCreate. While it is true the drawer's rate button is
     * hidden, and loadNativeAds requests the exit native ad only when it is true.
     */
    private var ratingShown = false
    /**
     * Null until the view model's first location. While it stays null, onResume asks for a
     * location again whenever "isAutoLocation" is on (default true).
     */
    private var currentLocation: Location? = null

    /**
     * Inflated once in onCreate and reused by every tap-again sheet, which is why
     * showTapAgainDialog detaches it from its previous parent before showing it again.
     */
    private var ratingDialogView: View? = null
    /**
     * Both coordinates stay 0.0 until the first location arrives, so openMosqueMap sends 0.0, 0.0
     * if it is tapped before a fix.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * The native ad view inside ratingDialogView; loadNativeAds fills it with the exit ad.
     */
    private var ratingNativeAd: NativeAdView? = null
    /**
     * Called by onActivityResult with the update flow's result. While it is null, a successful
     * result starts checkForAppUpdate instead.
     */
    private var appUpdateManager: ((Int, Int, Intent?) -> Unit)? = null
    private var nativeBannerView: NativeAd? = null
    /**
     * True until the first checkPermissionsAndDialogs call completes. It separates the first-run
     * calibration branch from the later rate-us branch.
     */
    private var checkPermissionFlag = true
    private var isFirstLaunch = false
    private val calibrationState = MutableLiveData(false)
    /**
     * Built in onCreate with the view model's repository; showQiblaBackInterstitial displays it.
     */
    private var qiblaBackInterstitial: InterstitialAdHelper? = null
    private var pendingState: Int = DEFAULT_FLAG
    /**
     * Set by whichever branch of checkPermissionsAndDialogs runs first. The rate-us branch needs
     * it false, so that branch runs at most once per activity instance and never after the
     * calibration branch has run.
     */
    private var calibrationShown = false
    /**
     * Set to false at the start of every loadNativeAds call and to true only when the main native
     * banner is populated from a preloaded ad.
     */
    private val ratingShownLiveData = MutableLiveData<Boolean>()
    /**
     * The three pages are created with the activity and passed to the pager adapter in this order:
     * index 0 compass, 1 mosqueFragment, 2 prayerFragment. returnToHomeTab maps pager.currentItem
     * to them using the same order.
     */
    private val compassFragment: CompassFragment = CompassFragment()
    private val mosqueFragment: ArrowFragment = ArrowFragment()
    private val prayerFragment: MapFragment = MapFragment()
    private var hasLoadedAds = false
    /**
     * Each slide method refuses to start while either flag is set. Slide-out sets the first flag
     * and slide-in sets the second, and each animation's onAnimationEnd clears its own flag, so
     * overlapping calls are dropped rather than queued.
     */
    private var isTopBannerAnimating = false
    private var isBottomBannerAnimating = false
    private var isAdsEnabled = true

    /**
     * Assigned in onCreate before setContentView. Any method that touches binding before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityComMainBinding

    /**
     * Created in onCreate, which then calls startConnection; onBillingReady and onDestroy
     * dereference it.
     */
    private var inAppBillingHelper: BillingHelper? = null
    private var viewPagerAdapter: QiblaPagerAdapter? = null

    /**
     * Set in onCreate before any network callback is registered, and read again in onDestroy when
     * unregistering.
     */
    private lateinit var connectivityManager: ConnectivityManager
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * True from onPause until the end of the next onResume. So onResume runs
     * checkPermissionsAndDialogs only on the resume that follows onCreate, not on returns from the
     * background.
     */
    private var wasPaused = false

    /**
     * The handler that was in place before this activity installed itself. uncaughtException
     * forwards to it, and onDestroy puts it back.
     */
    private var previousExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Any exception is printed and swallowed. If close() throws, the compass tab is not told it is
     * visible again.
     */
    override fun closeDrawer() {
        try {
            binding.drawerLayout.close()

            compassFragment.onTabShown()
        } catch (e3: Exception) {
            e3.printStackTrace()
        }

    }

    /**
     * The change is posted so it runs after the current layout pass. With expand true the
     * collapsing toolbar scrolls away with the content, comes back on any downward scroll and
     * snaps; with false it stays pinned. showHomeFragment passes true and the Qibla paths pass
     * false.
     */
    fun postToolbarState(expand: Boolean) {
        binding.appbarInner.post {
            val params = binding.appbarInner.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = if (expand) {
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            } else {
                AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            }
            binding.appbarInner.layoutParams = params
        }
    }

    /**
     * Only showHomeFragment adds to the back stack here, so a non-empty stack means the home
     * fragment is showing. That entry is popped, the bottom bar switches to Qibla-selected icons
     * and colours, and the visible page is told it is shown again. A true result tells the back
     * callback the press was consumed; false makes it show the tap-again sheet instead.
     */
    fun returnToHomeTab(): Boolean {
        val hasBackStack = supportFragmentManager.backStackEntryCount > 0
        if (hasBackStack) {
            supportFragmentManager.popBackStack()
            val compassDrawable = ContextCompat.getDrawable(
                this, R.drawable.ic_compass_selected
            )
            binding.btQibla.setCompoundDrawablesWithIntrinsicBounds(
                null, compassDrawable, null, null
            )

            val compassDrawable1 = ContextCompat.getDrawable(
                this, R.drawable.ic_home
            )
            binding.btHome.setCompoundDrawablesWithIntrinsicBounds(
                null, compassDrawable1, null, null
            )
            binding.btQibla.setTextColor(
                ContextCompat.getColor(
                    this, R.color.txt_blue
                )
            )
            binding.btHome.setTextColor(
                ContextCompat.getColor(
                    this, R.color.txt_gray
                )
            )

            // Every call after the first has checkPermissionFlag false, so from here only the
            // one-time rate-us branch can still fire.
            checkPermissionsAndDialogs()
            // Any pager index other than 0, 1 or 2 notifies no fragment.
            when (binding.pager.currentItem) {
                0 -> compassFragment.onTabShown()
                1 -> mosqueFragment.onTabShown()
                2 -> {
                    if (!isPremiumPurchased) {
                        binding.homeOnlyView.visibility = View.GONE
                    }
                    prayerFragment.onTabShown()
                }
            }
            binding.qiblaOnlyView.visibility = View.VISIBLE
            binding.appBarLayout.setExpanded(true)
            // Pins the toolbar again, undoing the scrollable flags that showHomeFragment set.
            postToolbarState(false)
            return true
        }
        return false
    }


    override fun onPurchaseCanceled() {}

    override fun onPurchaseFailed() {}

    /**
     * Queues a BillingTask on the helper once it reports ready. This depends on inAppBillingHelper
     * having been assigned in onCreate before startConnection.
     */
    override fun onBillingReady() {
        inAppBillingHelper!!.runWhenReady(BillingTask(inAppBillingHelper!!, this, 2))
    }

    /**
     * Runs before onCreate, so the stored language is read through the incoming context. The
     * stored language tag sets the locale, falling back to the device language when none is stored.
     */
    override fun attachBaseContext(newBase: Context?) {
        val config = Configuration()
        // A null newBase gives a null chain, so the device language is used. Otherwise the stored
        // tag is used, or the device language when no tag is stored; for example a stored "ar"
        // becomes Locale.forLanguageTag("ar").
        val storedLang = newBase?.let { TinyDB(it) }?.getString(
            "Locale.Helper.Selected.Language", Locale.getDefault().language
        ) ?: Locale.getDefault().language

        val locale = Locale.forLanguageTag(storedLang)
        config.setLocale(locale)
        // createConfigurationContext returns a new context whose resources use that locale, so
        // every string this activity loads follows the stored language.
        super.attachBaseContext(newBase?.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the interstitial and views are set up, because the later premium checks in
        // onCreate use this value.
        isPremiumPurchased = tinyDB.getBoolean("inApp", false)
        qiblaBackInterstitial = InterstitialAdHelper(
            "QiblaBackInterstitial", mainViewModel.repository
        )
        ThemeUtils.applyWindowStyle(
            this
        )

        // Inflated without a parent; every required child is then looked up by ID. missingView
        // builds the exception thrown when a child is absent and puts the resource name in its
        // message.
        val view = layoutInflater.inflate(R.layout.activity_com_main, null, false)
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout)
            ?: throw missingView(view, R.id.appBarLayout)
        val appbarInner = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.appbar_inner)
            ?: throw missingView(view, R.id.appbar_inner)
        val appbarTop = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar_top)
            ?: throw missingView(view, R.id.appbar_top)
        val btHome = ViewBindings.findChildViewById<TextView>(view, R.id.bt_home)
            ?: throw missingView(view, R.id.bt_home)
        // The result of this lookup and of the similar discarded ones below is never used. Each
        // acts only as a presence check, so a layout without that view fails here rather than
        // later.
        ViewBindings.findChildViewById<TextView>(view, R.id.bt_mosque)
            ?: throw missingView(view, R.id.bt_mosque)
        ViewBindings.findChildViewById<TextView>(view, R.id.bt_names)
            ?: throw missingView(view, R.id.bt_names)
        ViewBindings.findChildViewById<TextView>(view, R.id.bt_prayer)
            ?: throw missingView(view, R.id.bt_prayer)
        val btQibla = ViewBindings.findChildViewById<TextView>(view, R.id.bt_qibla)
            ?: throw missingView(view, R.id.bt_qibla)
        val btmCompLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btm_comp_layout)
            ?: throw missingView(view, R.id.btm_comp_layout)
        val btmSeperator = ViewBindings.findChildViewById<View>(view, R.id.btm_seperator)
            ?: throw missingView(view, R.id.btm_seperator)
        val btnCompasscamera = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_compasscamera)
            ?: throw missingView(view, R.id.btn_compasscamera)
        val btnDrawer = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_drawer)
            ?: throw missingView(view, R.id.btn_drawer)
        val btnInfo = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_info)
            ?: throw missingView(view, R.id.btn_info)
        val btnPrayerAdjust = ViewBindings.findChildViewById<View>(view, R.id.btn_prayer_adjust)
            ?: throw missingView(view, R.id.btn_prayer_adjust)
        val btnPremium = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.btn_premium)
            ?: throw missingView(view, R.id.btn_premium)
        val btnVibrate = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_vibrate)
            ?: throw missingView(view, R.id.btn_vibrate)
        val clToolbar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_toolbar)
            ?: throw missingView(view, R.id.cl_toolbar)
        val clVp = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_vp)
            ?: throw missingView(view, R.id.cl_vp)
        val constraintImages = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraint_Images)
            ?: throw missingView(view, R.id.constraint_Images)
        val coordinatorLayout = ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.coordinatorLayout)
            ?: throw missingView(view, R.id.coordinatorLayout)
        val drawerLayout = ViewBindings.findChildViewById<DrawerLayout>(view, R.id.drawerLayout)
            ?: throw missingView(view, R.id.drawerLayout)
        val frameMain = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_main)
            ?: throw missingView(view, R.id.frame_main)
        val imgCompassMargin = ViewBindings.findChildViewById<ImageView>(view, R.id.img_compass_margin)
            ?: throw missingView(view, R.id.img_compass_margin)
        val imgCtbrPrlx = ViewBindings.findChildViewById<ImageView>(view, R.id.img_ctbr_prlx)
            ?: throw missingView(view, R.id.img_ctbr_prlx)
        val ivSelection = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_selection)
            ?: throw missingView(view, R.id.iv_selection)
        val layoutAd = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layout_ad)
            ?: throw missingView(view, R.id.layout_ad)
        val layoutBtm = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_btm)
            ?: throw missingView(view, R.id.layout_btm)
        val layoutDatesmain = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_datesmain)
            ?: throw missingView(view, R.id.layout_datesmain)
        val llAddress = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_address)
            ?: throw missingView(view, R.id.ll_address)
        // The root itself must be a ConstraintLayout, otherwise this cast throws; it is passed to
        // the binding both as root and as mainLayout.
        val mainLayout = view as ConstraintLayout
        val navLayout = ViewBindings.findChildViewById<View>(view, R.id.navLayout)
            ?: throw missingView(view, R.id.navLayout)
        // Drawer items are searched inside navLayout, not the activity root, so their IDs only
        // have to be unique within the drawer.
        val btCalendar = ViewBindings.findChildViewById<TextView>(navLayout, R.id.bt_calendar)
            ?: throw missingView(navLayout, R.id.bt_calendar)
        val btnDarkmode = ViewBindings.findChildViewById<TextView>(navLayout, R.id.btn_darkmode)
            ?: throw missingView(navLayout, R.id.btn_darkmode)
        val btnLanguages = ViewBindings.findChildViewById<TextView>(navLayout, R.id.btn_languages)
            ?: throw missingView(navLayout, R.id.btn_languages)
        val btnMoreapp = ViewBindings.findChildViewById<TextView>(navLayout, R.id.btn_moreapp)
            ?: throw missingView(navLayout, R.id.btn_moreapp)
        val btnPrivacypolicy = ViewBindings.findChildViewById<TextView>(navLayout, R.id.btn_privacypolicy)
            ?: throw missingView(navLayout, R.id.btn_privacypolicy)
        val btnRateus = ViewBindings.findChildViewById<TextView>(navLayout, R.id.btn_rateus)
            ?: throw missingView(navLayout, R.id.btn_rateus)
        val btnRemoveads = ViewBindings.findChildViewById<TextView>(navLayout, R.id.btn_removeads)
            ?: throw missingView(navLayout, R.id.btn_removeads)
        val btnShareapp = ViewBindings.findChildViewById<TextView>(navLayout, R.id.btn_shareapp)
            ?: throw missingView(navLayout, R.id.btn_shareapp)
        val navConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(navLayout, R.id.constraintLayout)
            ?: throw missingView(navLayout, R.id.constraintLayout)
        ViewBindings.findChildViewById<ImageView>(navLayout, R.id.imageView)
            ?: throw missingView(navLayout, R.id.imageView)
        val imageView4 = ViewBindings.findChildViewById<ImageView>(navLayout, R.id.imageView4)
            ?: throw missingView(navLayout, R.id.imageView4)
        ViewBindings.findChildViewById<LinearLayout>(navLayout, R.id.linearLayout)
            ?: throw missingView(navLayout, R.id.linearLayout)
        ViewBindings.findChildViewById<LinearLayout>(navLayout, R.id.linearLayout2)
            ?: throw missingView(navLayout, R.id.linearLayout2)
        val ltMoreapps = ViewBindings.findChildViewById<LinearLayout>(navLayout, R.id.lt_moreapps)
            ?: throw missingView(navLayout, R.id.lt_moreapps)
        ViewBindings.findChildViewById<TextView>(navLayout, R.id.textView2)
            ?: throw missingView(navLayout, R.id.textView2)
        val textView3 = ViewBindings.findChildViewById<TextView>(navLayout, R.id.textView3)
            ?: throw missingView(navLayout, R.id.textView3)
        val txtVersion = ViewBindings.findChildViewById<TextView>(navLayout, R.id.txt_version)
            ?: throw missingView(navLayout, R.id.txt_version)
        val navLayoutBinding = NavLayoutBinding(
            btCalendar, btnDarkmode, btnLanguages, btnMoreapp, btnPrivacypolicy, btnRateus,
            btnRemoveads, btnShareapp, navConstraintLayout, imageView4, ltMoreapps, textView3, txtVersion
        )
        val navView = ViewBindings.findChildViewById<NavigationView>(view, R.id.navView)
            ?: throw missingView(view, R.id.navView)
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager)
            ?: throw missingView(view, R.id.pager)
        val sept = ViewBindings.findChildViewById<View>(view, R.id.sept)
            ?: throw missingView(view, R.id.sept)
        val tabLayoutView = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
            ?: throw missingView(view, R.id.tab_layout)
        val textView8 = ViewBindings.findChildViewById<TextView>(view, R.id.textView8)
            ?: throw missingView(view, R.id.textView8)
        val tvLocation = ViewBindings.findChildViewById<TextView>(view, R.id.tv_location)
            ?: throw missingView(view, R.id.tv_location)
        val txtHijriDateHome = ViewBindings.findChildViewById<TextView>(view, R.id.txt_hijri_date_home)
            ?: throw missingView(view, R.id.txt_hijri_date_home)
        val txtHomeDateGr = ViewBindings.findChildViewById<TextView>(view, R.id.txt_home_date_gr)
            ?: throw missingView(view, R.id.txt_home_date_gr)
        val uniformCompass = ViewBindings.findChildViewById<NativeAdView>(view, R.id.uniform_compass)
            ?: throw missingView(view, R.id.uniform_compass)
        // Arguments are positional and must follow the order of ActivityComMainBinding's
        // constructor parameters.
        binding = ActivityComMainBinding(
            mainLayout, appBarLayout, appbarInner, appbarTop, btHome, btQibla, btmCompLayout,
            btmSeperator, btnCompasscamera, btnDrawer, btnInfo, btnPrayerAdjust, btnPremium,
            btnVibrate, clToolbar, clVp, constraintImages, coordinatorLayout, drawerLayout,
            frameMain, imgCompassMargin, imgCtbrPrlx, ivSelection, layoutAd, layoutBtm,
            layoutDatesmain, llAddress, mainLayout, navLayoutBinding, navView, pager, sept,
            tabLayoutView, textView8, tvLocation, txtHijriDateHome, txtHomeDateGr, uniformCompass
        )
        setContentView(
            binding.root
        )

        mainViewModel.repository.logEvent("Qibla")
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        connectivityManager =
            getSystemService("connectivity") as ConnectivityManager
        // On API 28 and above the location flow starts at once: with permission it goes straight
        // to the settings check, and without it the permission dialog's onAllow runs the same
        // check.
        if (Build.VERSION.SDK_INT > 27) {
            if (PermissionUtils.hasLocationPermission(this)) {
                checkLocationSettings2(this) { mainViewModel.requestLocation() }
            } else {
                val dialog1 = LocationPermissionDialog(this).apply {
                    onAllow = { checkLocationSettings2(this@MainActivity) { mainViewModel.requestLocation() } }
                }
                dialog1.show()
            }
        } else {
            // Only on SDK 27 and below is this activity the default uncaught exception handler,
            // and uncaughtException prints and logs, then hands the error to the previous handler.
            // These devices skip the location prompt above and get their first location request
            // from onResume.
            previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
        // Enabled from the start and tied to this activity's lifecycle, so it replaces the default
        // finish-on-back behaviour.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!returnToHomeTab()) showTapAgainDialog()
            }
        }
        onBackPressedDispatcher.addCallback(
            this,  // lifecycleOwner
            backPressedCallback
        )
        // Posted so the collapse runs after the first layout, animated.
        binding.appBarLayout.post {
            binding.appBarLayout.setExpanded(false, true)
        }
        postToolbarState(false)
        // TextView marquee text scrolls only while the view is selected.
        binding.tvLocation.isSelected = true

        binding.selectionView.setOnClickListener { closeDrawer() }

        binding.btnDrawer.launchSafeKtx { binding.drawerLayout.open() }

        binding.btnPremium.launchSafeKtx { openPremium(this) }

        binding.btnInfo.launchSafeKtx { showCompassCalibration(null) }

        binding.btnCompasscamera.launchSafeKtx { checkForAppUpdate() }

        val repository = mainViewModel.repository
        repository.database.reference("textData").listen(
            TextDataListener(
                repository
            )
        )
        repository.database.reference("imageHadithBack").listen(
            HadithImageListener(
                repository, this
            )
        )

        // Hides the remove-ads button, more-apps row and premium button at start-up. A purchase
        // made later only hides the premium button and ad layout, through the isPremium observer
        // further down.
        if (isPremiumPurchased) {
            binding.navLayout.btnRemoveads.visibility = View.GONE
            binding.navLayout.ltMoreapps.visibility = View.GONE
            binding.btnPremium.visibility = View.GONE
        }
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.qible_direction)
        }
        // After the user has rated, the rate button leaves the drawer from the next onCreate on.
        ratingShown = tinyDB.getBoolean("Rating", false)
        if (ratingShown) {
            binding.navLayout.btnRateus.visibility = View.GONE
        }
        // Any availability result other than 0 shows the Play services dialog, and only while the
        // activity is still alive.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != 0 && isActivityAlive(this)) {
            AppUtils.showPlayServicesDialog(this)
        }
        // A lifecycle-bound observer. Each new location overwrites currentLocation and the
        // coordinates used by openMosqueMap, then starts reverse geocoding for the address line.
        mainViewModel.location.observe(this) { location ->
            currentLocation = location
            latitude = location.latitude
            longitude = location.longitude
            geocodeLocation(location)
        }


        //set layout of tabs
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        // The three tabs are added by hand first so that tabLayout.tabCount is 3 when the adapter
        // is built below.
        val tabs = tabLayout.newTab().setText(getString(R.string.compass))
        tabLayout.addTab(tabs)

        val tab2 = tabLayout.newTab().setText(getString(R.string.arrow))
        tabLayout.addTab(tab2)

        val tab3 = tabLayout.newTab().setText(getString(R.string.map))
        tabLayout.addTab(tab3)

        // The adapter gets the tab count (3) and the fragment list in compass, arrow, map order;
        // returnToHomeTab and the mediator titles assume that order.
        viewPagerAdapter = QiblaPagerAdapter(
            this,
            tabLayout.tabCount,
            listOf<Fragment>(
                compassFragment, mosqueFragment, prayerFragment
            ))

        binding.pager.adapter = viewPagerAdapter
        // A limit of 3 keeps all three pages created, so switching tabs never rebuilds a fragment;
        // visibility is signalled through onTabShown and onTabHidden.
        binding.pager.offscreenPageLimit =
            3
        // attach() rebuilds the tabs from the adapter, so the titles set in this lambda are the
        // ones shown.
        TabLayoutMediator(
            tabLayout, binding.pager
        ) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.compass)
                1 -> getString(R.string.arrow)
                else -> getString(R.string.map)
            }
        }.attach()

        // Reduce swipe sensitivity by scaling the touch slop of the pager's inner RecyclerView
        val recyclerViewField: Field =
            ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible =
            true
        val recyclerView: RecyclerView =
            recyclerViewField.get(binding.pager) as RecyclerView

        val touchSlopField: Field =
            RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop: Int =
            touchSlopField.get(recyclerView) as Int
        // For example a touch slop of 16 pixels becomes 80, so a horizontal drag must travel five
        // times as far before the pager takes it. If either private field is renamed,
        // getDeclaredField throws and onCreate fails.
        touchSlopField.set(recyclerView, touchSlop * 5)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.llAddress.launchSafeKtx {
            mainViewModel.requestLocation()
        }

        updateVibrateIcon()

        binding.btnVibrate.setOnClickListener {
            // The default is true, so the first tap on a fresh install stores false and switches
            // to the faded icon.
            tinyDB.putBoolean("isVibrate", !tinyDB.getBoolean("isVibrate", true))
            updateVibrateIcon()
        }

        // Inflated without a parent so the same view can be placed into each new tap-again
        // BottomSheetDialog.
        val ratingView = layoutInflater.inflate(R.layout.rating_dialog1, null)
        ratingDialogView = ratingView
        ratingNativeAd = ratingView!!.findViewById(R.id.uniform_rating)

        val namesButton = findViewById<TextView>(R.id.bt_names)
        val mosqueButton = findViewById<TextView>(R.id.bt_mosque)
        val prayerButton = findViewById<TextView>(R.id.bt_prayer)
        // The prayer button opens PlayNamesActivity with "play" false, and the names button opens
        // it with "play" true.
        prayerButton!!.launchSafeKtx {
            openNamesActivity(false)
        }
        namesButton!!.launchSafeKtx {
            openNamesActivity(true)
        }
        mosqueButton!!.launchSafeKtx {
            openMosqueMap()
        }
        binding.btHome.launchSafeKtx {
            showHomeFragment()
        }
        binding.btQibla.launchSafeKtx {
            returnToHomeTab()
        }


        calibrationState.value = false

        // When offline, ads wait for a network. onAvailable arrives off the main thread; the
        // first one unregisters the callback and calls loadNativeAds.
        if (AppUtils.isNetworkAvailable(this)) {
            loadNativeAds()
        } else {
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    runOnUiThread {
                        // onDestroy also clears this field, so an onAvailable that runs after
                        // destruction stops here and loads nothing.
                        val callback = networkCallback ?: return@runOnUiThread
                        networkCallback = null
                        connectivityManager.unregisterNetworkCallback(callback)
                        loadNativeAds()
                    }
                }
            }
            // API 24 and above follow the default network; older devices register a NetworkRequest
            // filtered by a capability instead.
            if (Build.VERSION.SDK_INT >= 24) {
                connectivityManager.registerDefaultNetworkCallback(
                    networkCallback!!
                )
            } else {
                val builder =
                    NetworkRequest.Builder()
                        .addCapability(12)
                        .build()
                connectivityManager.registerNetworkCallback(
                    builder,
                    networkCallback!!
                )
            }
        }
        // Uses the application context so the billing client does not hold on to this activity.
        // startConnection leads to onBillingReady, and onDestroy calls endConnection.
        inAppBillingHelper = BillingHelper(
            applicationContext,
            resources.getString(R.string.my_in_app_billingkey),
            this
        )
        inAppBillingHelper!!.startConnection()
        // Only a true value changes views. A later false does not bring back the premium button or
        // the ad layout.
        mainViewModel.isPremium.observe(this) { premium ->
            if (premium) {
                binding.btnPremium.visibility = View.GONE
                binding.layoutAd.visibility = View.GONE
            }
        }

        binding.navLayout.txtVersion.text = "2.7.18"
        // Passing false opens the in-app rating dialog rather than the Play review flow.
        binding.navLayout.btnRateus.launchSafeKtx { showRatingDialog(false) }
        // Most drawer entries here only close the drawer, which also tells the compass tab it is
        // visible again.
        binding.navLayout.btnMoreapp.launchSafeKtx { closeDrawer() }
        binding.navLayout.btnShareapp.launchSafeKtx { closeDrawer() }
        binding.navLayout.btnPrivacypolicy.launchSafeKtx { closeDrawer() }
        binding.navLayout.btnLanguages.launchSafeKtx { closeDrawer() }
        binding.navLayout.btCalendar.launchSafeKtx { closeDrawer() }
        binding.navLayout.btnRemoveads.launchSafeKtx { openPremium(this) }
        binding.navLayout.btnDarkmode.launchSafeKtx { closeDrawer() }
        val intent = intent
        if (intent != null){
            // An intent carrying "EveryDayNotification_Key" true opens the home fragment. Any
            // other intent goes through returnToHomeTab, which changes nothing while the back
            // stack is empty, as it is on a first launch.
            if (intent.getBooleanExtra("EveryDayNotification_Key", false)) {
                showHomeFragment()
            }else{
                returnToHomeTab()
            }
        }
        val updateHelper = AppUpdateHelper(this)
        val updateManager = updateHelper.appUpdateManager
        val appUpdateInfoTask = updateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Request code 11211 is the one onActivityResult checks for. The listener runs on
                // the main thread, so the flow starts from the UI thread.
                updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, 11211)
            }
        }
    }

    /**
     * Builds and connects a new client on every call, and disconnects it once the result arrives.
     * When the user can fix the settings, the
     * system dialog is shown and callback is not run on that path. Every other status, failures
     * included, runs callback directly.
     */
    fun checkLocationSettings2(context: Context, callback: () -> Unit) {
        val client = GoogleApiClient.Builder(context)
            .addApi(LocationServices.API)
            .build()
        client.connect()
        // The priority and the 10 s interval and 5 s fastest interval only describe the need to
        // the settings check; no location updates are requested here.
        val locationRequest = LocationRequest.create()
        locationRequest.setPriority(100)
        locationRequest.setInterval(10000L)
        locationRequest.setFastestInterval(5000L)
        val list = ArrayList<LocationRequest>()
        list.add(locationRequest)
        val builder1 = LocationSettingsRequest.Builder()
            .addAllLocationRequests(list)
            .setAlwaysShow(true)
            .build()

        val result = LocationServices.SettingsApi.checkLocationSettings(client, builder1)
        result.setResultCallback { settingsResult ->
            client.disconnect()
            val status = settingsResult.status
            if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    // The result comes back to onActivityResult with request code 10, which that
                    // method does not act on. onResume then requests a location, if there still is
                    // none, when "isAutoLocation" is on.
                    status.startResolutionForResult(this, 10)
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
            } else {
                callback()
            }
        }
    }

    /**
     * Slides the content down over 250 ms, guarded so that a call during either slide is dropped.
     * If layoutBtm has not been laid out yet, its height is 0 and nothing moves, which is why
     * loadNativeAds posts this call.
     */
    fun slideOutBottomLayout() {
        if (!isTopBannerAnimating && !isBottomBannerAnimating) {
            isTopBannerAnimating = true

            // Ensure the animation runs only once
            val startY: Float = 0f
            // Slides down by the bottom bar's height. For example, a layoutBtm height of 120
            // moves the content from offset 0 to offset 120.
            val endY: Float =
                binding.layoutBtm.height.toFloat()


            val outAnimation =
                TranslateAnimation(
                    0, 0f,  // X delta
                    0, 0f,  // Y delta
                    0, startY,  // Start Y position
                    0, endY // End Y position
                )
            outAnimation.duration = 250
            outAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    isTopBannerAnimating = false
                }
            })
            binding.slidingContent.startAnimation(
                outAnimation
            )

        }
    }

    /**
     * The flow: reset the banner LiveData, stop if premium, request the exit native ad for the
     * rating view when allowed, show the Qibla interstitial, then either fetch the main native
     * banner or show a preloaded one and slide the bottom layout out.
     */
    fun loadNativeAds() {
        // Set before the premium return, so observers see false even when no ad will be shown.
        ratingShownLiveData.value = false
        if (isPremiumPurchased) return
        val adView = ratingNativeAd
        if (adView != null && !isPremiumPurchased) {
            // A null config counts as allowed here, because null != false is true. The exit ad
            // also needs a live network and ratingShown true.
            if (mainViewModel.bannerConfig?.exitDialog_Native?.show != false && AppUtils.isNetworkAvailable(
                    this
                ) && ratingShown
            ) {
                val adLoader = AdLoader.Builder(this, getString(R.string.exit_native_admob))
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setMediaAspectRatio(MediaAspectRatio.LANDSCAPE)
                            .build()
                    )
                    .forNativeAd { nativeAd ->
                        populateNativeAd(nativeAd, adView)
                    }
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setVideoOptions(VideoOptions.Builder().build())
                            .build()
                    )
                    .withAdListener(object : AdListener() {})
                    .build()

                val adRequest = AdRequest.Builder().build()
                adLoader.loadAd(adRequest)
            }
        }
        // Runs on every call for non-premium users, before the banner checks and whether or not
        // the exit ad was requested.
        showQiblaBackInterstitial()
        // Only an explicit show == false stops here. A null config goes on.
        if (mainViewModel.bannerConfig?.main_nativeBanner?.show == false || isPremiumPurchased) return
        // When the view model holds no preloaded ad, loadNativeAd fetches one straight into
        // uniformCompass and the method returns. The placeholder, visibility and slide steps below
        // run only for a preloaded ad.
        val ad = mainViewModel.mainNativeAd ?: run {
            loadNativeAd(
                this,
                getString(R.string.native_banner_main),
                binding.uniformCompass, showAtStart = true
            ) {

            }
            return
        }

        if (mainViewModel.bannerConfig?.main_nativeBanner?.show != true || isPremiumPurchased) return

        populateNativeAd(
            ad,
            binding.uniformCompass
        )

        binding.adPlaceholder.visibility = View.GONE

        binding.layoutAd.visibility = View.VISIBLE

        ratingShownLiveData.value = true
        binding.uniformCompass.visibility = View.VISIBLE

        // Posted so layoutBtm has been measured before slideOutBottomLayout reads its height.
        binding.layoutAd.post {
            slideOutBottomLayout()
        }
    }

    /**
     * Skipped for premium users or an explicit show == false. A null config still shows the ad,
     * and the completion callback does nothing.
     */
    fun showQiblaBackInterstitial() {
        if (isPremiumPurchased) return
        if (mainViewModel.bannerConfig?.qiblaToHome_Interstitial?.show == false) return
        qiblaBackInterstitial?.showAd(getString(R.string.admob_qiblaback)) {

        }
    }

    /**
     * HomeFragment.isOpen stops a second home fragment from being stacked. The fragment replaces
     * frame_main's content and is pushed on the back stack, which is how returnToHomeTab and the
     * back press later detect and pop it.
     */
    fun showHomeFragment() {
        if (HomeFragment.isOpen) return

        // The commit is asynchronous, so backStackEntryCount rises only after the pending
        // transaction runs.
        supportFragmentManager.commit {
            replace(
                R.id.frame_main,
                HomeFragment(),
                null
            )
            addToBackStack(null)
        }

        val compassDrawable =
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_compass
            )
        binding.btQibla.setCompoundDrawablesWithIntrinsicBounds(
            null,
            compassDrawable,
            null,
            null
        )

        val compassDrawable1 =
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_home_selected
            )
        binding.btHome.setCompoundDrawablesWithIntrinsicBounds(
            null,
            compassDrawable1,
            null,
            null
        )

        binding.btQibla.setTextColor(ContextCompat.getColor(this, R.color.txt_gray))
        binding.btHome.setTextColor(ContextCompat.getColor(this, R.color.txt_blue))

        if (!isPremiumPurchased) {
            binding.homeOnlyView.visibility = View.VISIBLE
        }
        // INVISIBLE rather than GONE keeps the Qibla-only views' space in the layout;
        // returnToHomeTab makes them visible again.
        binding.qiblaOnlyView.visibility = View.INVISIBLE

        // All three pages are told they are hidden, because the pager stays alive under the home
        // fragment with its pages kept by the offscreen limit.
        compassFragment.onTabHidden()
        mosqueFragment.onTabHidden()
        prayerFragment.onTabHidden()


        postToolbarState(true)
        mainViewModel.repository.logEvent("HomeFragment")
    }

    /**
     * The event is flushed before the activity changes so it is sent even if this activity is
     * later destroyed.
     */
    fun openNamesActivity(isNamesButton: Boolean) {
        Events.tracker.track("AllahName_btnclicked")
        EventTracker.flush()
        val intent = Intent(
            this,
            PlayNamesActivity::class.java
        )
        intent.putExtra("play", isNamesButton)
        startActivity(intent)
    }

    /**
     * Sends whatever coordinates the last location left in the fields, 0.0 and 0.0 before any fix.
     */
    fun openMosqueMap() {
        Events.tracker.track("mosque_btnclicked")
        EventTracker.flush()
        val intent = Intent(
            this,
            MapWebViewActivity::class.java
        )
        intent.putExtra("lat", latitude)
        intent.putExtra("lng", longitude)
        startActivity(intent)
    }

    /**
     * A new UpdateChecker is created on each call, with an empty completion callback.
     */
    fun checkForAppUpdate() {
        val appUpdateManager1 =
            UpdateChecker(this)

        appUpdateManager1.check { }
    }

    /**
     * Fills the Gregorian and Hijri date lines for the current instant; onResume calls it so the
     * dates move on after the app has stayed in the background over a day change.
     */
    fun updateDateDisplay() {
        // Get current date
        val currentTimeMillis = System.currentTimeMillis()

        val locale = Locale.getDefault()
        val dateFormat =
            SimpleDateFormat("dd MMMM, yyyy", locale)
        val formattedDate = dateFormat.format(Date(currentTimeMillis))
        binding.txtHomeDateGr.text = formattedDate

        val calendar = Calendar.getInstance()

        val timeZone = calendar.timeZone

        // The Hijri calendar's own Calendar is set to now, and its first weekday is copied, before
        // compute() derives year, month and day.
        val uMalQura = HijriCalendar(timeZone, 2)

        uMalQura.calendar.timeInMillis = calendar.timeInMillis

        uMalQura.setFirstDay(calendar.firstDayOfWeek)
        uMalQura.compute()
        val hijriDate = HijriConverter.convert(
            this,
            uMalQura.year, uMalQura.month, uMalQura.day, mainViewModel.repository.hijriAdjustment()
        )

        // The converter's month is 1-based and hijriMonthName takes a 0-based index, so month 1
        // maps to index 0 and month 12 to 11.
        val monthName = hijriMonthName(this,
            hijriDate.month - 1)
        val hijriDate1 = "${hijriDate.day} $monthName, ${hijriDate.year}"
        binding.txtHijriDateHome.text = hijriDate1
    }

    /**
     * Shows only the first address line for the location. Any failure or an empty result leaves a
     * null text, which clears the address line.
     */
    fun geocodeLocation(latLng: Location) {
        val geocoder = Geocoder(
            this,
            Locale.getDefault()
        )
        // API 33 and above use the asynchronous listener overload; the listener may run off the
        // main thread, so the view update is posted to the UI thread.
        if (Build.VERSION.SDK_INT >= 33) geocoder.getFromLocation(
            latLng.latitude, latLng.longitude, 1
        ) { addresses ->
            runOnUiThread {
                binding.tvLocation.text = addresses.firstOrNull()?.getAddressLine(0)
            }
        }
        else lifecycleScope.launch(Dispatchers.IO) {
            // Older APIs use the blocking call on the IO dispatcher, and the result is applied
            // back on Main.
            val addresses = try {
                geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            } catch (e3: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                binding.tvLocation.text = addresses?.firstOrNull()?.getAddressLine(0)
            }
        }
    }

    /**
     * A missing "isVibrate" key reads as true, so the filled icon is the default.
     */
    fun updateVibrateIcon() {
        val iconResId = if (tinyDB.getBoolean("isVibrate", true)) {
            R.drawable.ic_vibration_filled
        } else {
            R.drawable.ic_vibration_fade
        }

        val drawable = ContextCompat.getDrawable(this, iconResId)
        binding.btnVibrate.setImageDrawable(drawable)
    }

    /**
     * A new BottomSheetDialog is built on each back press around the shared ratingDialogView.
     * Tapping its title dismisses the sheet and finishes the activity.
     */
    fun showTapAgainDialog() {
        val dialog =
            BottomSheetDialog(this)

        // A view can have only one parent; re-adding it while it is still attached to an earlier
        // sheet would throw IllegalStateException.
        if (ratingDialogView!!.parent != null) {
            (ratingDialogView!!.parent as ViewGroup).removeView(ratingDialogView)
        }
        dialog.setContentView(ratingDialogView!!)

        val window = dialog.window
        if (window != null) {
            val bounds =
                ScreenUtils.windowBounds(
                     this
                )
            val translucentLayer =
                GradientDrawable()

            val actualDialogBackground =
                GradientDrawable()
            actualDialogBackground.shape = GradientDrawable.RECTANGLE
            actualDialogBackground.setColor(
                Color.WHITE
            )

            val layers =
                arrayOf<Drawable>(
                    translucentLayer,
                    actualDialogBackground
                )
            val layerDrawable = LayerDrawable(
                layers
            )
            // The white layer starts bounds.height() pixels below the top. For example, with a
            // window height of 2000 the white layer begins 2000 px down.
            layerDrawable.setLayerInsetTop(1, bounds.height())

            window.setBackgroundDrawable(layerDrawable)
        }
        // If show() throws, the title below is still configured on the detached view.
        try {
            dialog.show()
        } catch (e3: Exception) {
            e3.printStackTrace()
        }

        val titleTextView =
            ratingDialogView!!.findViewById<View>(R.id.title) as TextView
        calibrationState.observe(
            this
        ) { }
        titleTextView.isAllCaps = true
        titleTextView.text = getString(R.string.tapagain)
        titleTextView.setTextSize(15f)
        titleTextView.maxLines = 1
        titleTextView.gravity = 17

        // Only the title is wired here, so tapping it is the exit path from the sheet.
        titleTextView.setOnClickListener {
            dialog.dismiss()
            this.finish()
        }
    }

    /**
     * Needs location permission; without it nothing happens. A null helper makes the method build
     * one, call itself with it, then release it. With a helper, the dialog shows when the device
     * reports a compass sensor (or the activity is not alive) and the user has not chosen "don't
     * show", which stores "showCalibration" false for good.
     */
    fun showCompassCalibration(dialogHelper: CalibrationHelper?) {
        if (PermissionUtils.hasLocationPermission(
                this
            )) {
            if (dialogHelper == null) {
                val newDialogHelper =
                    CalibrationHelper(this)
                showCompassCalibration(
                    newDialogHelper
                )
                newDialogHelper.release()
            } else if ((packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS) || !isActivityAlive(this)) &&
                tinyDB.getBoolean("showCalibration", true)) {


                val builder = MaterialAlertDialogBuilder(
                        this
                    )
                // A colour of 0 is fully transparent in ARGB, so only the inflated layout's own
                // background is visible.
                builder.setBackground(
                    ColorDrawable(0)
                )

                val dialogLayout = layoutInflater.inflate(R.layout.dailog_calibration, null)
                builder.setView(dialogLayout)

                val dialog = builder.create()
                dialog.show()

                val buttonOk = dialogLayout.findViewById<Button>(R.id.btn_ok)
                val buttonDontShow = dialogLayout.findViewById<Button>(R.id.btn_dontshow)

                buttonOk.setOnClickListener { dialog.dismiss() }

                buttonDontShow.setOnClickListener {
                    dialog.dismiss()
                    tinyDB.putBoolean("showCalibration", false)
                }
            }
        }

    }

    /**
     * Example trace: on the first call with no "isSkip" and calibration not skipped, the
     * calibration dialog shows. On a first call with "isSkip" true, nothing shows. Any later call
     * with calibrationShown still false shows RateUsDialog, but only when location permission or
     * network is missing. The helper is created and released on every call, whether used or not.
     */
    fun checkPermissionsAndDialogs() {
        val dialogHelper = CalibrationHelper(
            this
        )

        // Show motion sensor dialog if needed
        if (checkPermissionFlag && !packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS) && isActivityAlive(
                this
            )
        ) {
            // NoCompassSensorDialog.isShowing keeps a second copy from opening when this runs
            // again during the first call.
            try {
                if (!NoCompassSensorDialog.isShowing) NoCompassSensorDialog(
                    this
                ).show()
            } catch (e3: Exception) {
                e3.printStackTrace()
            }
        }

        // Read from getIntent, which still returns the launch intent after onNewIntent because
        // setIntent is never called.
        val isSkip = intent.getBooleanExtra("isSkip", false)

        // Enters only on the first call without "isSkip", or on any later call.
        if (!isSkip || !checkPermissionFlag) {
            when {
                !isSkip && checkPermissionFlag && mainViewModel.calibrationSkipped.value != true -> {
                    // First time: Show calibration
                    try {
                        calibrationShown = true
                        showCompassCalibration(
                            dialogHelper
                        )
                    } catch (e3: Exception) {
                        e3.printStackTrace()
                    }
                }
                !checkPermissionFlag && !calibrationShown -> {
                    calibrationShown = true
                    if (!PermissionUtils.hasLocationPermission(this) || !AppUtils.isNetworkAvailable(
                            this
                        )
                    ) {
                        try {
                            val rateusWithoutTap = RateUsDialog(
                                this
                            )
                            rateusWithoutTap.show()
                        } catch (e3: Exception) {
                            e3.printStackTrace()
                        }
                    }
                }
            }
        }

        // Cleared on every path, so all later calls can only reach the rate-us branch.
        checkPermissionFlag = false
        dialogHelper.release()
    }

    /**
     * True starts the Play in-app review flow; false opens the custom star dialog.
     */
    fun showRatingDialog(isLongPress: Boolean) {
        if (isLongPress) {
            // Stores "Rating" true after the launch completes or after the request fails, so the
            // drawer's rate button is hidden from the next onCreate.
            val onReviewFinished: () -> Unit = { tinyDB.putBoolean("Rating", true) }
            val context = applicationContext ?: this
            val manager =
                ReviewManagerFactory.create(context)
            // The Google Play services Task for the requesting flow
            val requestReviewFlow = manager.requestReviewFlow()
            // Add a complete listener to open the rating flow once the ReviewInfo object has been created
            requestReviewFlow.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The review flow is launched only from a successful request; launchReviewFlow
                    // completes whether or not the user actually rates.
                    manager.launchReviewFlow(this, task.result).addOnCompleteListener { onReviewFinished() }
                }
            }
            requestReviewFlow.addOnFailureListener(TaskExecutors.MAIN_THREAD) { onReviewFinished() }
            return
        }
        // Any exception while building the dialog is printed and swallowed, leaving no dialog.
        try {
            val bVar = MaterialAlertDialogBuilder(
                this
            ).create()

            val layoutView1 = layoutInflater.inflate(R.layout.rating_dialog_fancy, null)
            bVar.setView(layoutView1)
            bVar.show()
            val dialogRatingRatingBar = layoutView1.findViewById<DragRatingView>(R.id.dialog_rating_rating_bar)

            if (isLongPress) layoutView1.findViewById<TextView>(R.id.dialog_rating_button_negative)
                .setOnClickListener { bVar.dismiss()
            }
            else layoutView1.findViewById<TextView>(R.id.dialog_rating_button_negative).visibility = View.GONE
            layoutView1.findViewById<TextView>(R.id.dialog_rating_button_positive).setOnClickListener {
                bVar.dismiss()
            }

            dialogRatingRatingBar?.setCallback(RatingBarCallback(this, bVar, isLongPress))
        } catch (e3: Exception) {
            e3.printStackTrace()
        }

    }

    /**
     * layoutBtm is made visible before the slide starts, so a bar hidden earlier animates into
     * view.
     */
    fun slideInBottomLayout() {
        if (!isBottomBannerAnimating && !isTopBannerAnimating) {
            isBottomBannerAnimating = true

            // Mirror of slideOutBottomLayout: starts layoutBtm.height below its place and ends at
            // its place.
            val startY: Float = binding.layoutBtm.height.toFloat()
            val endY: Float = 0f

            val inAnimation =
                TranslateAnimation(
                    0, 0f,
                    0, 0f,
                    0, startY,
                    0, endY
                )
            inAnimation.duration = 250
            inAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    isBottomBannerAnimating = false
                }
            })
            binding.layoutBtm.visibility = View.VISIBLE
            binding.slidingContent.startAnimation(inAnimation)
        }
    }

    /**
     * Persists the purchase first, so a later onResume sees the same value. The LiveData update
     * then lets the isPremium observer hide the premium button and ad layout, and the premium
     * dialog is dismissed.
     */
    override fun onProductPurchased(productId: String) {
        tinyDB.putBoolean("inApp", true)
        isPremiumPurchased = true
        mainViewModel.isPremium.value = isPremiumPurchased // ✅ Notify LiveData observers
        val supportFragmentManager = supportFragmentManager
        ScreenUtils.dismissPremiumDialog(supportFragmentManager)
    }

    /**
     * Teardown runs before super: billing connection, any network callback still registered, then
     * the crash handler.
     */
    override fun onDestroy() {
        if (inAppBillingHelper != null) {
            inAppBillingHelper!!.endConnection()
        }
        // Non-null only while the callback registered in onCreate, when the device was offline,
        // is still registered.
        val callback = networkCallback
        if (callback != null) {
            connectivityManager.unregisterNetworkCallback(callback)
            networkCallback = null
        }
        // The handler is restored only if it is still this activity, so a handler installed after
        // it is not overwritten.
        if (Thread.getDefaultUncaughtExceptionHandler() === this) {
            Thread.setDefaultUncaughtExceptionHandler(previousExceptionHandler)
        }
        super.onDestroy()
    }

    /**
     * Routes a new intent the same way onCreate does: the notification extra opens home, anything
     * else returns to the Qibla tabs.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            if (intent.getBooleanExtra("EveryDayNotification_Key", false)) {
                showHomeFragment()
            }else{
                returnToHomeTab()
            }
        }
    }

    /**
     * Re-syncs premium state, which may have changed in another screen, refreshes the dates,
     * retries the location and, on the resume that follows onCreate only, the permission dialogs.
     */
    override fun onResume() {
        super.onResume()
        EventTracker.log()

        // Example: TinyDB holds true while the field is false, so isPremium becomes true and its
        // observer hides the ad views.
        if (isPremiumPurchased != tinyDB.getBoolean("inApp", false)) {
            val premium = tinyDB.getBoolean("inApp", false)
            mainViewModel.isPremium.value = premium
            isPremiumPurchased = premium
        }

        updateDateDisplay()

        // Keeps asking for a location on each resume until one has arrived, unless auto-location
        // has been switched off.
        if (currentLocation == null && tinyDB.getBoolean("isAutoLocation", true)) mainViewModel.requestLocation()


        // Skipped while the home fragment covers the tabs and on resumes after a pause.
        if (!HomeFragment.isOpen && !wasPaused) checkPermissionsAndDialogs()
        updateVibrateIcon()
        wasPaused = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful update result (11211) is handled; any other request or result code is
        // ignored here.
        if (requestCode == 11211 && resultCode == RESULT_OK) {
            val mModeController = appUpdateManager
            if (mModeController == null) checkForAppUpdate()
            else mModeController(requestCode, resultCode, data)
            Log.d("onActivityResult",
                "update button clicked")
        }
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    /**
     * Logs the error, then passes it to the earlier handler so its normal crash handling still
     * runs. When there was no earlier handler, logging is all that happens.
     */
    override fun uncaughtException(thread: Thread, e: Throwable) {
        e.printStackTrace()
        Log.e("uncaughtMain",  "uncaughtException: ${e.message}")
        previousExceptionHandler?.uncaughtException(thread, e)

    }

    /**
     * DEFAULT_FLAG seeds pendingState.
     */
    companion object {
        @JvmField
        val DEFAULT_FLAG = 0

        /**
         * The premium dialog opens only while the activity is alive, but the click is tracked and
         * flushed either way.
         */
        @JvmStatic
        fun openPremium(activity: MainActivity) {
            if (isActivityAlive(activity)) {
                AppUtils.showPremiumDialog(activity, activity.supportFragmentManager)
            }
            Events.tracker.track("premium_btnclicked")
            EventTracker.flush()
        }
    }
}

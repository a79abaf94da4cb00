/*
 * Hosts a two-page pager of calendar and event fragments with tabs, applies a stored language to
 * the activity's context, and shows ads only while the persisted "inApp" purchase flag is false.
 * onCreate builds the views, reads that flag, starts billing, and either shows ads at once when
 * the network is available or, for unpurchased users, registers a network callback instead.
 * Billing callbacks feed back into the same state: a completed purchase persists the flag, hides
 * the ad and premium views and dismisses open dialogs. onDestroy releases billing and unregisters
 * the callback only if one was registered.
 */
package qibla.compass.finddirection.hijricalendar.activities

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.k0_2
import androidx.fragment.app.l0_2

import com.google.android.material.tabs.TabLayoutMediator

import base.BaseActivity

import interstitial.InterstitialAdManager

import nativead.NativeAdLoader

import databinding.ActivityCalendarBinding

import billing.BillingListener
import billing.BillingManager
import billing.BillingTask

import fragments.CalendarFragment
import fragments.EventFragment

import tabs.TabTitleStrategy

import network.NetworkCallbackImpl

import utils.AdUtils

import calendar.CalendarClickListener
import calendar.CalendarPagerAdapter
import calendar.InterstitialCallback
import calendar.ConfigInitializer
import calendar.PrefsInitializer

import banner.BannerAdController

import display.WindowUtils

import dialogs.DialogUtils

import java.util.Locale

import qibla.compass.finddirection.hijricalendar.R

class CalendarActivity : BaseActivity(), BillingListener {
    lateinit var binding: ActivityCalendarBinding
    /**
     * Mirrors the "inApp" preference; it is set in onCreate and onProductPurchased, and once true
     * showAds returns without loading anything.
     */
    private var inAppPurchased: Boolean = false
    private var billingManager: BillingManager? = null
    /**
     * Stays null unless onCreate took the offline, unpurchased branch, so onDestroy uses it to
     * decide whether there is anything to unregister.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private lateinit var connectivityManager: ConnectivityManager
    private var interstitialManager: InterstitialAdManager? = null
    private val remoteConfigHolder = lazy(LazyThreadSafetyMode.NONE, ConfigInitializer(this, 0))
    /**
     * NONE mode does no locking on first access; the first read happens in attachBaseContext,
     * before onCreate runs.
     */
    private val tinyDbHolder = lazy(LazyThreadSafetyMode.NONE, PrefsInitializer(this, 0))
    private var calendarFragment: CalendarFragment? = null
    private var eventFragment: EventFragment? = null
    var adManager: BannerAdController? = null

    override fun onPurchaseHistoryRestored() {
    }

    override fun onBillingError() {
    }


    /**
     * The override carries only a locale, read from preferences with the device language as the
     * fallback, so a stored tag such as "ar" yields Locale.forLanguageTag("ar") for every resource
     * lookup. A null newBase gives a null context to super.
     */
    override fun attachBaseContext(newBase: Context?) {
        val newOverride = Configuration()
        newOverride.setLocale(
            Locale.forLanguageTag(
                tinyDbHolder.value.getString(
                    "Locale.Helper.Selected.Language",
                    Locale.getDefault().language
                )
            )
        )
        val context = newBase?.createConfigurationContext(newOverride)
        super.attachBaseContext(context)
    }

    private fun showAds() {
        if (inAppPurchased) return
        // Each ad is shown unless the remote config explicitly turns it off
        if (remoteConfigHolder.value.bannerConfig()?.calender_nativeBanner?.show != false) {
            // Inside run, this is the ad unit string, so the activity has to be named explicitly
            // as this@CalendarActivity.
            getString(R.string.native_banner_calendar).run {
                NativeAdLoader.loadNativeAd(
                    this@CalendarActivity,
                    this,
                    binding.mainUnifiedNativeBanner,
                    true,
                    k0_2(this@CalendarActivity, 0)
                )
            }
        }
        // If interstitialManager has not been created yet, the safe call skips the interstitial
        // silently.
        if (remoteConfigHolder.value.bannerConfig()?.calendar_interstitial?.show != false) {
            interstitialManager?.showInterstitial(
                getString(R.string.interstitial_names),
                InterstitialCallback(this@CalendarActivity, 0)
            )
        }

    }

    override fun onBillingInitialized() {
        billingManager?.let {
            // The task is handed both the manager and this activity as its listener.
            it.execute(BillingTask(it, this, 1))
        }

    }

    companion object {
        /**
         * Held in the companion object, so the count is shared by every instance for the life of
         * the process.
         */
        var interstitialShownCount = 0
    }

    override fun onProductPurchased(productId: String) {
        invalidateOptionsMenu()
        // The flag is persisted first, so any later onCreate starts in the purchased state and
        // skips ads.
        tinyDbHolder.value.putBoolean("inApp", true)
        inAppPurchased = true
        binding.adsContainer.visibility = View.GONE
        binding.btnPremium.visibility = View.GONE
        adManager?.destroy()
        val fm = supportFragmentManager
        DialogUtils.dismissAll(fm)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.configure(this)
        // The binding and interstitialManager must both exist before showAds runs further down,
        // because it uses both.
        binding = ActivityCalendarBinding.inflate(layoutInflater)
        interstitialManager = InterstitialAdManager("CalendarInterstitial", remoteConfigHolder.value.adSettings)
        overridePendingTransition(0, 0)
        setContentView(binding.root)
        calendarFragment = CalendarFragment().also {
            it.hostActivity = this
        }
        eventFragment = EventFragment()
        connectivityManager = getSystemService("connectivity") as ConnectivityManager
        onBackPressedDispatcher.addCallback(this, l0_2(this, 1))

        inAppPurchased = tinyDbHolder.value.getBoolean("inApp", false)

        if (calendarFragment != null && eventFragment != null) {
            with(binding) {
                vpCalander.adapter = CalendarPagerAdapter(
                    this@CalendarActivity,
                    mutableListOf(calendarFragment!!, eventFragment!!)
                )
                // With only two pages, a limit of 1 keeps both fragments created while the other
                // tab is visible.
                vpCalander.offscreenPageLimit = 1
                TabLayoutMediator(tabLayout, vpCalander, TabTitleStrategy(this@CalendarActivity, 19)).attach()
            }

        }

        binding.groupTopdates.setOnClickListener(CalendarClickListener(this, 0))
        binding.btnPremium.setOnClickListener(CalendarClickListener(this, 1))
        binding.btnBack.setOnClickListener(CalendarClickListener(this, 2))

        if (inAppPurchased)
            // INVISIBLE still reserves the button's layout space, whereas a purchase made during
            // this session uses GONE.
            binding.btnPremium.visibility = View.INVISIBLE
        billingManager =
            BillingManager(
                applicationContext,
                resources.getString(R.string.my_in_app_billingkey),
                this
            )
        billingManager?.initialize()


        // Purchased users who are offline register nothing, so networkCallback stays null for
        // them.
        if (AdUtils.isNetworkAvailable(this)) {
            showAds()
        } else {
            if (!inAppPurchased) {
                networkCallback =
                    NetworkCallbackImpl(this@CalendarActivity, 2)
                // On API 24 and above the callback follows the default network; older versions
                // register it against a built request.
                if (Build.VERSION.SDK_INT >= 24) {
                    connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
                } else {
                    connectivityManager.registerNetworkCallback(
                        NetworkRequest.Builder().addCapability(12).build(),
                        networkCallback!!
                    )
                }
            }
        }

    }

    override fun onDestroy() {
        billingManager?.release()
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback!!)
        }
        super.onDestroy()
    }


}

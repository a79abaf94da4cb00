/*
 * Shows a two-tab pager holding a CalendarFragment and a DatePickerFragment, with a banner and an
 * interstitial ad when neither the stored "inApp" flag nor "is_ads_removed" is set. onCreate
 * builds the layout, tabs, click listeners and config observer. It then calls showAds at once if a
 * network is available, or otherwise registers a default-network callback, which onDestroy
 * unregisters.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import com.google.android.material.tabs.TabLayoutMediator
import app.ads.AdConfigManager
import app.ads.AdLoadingSlot
import app.ads.manager.CallbackDispatcher
import app.ads.manager.FunctionObserverAdapter
import app.compass.ui.CalendarFragment
import app.compass.ui.DatePickerFragment
import app.geo.AdUtils
import app.geo.GeneralUtils
import app.geo.Utils2
import app.remote.config.SettingsViewModel
import qibla.compass.finddirection.hijricalendar.databinding.ActivityCalendarBinding
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.CalendarCallback
import app.ui.callbacks.CalendarClickListener
import app.ui.callbacks.CalendarTabsAdapter
import app.ui.callbacks.EdgeToEdgeActivity
import app.ui.callbacks.ServiceLookupLambda
import app.ui.callbacks.NetworkCallback
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import com.belrivio.firebase.utils.TinyDB
import org.koin.androidx.viewmodel.ext.android.viewModel

class CalendarActivity : EdgeToEdgeActivity() {

    companion object {
        /**
         * Kept in the companion object, so every instance shares one value for as long as the
         * process lives.
         */
        var displayCount = 0
    }

    lateinit var binding: ActivityCalendarBinding

    lateinit var connectivityManager: ConnectivityManager
    /**
     * Stays null unless onCreate registered it, which lets onDestroy skip unregistering.
     */
    var networkCallback: NetworkCallback? = null

    var firstFragment: CalendarFragment? = null
    var secondFragment: DatePickerFragment? = null

    /**
     * Read once in onCreate and never refreshed while the activity lives.
     */
    var isInApp: Boolean = false

    val appPrefs by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookupLambda(this, 1))
    /**
     * Each read casts this to TinyDB.
     */
    val adsPrefs by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookupLambda(this, 0))
    val viewModel: SettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        GeneralUtils.setupActivity(this)
        binding = ActivityCalendarBinding.inflate(layoutInflater)

        overridePendingTransition(0, 0)
        setContentView(binding.root)
        // Runs only on API 35 and above; the add button's top margin is set to the status bar
        // height so the button sits below the bar.
        if (Build.VERSION.SDK_INT > 34) {
            binding.apply {
                applySystemBarsPadding(root)
                val params = add.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = Utils2.getStatusBarHeight(this@CalendarActivity)
                add.layoutParams = params
            }
        }

        // The fragment gets its host reference before the pager adds it.
        firstFragment = CalendarFragment().apply { hostActivity = this@CalendarActivity }
        secondFragment = DatePickerFragment()

        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))

        isInApp = (adsPrefs as TinyDB).getBoolean("inApp", false)


        // Both fields were just assigned non-null values, so this block always runs.
        if (firstFragment != null && secondFragment != null) {
            binding.viewPager.apply {
                adapter = CalendarTabsAdapter(
                    activity = this@CalendarActivity,
                    list = listOf(
                        firstFragment!!,
                        secondFragment!!,
                    )
                )
                // With only two pages, a limit of 1 keeps both fragments created while the user
                // switches tabs.
                offscreenPageLimit = 1
            }

            // TabLayoutMediator requires the pager's adapter to be set before attach, which is why
            // the adapter block comes first.
            TabLayoutMediator(binding.tabLayout, binding.viewPager, CallbackDispatcher(3, this)).attach()
        }


        binding.chat.setOnClickListener(
            CalendarClickListener(
                this,
                0
            )
        )
        binding.add.setOnClickListener(CalendarClickListener(this, 1))

        viewModel.dataRepo.configLiveData.observe(this, FunctionObserverAdapter(0, CalendarCallback(this, 0)))

        // If the device is offline and ads are turned off, no callback is registered and
        // networkCallback stays null.
        if (GeneralUtils.isNetworkAvailable(this)) {
            showAds()
        } else if (!isInApp && !(adsPrefs as TinyDB).getBoolean("is_ads_removed")) {
            // Wait for a connection before loading ads
            networkCallback = NetworkCallback(0, this)
            connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
        }
    }

    override fun onDestroy() {
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        super.onDestroy()
    }

    fun showAds() {
        // This repeats the flag check from onCreate, so the method returns early whenever either
        // flag is set, no matter which path calls it.
        if (isInApp || (adsPrefs as TinyDB).getBoolean("is_ads_removed")) {
            return
        }

        AdUtils.showBanner(
            this,
            AdConfigManager.CALENDAR_BANNER_AD,
            binding.adFrame,
            binding.adConsent,
            adSize = AdLoadingSlot.BANNER
        )

        AdUtils.showInterstitial(
            this,
            AdConfigManager.CALENDAR_INTER_AD,
            this,
        )
    }
}

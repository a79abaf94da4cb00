/*
 * Decides whether ads are requested and shows banners and interstitials through
 * AdManager2.adManager. Each show method first asks isOnline, whose true result skips the request:
 * showBanner then hides the container and runs the no-ad callback, showInterstitial does nothing
 * more, and showInterstitialAndFinish runs afterFinish at once. Banner placement is read from a
 * Firebase Remote Config JSON string keyed by the slot name, picks one of up to three containers,
 * and hides the others. Interstitial slots are looked up in adManager.interAds by name, falling
 * back to the slot passed in.
 */
package app.geo

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.ads.AdConfigManager
import app.ads.AdLoadingSlot
import app.ads.AdManager2
import app.ads.BannerFallbackCallback
import app.ads.CallbackAction
import app.ads.isPremiumUser
import app.ads.manager.AppDataRepository
import app.callbacks.ActionRunnable
import app.lorrono.HomeActionLambda
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.koin.core.component.KoinComponent

object AdUtils : KoinComponent {

    /**
     * The lazy delegate defers the Koin lookup until first use, and the lock makes concurrent
     * first calls share one instance; only isRussianRegion reads it.
     */
    private val appDataRepository: AppDataRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    // A true result means the ad request is skipped.
    fun Context.isOnline(): Boolean {
        // Premium users always get true. Otherwise a null capability set falls through to true, a
        // transport other than cellular, Wi-Fi or ethernet returns true, and for those three the
        // result is whatever isRussianRegion returns.
        if (!isPremiumUser(this)) {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            networkCapabilities?.let {
                if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                } else if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                } else if (it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                } else {
                    return true
                }
                return isRussianRegion()
            }
        } else {
            return true
        }
        return true
    }

    /** [isOnline] in the call form callers use: AdUtils.isOnline(context). */
    @JvmName("isOnlineFor")
    fun isOnline(context: Context): Boolean = context.isOnline()

    /** [isSlotEnabled] under the name the splash uses. */
    fun isAdReady(slot: AdConfigManager): Boolean = isSlotEnabled(slot)

    /**
     * Asks about the config registered under the slot's name in interAds when there is one, else
     * about the passed slot as given.
     */
    fun isSlotEnabled(slot: AdConfigManager): Boolean {
        val adManager = AdManager2.adManager
        val actual = adManager.interAds.get(slot.name)?.adConfigManager ?: slot
        return adManager.isAdReady(actual)
    }

    fun isRussianRegion(): Boolean {
        try {
            // A thrown exception, a null config or a null region model all give false, so only a
            // region exactly equal to "ru" gives true.
            val config = appDataRepository.getBannerConfig()
            val isRu = if (config != null) {
                config.regionModel?.region == "ru"
            } else {
                false
            }
            return isRu
        } catch (e: Throwable) {
            return false
        }

    }

    fun showBanner(
        lifecycleOwner: LifecycleOwner,
        slot: AdConfigManager,
        firstChoice: ViewGroup?,
        secondChoice: FrameLayout? = null,
        thirdChoice: FrameLayout? = null,
        adSize: AdLoadingSlot,
        adCallback: (() -> Any?)? = null,
        noAdCallback: HomeActionLambda? = null
    ) {
        val requestedPlacement = getPlacement(slot)
        // CENTER always uses firstChoice; TOP and BOTTOM prefer their own container but fall back
        // to firstChoice, e.g. BOTTOM with thirdChoice null shows in firstChoice.
        var targetContainer: ViewGroup? = when (requestedPlacement) {
            AdPlacement.CENTER -> firstChoice
            AdPlacement.TOP -> secondChoice ?: firstChoice
            AdPlacement.BOTTOM -> thirdChoice ?: firstChoice
        }
        // The check is by identity, so a view passed twice and chosen as target stays visible.
        listOfNotNull(firstChoice, secondChoice, thirdChoice).filter { it !== targetContainer }.forEach { container ->
            container.visibility = View.GONE
        }
        // With no container to use, the call ends here and neither callback runs.
        val container = targetContainer ?: return
        val context = container.context
        val isFullscreenShown = Ref.BooleanRef()
        val adAction = OneShotCallback(isFullscreenShown, adCallback, 0)
        val noAdAction = OneShotCallback(isFullscreenShown, noAdCallback, 2)
        // A true result hides the chosen container and runs only the no-ad callback.
        if (context.isOnline()) {
            slot.name
            container.visibility = View.GONE
            noAdAction.invoke()
            return
        }
        // The ad goes into the container itself when it is a FrameLayout; otherwise into a direct
        // child FrameLayout tagged qibla_ad_frame, which is created full-width and wrap-height and
        // added if absent, so repeated calls reuse one frame.
        val frame: FrameLayout = container as? FrameLayout
            ?: (0 until container.childCount)
                .map { container.getChildAt(it) }
                .filterIsInstance<FrameLayout>()
                .firstOrNull { it.tag == "qibla_ad_frame" }
                ?: FrameLayout(container.context).apply {
                    tag = "qibla_ad_frame"
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    container.addView(this)
                }
        container.visibility = View.VISIBLE
        // Uses equals, so a TOP or BOTTOM request that fell back to firstChoice counts as CENTER.
        val actualPlacement = if (container == firstChoice) AdPlacement.CENTER else requestedPlacement
        slot.name
        adSize.name
        actualPlacement.name.lowercase()
        if (actualPlacement != requestedPlacement) {
            requestedPlacement.name.lowercase()
        }
        val adManager = AdManager2.adManager

        isRussianRegion()
        // The same adAction and noAdAction objects are handed to several callbacks; which of them
        // fires is decided inside showBannerAd.
        adManager.showBannerAd(
            lifecycleOwner,
            slot,
            frame,
            adSize,
            SecondaryActionRunnable(slot, adAction, 0),
            StringCallback(slot, 1),
            VisibilityAction(frame, slot, adAction, container, noAdAction),
            SecondaryActionRunnable(slot, adAction, 1),
            BannerFallbackCallback(frame, slot, adAction, container, noAdAction)
        )
    }

    fun getPlacement(slot: AdConfigManager): AdPlacement {
        // Maps the trimmed, lowercased ad_placement field to TOP or BOTTOM, e.g. {"ad_placement":"
        // Top "} gives TOP; a blank value, any other text or a parse failure gives CENTER.
        return try {
            val value = FirebaseRemoteConfig.getInstance().getString(slot.name)
            if (value.isBlank()) AdPlacement.CENTER
            else when (JSONObject(value).optString("ad_placement").trim().lowercase()) {
                "top" -> AdPlacement.TOP
                "bottom" -> AdPlacement.BOTTOM
                else -> AdPlacement.CENTER
            }
        } catch (e: Throwable) {
            AdPlacement.CENTER
        }
    }

    fun showInterstitial(
        lifecycleOwner: LifecycleOwner,
        slot: AdConfigManager,
        context: Context?,
    ) {
        // A null context skips the isOnline check, so the load still goes ahead.
        if(context != null && context.isOnline())
            slot.name
        else {
            AdManager2.adManager.apply {
                // The slot's config is marked as type "inter" before the load is started.
                slot.adConfig.setAdType("inter")
                loadAd(
                    lifecycleOwner,
                    slot,
                    TaskRunnable(slot, 1),
                    StringCallback(slot, 2),
                    TaskRunnable(slot, 2),
                    )
            }
        }
    }

    fun showInterstitialAndFinish(
        activity: Activity,
        slot: AdConfigManager,
        action: CallbackAction?,
        afterFinish: () -> Any?,
    ){
        if (activity.isOnline()) {
            slot.name
            afterFinish.invoke()
        } else {
            val hasFinished = Ref.BooleanRef()
            // afterFinish gets its own fresh flag here and the same wrapper is passed to both
            // onClosed and onNotShown.
            val finish = OneShotCallback(hasFinished, afterFinish, 1)

            AdManager2.adManager.apply {
                // onShown uses the imported app.callbacks ActionRunnable, while onClosed and
                // onNotShown use the app.geo class of the same name.
                showAd(
                    activity,
                    interAds.get(slot.name)?.adConfigManager ?: slot,
                    onShown = ActionRunnable(7, slot, action),
                    onClosed = app.geo.ActionRunnable(slot, finish, 0),
                    onNotShown = app.geo.ActionRunnable(slot, finish, 1),
                )
            }
        }
    }

}

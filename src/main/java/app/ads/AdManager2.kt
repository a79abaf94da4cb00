package app.ads

import android.app.Application
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import org.koin.core.context.GlobalContext
import qibla.compass.finddirection.hijricalendar.Appdelegate

/**
 * The app's AdManager: adds banner and native slots to the full-screen ones. A slot whose adType
 * is "native" loads a native ad (falling back to a banner when its config says so); any other slot
 * loads a banner. Loads wait until the ads SDK has started (see registerAdLoadCallback).
 */
class AdManager2 : AdManager() {

    fun showBannerAd(
        lifecycleOwner: LifecycleOwner,
        adConfigManager: AdConfigManager,
        container: FrameLayout?,
        adSize: AdLoadingSlot,
        onShown: (() -> Any?)?,
        onError: ((Any?) -> Any?)?,
        onDenied: (() -> Any?)?,
        onLoaded: (() -> Any?)?,
        onFallback: (String) -> Unit
    ) {
        val shown: () -> Unit = { onShown?.invoke() }
        val denied: () -> Unit = { onDenied?.invoke() }
        // A failed load reports its message, then onFallback keeps an ad already shown or hides the
        // container.
        val error: (String) -> Unit = { message ->
            onError?.invoke(message)
            onFallback(message)
        }
        val action: (Unit) -> Unit = if (adConfigManager.adConfig.adType == "native") {
            NativeAdLoadAction(
                adConfigManager, denied, this, container, lifecycleOwner, shown, adSize,
                { onLoaded?.invoke() }, error, error
            )
        } else {
            BannerLoadAction(adConfigManager, denied, container, lifecycleOwner, this, shown, error)
        }
        registerAdLoadCallback(adConfigManager, lifecycleOwner.toLiveData(action))
    }

    companion object {
        /** The one manager the app's screens use, on the application Koin was started with. */
        @JvmStatic
        val adManager: AdManager2 by lazy {
            AdManager2().apply { application = GlobalContext.get().get<Application>() as Appdelegate }
        }

        /** Set once the ads SDK has started; loads asked for before that wait for it. */
        @Volatile
        @JvmStatic
        var isAdMobInitializationComplete = false

        /** Whether ad events are sent to analytics. */
        @JvmStatic
        var isFirebaseEventEnabled = true
    }
}

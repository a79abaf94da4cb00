/*
 * Decides whether ads may show, queues ad-load callbacks until AdManager2 reports mobile ads
 * initialization as complete, and builds the loading views shown around ads.
 * registerAdLoadCallback and notifyPendingAdLoads share pendingAdLoads: a callback registered
 * before the flag is set waits there under its config name, and notifyPendingAdLoads later
 * delivers Unit to each waiting entry that still has active observers, then empties the map.
 * showLoadingDialog shows a full-screen dialog and runs a ValueAnimator for the configured time
 * before handing over to onDismissed, while showLoadingPlaceholder fills a container with a
 * grayed, static shimmer copy of a layout. Network, premium, debuggable and logging helpers
 * support these paths.
 */
@file:JvmName("AdUtilsKt")

package app.ads

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.G_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import animation.AnimatorHolder
import animation.ProgressUpdateListener
import app.ads.manager.FunctionObserverAdapter
import app.compass.ui.ShowDialogListener
import app.ui.callbacks.DialogDismissListener
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.firebase.analytics.FirebaseAnalytics
import com.hm.shared.AdConfig
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import listeners.AnimationEndListener
import loading.LoadingStateUtils
import views.ViewGroupIterator

/**
 * Keyed by AdConfigManager.name, so a second registration under the same name before
 * initialization replaces the first. A ConcurrentHashMap iterator does not throw
 * ConcurrentModificationException, so entries can be added while notifyPendingAdLoads walks the
 * map.
 */
internal val pendingAdLoads = ConcurrentHashMap<String, G_2<Unit>>()

/**
 * Any one of three conditions hides ads. The checks short-circuit in order, so the network is only
 * queried for non-premium users.
 */
internal fun shouldHideAds(application: Application, adConfig: AdConfig): Boolean {
    return isPremiumUser(application) || !hasValidInternet(application) || !adConfig.isAdShow
}

internal fun registerAdLoadCallback(
    adConfigManager: AdConfigManager,
    onAdLoadFunBlock: G_2<Unit>,
) {
    // Once initialization is complete the callback runs at once on the calling thread. Before that
    // it is parked until notifyPendingAdLoads runs.
    if (AdManager2.isAdMobInitializationComplete) {
        onAdLoadFunBlock.k(Unit)
    } else {
        pendingAdLoads[adConfigManager.name] = onAdLoadFunBlock
    }
}

//************************************* Lifecycle Callbacks **************************************//

internal fun observeLifecycle(container: FrameLayout?, lifecycleOwner: LifecycleOwner) {
    // The observer is built with the Ref that will hold it, so it can reach its own instance after
    // construction.
    val lifecycleObserverRef = Ref.ObjectRef<AdViewLifecycleObserver>()
    lifecycleObserverRef.element = AdViewLifecycleObserver(container, lifecycleObserverRef, lifecycleOwner)

    lifecycleOwner.lifecycle.apply {
        removeObserver(lifecycleObserverRef.element)
        addObserver(lifecycleObserverRef.element)
    }
}

//*********************************** Utilities **************************************************//

internal fun resolveAdId(context: Context, adId: Any?): String =
    when (adId) {
        is Int -> context.getString(adId) // string resource id
        is String -> adId // already readable string
        else -> ""
    }


/**
 * Both branches divide by the system density, so containerWidth is read as pixels and 0 means the
 * full screen width. For example, 1080 px at density 2.75 gives 392.7 dp, which toInt truncates to
 * 392.
 */
internal fun getAdSize(application: Application, containerWidth: Int = 0): r3.a_2 {
    val screenWidthDp =
        (if (containerWidth == 0) {
            Resources.getSystem().displayMetrics.widthPixels
        } else {
            containerWidth
        }) / Resources.getSystem().displayMetrics.density
    return R7.l_2.b(application, screenWidthDp.toInt(), 0)
}

/**
 * The infix `and` binds tighter than `!=`, so this masks the flags first and is true whenever the
 * FLAG_DEBUGGABLE bit is set.
 */
internal fun Context.isDebuggable(): Boolean = 0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE

/**
 * Any of the checks below can fail. A missing active network or missing capabilities returns false
 * at once, and querying them needs the ACCESS_NETWORK_STATE permission.
 */
internal fun hasValidInternet(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

    // A network reached only over a transport outside this list, such as USB, counts as having no
    // internet.
    val hasTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

    val isInternetCapable = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

    // VALIDATED is set only after the system has confirmed real internet access, so a captive
    // portal or a Wi-Fi link with no upstream returns false here.
    val isValidated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

    return hasTransport && isInternetCapable && isValidated
}

/**
 * A missing "is_premium" key in the default preferences counts as not premium.
 */
fun isPremiumUser(context: Context): Boolean {
    val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
    return sharedPref.getBoolean("is_premium", false)
}

//*********************************** Kotlin Specific ********************************************//

internal fun isShowingAd(frameLayout: FrameLayout?): Boolean {
        // A null or empty container is never treated as showing an ad.
        val container = frameLayout ?: return false
        if (container.childCount <= 0) return false
        val adView = container.getChildAt(0) ?: return false

        // Only the first child is checked, and any later children are ignored.
        val isAdView = adView is z3.k || adView is r3.b_2
        // The diagnostic is logged only in debuggable builds, while the result is returned either
        // way.
        if (isAdView && adView.context.isDebuggable()) {
            Log.d(
                "NativeAdLoaderX",
                "isShowingLiveAd: container already holds ${adView.javaClass.simpleName} -> skipping removeAllViews()"
            )
        }
        return isAdView
    }

//*********************************** Extensions *************************************************//

internal fun LifecycleOwner.toLiveData(listener: (Unit) -> Unit): G_2<Unit> = bindToLifecycle(this, listener)

/** The same as bindToLifecycle, for the loaders that take a MutableLiveData. */
@Suppress("UNCHECKED_CAST")
internal fun <T> bindToLifecycleMutable(owner: LifecycleOwner, listener: (T) -> Unit): MutableLiveData<T> =
    MutableLiveData<T>().also { g ->
        g.observe(owner, FunctionObserverAdapter(1, listener as (Any?) -> Unit))
    }

/** A live data whose values reach listener while owner is at least started. */
@Suppress("UNCHECKED_CAST")
internal fun <T> bindToLifecycle(owner: LifecycleOwner, listener: (T) -> Unit): G_2<T> =
    G_2<T>().also { g ->
        g.e(owner, FunctionObserverAdapter(1, listener as (Any?) -> Unit))
    }

internal fun showLoadingDialog(
    adConfig: AdConfig,
    isPossibleToLoadAd: Boolean,
    activity: Activity,
    @LayoutRes layout: Int,
    onDismissed: () -> Unit,
    onDismissCallback: ((Boolean) -> Unit)?,
): Dialog? {
    // If any condition fails, onDismissed runs immediately and no dialog is returned. A finishing or
    // destroyed activity always takes this path.
    return if (adConfig.isShowLoadingBeforeAd &&
        isPossibleToLoadAd &&
        !activity.isFinishing &&
        !activity.isDestroyed
    ) {
        // The Ref is filled before LoadingDialogObserver is created, so the observer can always
        // reach the shown dialog through it.
        val dialogRef = Ref.ObjectRef<Dialog?>()
        val loadingDialog =
            Dialog(activity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                // The dialog cannot be closed with the back key or an outside touch. It stays
                // until code dismisses it.
                setCancelable(false)
                setContentView(layout)
                window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                setOnShowListener(ShowDialogListener(1, onDismissCallback))
                setOnDismissListener(DialogDismissListener(3, onDismissCallback))
                show()
            }
        dialogRef.element = loadingDialog

        val animatorRef = Ref.ObjectRef<AnimatorHolder>()
        LoadingStateUtils.setLoading(activity, true)

        val lifecycleObserver = LoadingDialogObserver(animatorRef, activity, dialogRef)

        // An activity that is not a LifecycleOwner gets no lifecycle observer. The animation still runs and
        // still ends in onDismissed.
        val lifecycle = (activity as? LifecycleOwner)?.lifecycle

        lifecycle?.removeObserver(lifecycleObserver)

        // Runs the loading animation for the configured time, then hands over to onDismissed
        val loadingTimeInMs = adConfig.beforeAdLoadingTimeInMs
        val animatorHolder = AnimatorHolder()
        // The end action receives the lifecycle and the observer together with onDismissed and the
        // activity.
        animatorHolder.onEnd = CallbackAction(0, onDismissed, activity, lifecycle, lifecycleObserver)
        val animator = ValueAnimator.ofInt(0, loadingTimeInMs.toInt())
        animator.duration = loadingTimeInMs
        animator.addUpdateListener(ProgressUpdateListener())
        animator.addListener(AnimationEndListener(4, animatorHolder))
        animatorHolder.animator = animator
        animator.start()
        // The holder is stored only after start(), so the observer sees a null animatorRef until
        // this line.
        animatorRef.element = animatorHolder

        // The observer is added last, so lifecycle callbacks find both dialogRef and animatorRef
        // already set.
        lifecycle?.addObserver(lifecycleObserver)

        dialogRef.element
    } else {
        // On this path onDismissed runs synchronously on the caller's thread, before the method
        // returns null.
        onDismissed.invoke()
        null
    }
}

// For Showing Shimmer Placeholder
internal fun showLoadingPlaceholder(application: Application, nativeAdView: FrameLayout?, layout: Int) = with(application) {
    // A null container does nothing and returns null.
    nativeAdView?.let { container ->
        container.removeAllViews()  // Removed all previous views

        // Inflating without a parent drops the root's layout params from the XML, so the
        // ShimmerFrameLayout decides its size.
        val view = LayoutInflater.from(this).inflate(layout, null as ViewGroup?, false)

        if (view != null) {
            // A non-ViewGroup root produces an empty iterator, so nothing in it is grayed.
            val iterator: Iterator<View> =
                if (view !is ViewGroup) emptyList<View>().iterator() else ViewGroupIterator(view)

            iterator.forEach { child ->
                when {
                    // Leaf views turn gray, and ImageViews also lose their drawable so only the
                    // gray block shows.
                    child !is ViewGroup -> {
                        child.setBackgroundColor(Color.GRAY)
                        if (child is ImageView) {
                            child.setImageDrawable(null)
                        }
                    }
                    // Among view groups, only MediaView and ConstraintLayout are grayed, and every
                    // other group keeps its own background.
                    child is MediaView -> child.setBackgroundColor(Color.GRAY)
                    child is ConstraintLayout -> child.setBackgroundColor(Color.GRAY)
                }
            }

            container.addView(ShimmerFrameLayout(this).apply {
                addView(view)

                setShimmer(
                    Shimmer.ColorHighlightBuilder()
                        .setBaseColor(Color.GRAY)
                        .setHighlightColor(Color.WHITE)
                        .build()
                )
                // stopShimmer followed by showShimmer(false) leaves the shimmer overlay visible
                // but not animating.
                stopShimmer()
                showShimmer(false)
            })
        }
    }
}

//*************************************** Functions **********************************************//

internal suspend fun notifyPendingAdLoads() {
    // Iterate through pending load actions
    val iterator = pendingAdLoads.iterator()

    // Entries put in after the iterator has passed their slot may be missed, and clear() below
    // then drops them without running.
    while (iterator.hasNext()) {
        val action = iterator.next()

        // Entries with no active observer are skipped and only removed by clear().
        if (action.value.hasActiveObservers()) {
            action.value.k(Unit)
            // Each delivered entry adds 2.5 s of suspension, so three active entries keep this
            // call suspended for about 7.5 s.
            delay(2500)
        }
    }

    pendingAdLoads.clear()
}

internal fun logError(message: String, tag: String = "-->"): Int = Log.e(tag, message)

internal fun logDebug(message: String, tag: String = "-->"): Int = Log.d(tag, message)

internal fun logMessage(message: String): Int = Log.d("-->", message)

internal fun logWithTag(message: String, tag: String): Int = Log.d(tag, message)

/**
 * The event is sent only while AdManager2.isFirebaseEventEnabled is set. Debuggable builds log the
 * send or the suppression either way, and the bundle defaults to empty.
 */
internal fun Context.logAnalyticsEvent(name: String, bundle: Bundle = Bundle()) {
    if (AdManager2.isFirebaseEventEnabled) {
        FirebaseAnalytics.getInstance(this).logEvent(name, bundle)
        if (isDebuggable()) {
            Log.d("FireBase_Analytics", "track: $name")
        }
    } else {
        if (isDebuggable()) {
            Log.d("FireBase_Analytics", "suppressed: $name (isFirebaseEventEnabled=false)")
        }
    }
}

/*
 * Implements many listener and callback interfaces in one class, so one constructor call can stand
 * in for any of them. The constructor fixes a kind and a target; each override casts the target to
 * the type that callback needs and forwards its arguments, mostly to a static helper on that type.
 * Overrides serving several uses branch on kind with an else branch for unlisted kinds; the rest
 * ignore kind. The casts run only when a callback fires, so a mismatched kind and target fails
 * then with ClassCastException, not at construction.
 */
package app.ads.manager

import S.B0_2
import S.C0_2
import S.D0_2
import S.F0_2
import S.V_2
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpCallback
import androidx.webkit.WebViewStartUpResult
import app.callbacks2.MultiActionLambda
import app.ads.AdConfigManager
import app.ads.AdManager2
import app.geo.logTestError
import app.ui.callbacks.BaseActivity
import c8.c0_2
import c8.g0_2
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CountDownLatch
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

// One class for many callbacks; kind selects which one a call stands for.
class CallbackDispatcher(private val kind: Int, private val target: Any?) : o3.e_2<Any?>,
    o3.g_2<Any?>, S.q_2, T4.o_2<Any?>, g.b_2<Any?>,
    WebViewStartUpCallback, Y.j_2, g0_2, Deferred.DeferredHandler<Any?>,
    o3.b_2<Any?, Any?>, o3.i_2<Any?, Any?>, j2.e_2<Any?, Any?>,
    com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
    androidx.core.widget.NestedScrollView.OnScrollChangeListener {
    /** Kind 10: the home screen's scroll; the fragment keeps the last scroll offset. */
    override fun onScrollChange(v: androidx.core.widget.NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (target as app.compass.ui.HomeFragment).lastPosition = scrollY
    }

    /**
     * Tab titles in the order of the pages: kind 4 MainActivity's compass pages (compass, arrow,
     * map), kind 3 the calendar screen's.
     */
    override fun onConfigureTab(tab: com.google.android.material.tabs.TabLayout.Tab, position: Int) {
        val activity = target as android.app.Activity
        tab.text = activity.getString(
            if (kind == 4) when (position) {
                0 -> qibla.compass.finddirection.hijricalendar.R.string.compass
                1 -> qibla.compass.finddirection.hijricalendar.R.string.arrow
                else -> qibla.compass.finddirection.hijricalendar.R.string.map
            }
            else if (position == 0) qibla.compass.finddirection.hijricalendar.R.string.calendar
            else qibla.compass.finddirection.hijricalendar.R.string.date_converter
        )
    }

    /**
     * Pads the view on left, right and bottom from fields a, c and d of insets.a.f(7), with top
     * padding fixed at 0. It then passes the negated night flag to A and z on a window controller
     * picked by SDK level. The insets are returned unchanged.
     */
    override fun B(view: View, insets: B0_2): B0_2 {
        val systemBars = insets.a.f(7)
        view.setPadding(systemBars.a, 0, systemBars.c, systemBars.d)
        val activity = target as BaseActivity
        // The mask 0x30 keeps the night bits and 32 is 0x20; e.g. uiMode 0x21 masks to 0x20, so
        // isNightMode is true and A and z both get false.
        val isNightMode = (activity.resources.configuration.uiMode and 0x30) == 32
        val window = activity.window
        val keyboardController = J8.g_2(view)
        val sdk = Build.VERSION.SDK_INT
        val controller: H5.f_2
        // API 30 and above wraps window.insetsController and then stores the window in field c;
        // API 26 to 29 and older versions pass the window to their own wrapper's constructor.
        if (sdk >= 30) {
            val modern = F0_2(window.insetsController, keyboardController)
            controller = modern
            modern.c = window
        } else if (sdk >= 26) {
            controller = D0_2(window, keyboardController)
        } else {
            controller = C0_2(window, keyboardController)
        }
        controller.A(!isNightMode)
        controller.z(!isNightMode)
        return insets
    }

    /**
     * Builds a ClipData from the content's description and c(), gives it with e() and bundle to a
     * builder, and passes the built value with the target to V_2.j; the result is true only when
     * that call returns null.
     */
    override fun a(contentInfo: q1.c_2, flags: Int, bundle: Bundle?): Boolean {
        var bundle = bundle
        val sdk = Build.VERSION.SDK_INT
        // With the lowest bit of flags set on API 25 or later, d() runs first; if it throws, a
        // warning is logged and false is returned before anything is built.
        if (sdk >= 25 && flags and 1 != 0) {
            try {
                (contentInfo.b_3 as X.g_2).d()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = contentInfo.b_3.b() as Parcelable
            // A new Bundle is made, copying the caller's when given, so the caller's bundle
            // doesn't receive the INPUT_CONTENT_INFO extra.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val info: X.g_2 = contentInfo.b_3 as X.g_2
        val data = ClipData(info.description, ClipData.Item(info.c()))
        val builder: S.c_2
        // API 31 and above goes through J8.g_2; older versions set the same data and 2 directly on
        // S.d_2's fields b_3 and c.
        if (sdk >= 31) {
            builder = J8.g_2(data, 2)
        } else {
            val compatBuilder = S.d_2()
            builder = compatBuilder
            compatBuilder.b_3 = data
            compatBuilder.c = 2
        }
        builder.j(info.e())
        builder.h(bundle)
        return V_2.j(target as o.s_2, builder.a()) == null
    }

    override fun apply(o1: Any?): Any? {
        return EventGDTLogger.a(target as EventGDTLogger, o1 as SessionEvent)
    }

    /**
     * Creates an object reflectively: kind 5 calls the target constructor with no arguments, any
     * other kind passes the target Class to T4.v_2.a.a. Each failure is rethrown as a
     * RuntimeException naming the constructor or type.
     */
    override fun d(): Any? {
        val b = target
        return when (kind) {
            5 -> {
                val constructor = b as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + W4.c_2.b(
                            constructor
                        ) + "' with no args", e
                    )
                } catch (e: InvocationTargetException) {
                    // The constructor's own exception is attached as cause instead of the
                    // InvocationTargetException wrapper, so the trace points at the failing
                    // constructor body.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + W4.c_2.b(
                            constructor
                        ) + "' with no args", e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }

            else -> {
                val type = b as Class<*>
                try {
                    return T4.v_2.a.a(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        A.f_2.n(
                            type,
                            "Unable to create instance of ",
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."
                        ),
                        e
                    )
                }
            }
        }
    }

    /**
     * Reacts to the splash paywall closing by choosing the next step: skip ads when purchased,
     * show the interstitial when ready, or else start the native phase.
     */
    override fun h(o1: Any?) {
        val activity = target as SplashActivity
        if (activity.hasNavigated || activity.isFinishing) {
            SplashActivity.logStep("paywall close \u2192 already navigated/finishing \u2192 ignore")
        } else if (!activity.paywallClosed) {
            activity.paywallClosed = true
            // Either the inApp or the is_ads_removed flag counts as a purchase, which hides both
            // native frames before navigateNext(false).
            val isPurchased =
                activity.tinyDB().getBoolean("inApp", false) || activity.tinyDB()
                    .getBoolean("is_ads_removed")
            if (isPurchased) {
                activity.binding().nativeFrame.visibility = View.GONE
                activity.binding().topNativeFrame.visibility = View.GONE
                SplashActivity.logStep("paywall: purchased \u2192 skipping ads")
                activity.navigateNext(false)
            } else if (activity.skipInterstitial || !AdManager2.adManager.isAdReady(
                    activity.tinyDB().let { db ->
                        if (db.getBoolean(
                                "splash_first_launch",
                                !db.getBoolean("is_splash_shown", false)
                            )
                        ) AdConfigManager.FO_SPLASH_INTER_AD else AdConfigManager.SPLASH_INTER_AD
                    }
                )
            ) {
                // Reached when skipInterstitial is set or the chosen ad isn't ready. The key
                // follows splash_first_launch, whose default is the negation of is_splash_shown:
                // with neither stored the default is true and FO_SPLASH_INTER_AD is checked; with
                // is_splash_shown true and splash_first_launch unset, SPLASH_INTER_AD is.
                SplashActivity.logStep("paywall \u2715 \u2192 no interstitial \u2192 native phase")
                activity.startNativePhase()
            } else {
                SplashActivity.logStep("paywall \u2715 \u2192 interstitial ready \u2192 show")
                activity.showInterstitial()
            }
        }
    }

    /**
     * Kinds 19, 20 and 25 each have their own target type; every other kind, listed or not, is
     * treated as an AndroidAuthTokenProvider.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            19 -> CrashlyticsNativeComponentDeferredProxy.b(
                target as CrashlyticsNativeComponentDeferredProxy,
                provider
            )

            20 -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
            25 -> AndroidAppCheckTokenProvider.b(target as AndroidAppCheckTokenProvider, provider)
            else -> AndroidAuthTokenProvider.d(target as AndroidAuthTokenProvider, provider)
        }
    }

    override fun i(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        // Kinds 21 to 24 each route the finished task to their own target. Every other kind casts
        // the target to com.google.android.gms.tasks.Task for FirebaseRemoteConfig.
        return when (kind) {
            21 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            22 -> Utils.a(target as CountDownLatch, task)
            23 -> CrashlyticsWorker.d(target as Runnable, task)
            24 -> CrashlyticsWorker.e(target as o3.i_2<*, *>, task)
            else -> FirebaseRemoteConfig.d(target as com.google.android.gms.tasks.Task<*>, task)
        }
    }

    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        logTestError("loadReview: " + task.isSuccessful)
        // reviewInfo is only replaced when the task succeeded. Otherwise the previous value stays
        // and only the task's exception is printed.
        if (task.isSuccessful) {
            (target as AppDataRepository).reviewInfo = (task.result as com.google.android.play.core.review.ReviewInfo?)
        } else {
            (task.exception)?.printStackTrace()
        }
    }

    override fun onSuccess(o1: Any?) {
        // Only kind 1 expects a MultiActionLambda. Kinds 11, 12 and all others cast the target to a
        // function of one argument.
        when (kind) {
            1 -> (target as MultiActionLambda).invoke(o1)
            11, 12 -> (target as (Any?) -> Any?).invoke(o1)
            else -> (target as (Any?) -> Any?).invoke(o1)
        }
    }

    /**
     * Kind 17 closes its target; every other kind treats the target as c0_2 and may call
     * onResponseStarted on its field a.
     */
    override fun run() {
        when (kind) {
            17 -> (target as a8.a_2).close()
            else -> {
                val b = target as c0_2
                val request = b.d
                // compareAndSet lets only a call that finds the state at 1 move it to 4 and fire
                // onResponseStarted with request.o; in any other state, including after an earlier
                // success, nothing happens.
                if (request.f.compareAndSet(1, 4)) b.a.onResponseStarted(
                    request, request.o
                )
            }
        }
    }

    /**
     * Forwards the target FetchResponse and the fetched ConfigContainer to ConfigFetchHandler.b
     * and returns its Task.
     */
    override fun then(o1: Any?): com.google.android.gms.tasks.Task<Any?> {
        return ConfigFetchHandler.b(
            target as ConfigFetchHandler.FetchResponse,
            o1 as ConfigContainer
        )
    }

    /**
     * The result isn't handled on the calling thread: a Runnable from J.m_2 with 3, the target
     * callback and the result is posted to the main Looper.
     */
    override fun onSuccess(result: WebViewStartUpResult) {
        Handler(Looper.getMainLooper()).post(
            J.m_2(
                3, target as WebViewStartUpCallback, result
            )
        )
    }
}

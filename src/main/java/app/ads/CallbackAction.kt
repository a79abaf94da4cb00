/*
 * A single zero-argument callable whose work is chosen by mode, with four untyped arguments cast
 * to different types in each branch. Mode 0 runs a supplied function, clears the activity's
 * loading state and detaches a LoadingDialogObserver from a lifecycle. Mode 1 hands the rewarded
 * ad held by a RewardedAdLoader a callback and the activity, or calls i(Unit) on a fallback when
 * no ad is held. Any other mode sets a flag, cancels a pending DelayedNavigation and hides a
 * splash screen's content view.
 */
package app.ads

import ads_mobile_sdk.dp

import android.app.Activity
import android.os.Handler
import android.view.View

import androidx.lifecycle.G_2
import androidx.lifecycle.Lifecycle

import base.ActivityHost

import kotlin.jvm.internal.Ref

import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

import app.ads.manager.CallbackDispatcher

import app.geo.AdOverlayHelper
import app.geo.DelayedNavigation

import loading.LoadingStateUtils

class CallbackAction(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : () -> Unit {
    /**
     * Each argument must match the type its branch casts it to; a mismatch throws
     * ClassCastException only when invoke runs, not when the action is built.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                (first as Function0<*>).invoke()
                LoadingStateUtils.setLoading(second as Activity, false)
                (third as Lifecycle?)?.removeObserver(fourth as LoadingDialogObserver)
            }
            1 -> {
                val b1 = first as RewardedAdLoader
                val activity = second as ActivityHost
                val d = third as G_2<*>?
                val e1 = fourth as G_2<Unit>?

                val ad = b1.rewardedAd
                // rewardedAd is read once into ad, so this check and the use below see the same
                // value.
                if (ad != null) {
                    val callback = CallbackDispatcher(16, d)
                    val dp1 = ad
                    val adHolder = dp1.b_3
                    val ph = adHolder.j()

                    // The callback is assigned while holding the holder's lock, before the
                    // activity is passed on.
                    synchronized(ph) { ph.n = callback }

                    adHolder.a(activity)
                } else {
                    b1.adConfigManager.name
                    b1.adConfigManager.adConfig.adType
                    e1?.i(Unit)
                }
            }
            else -> {
                (first as Ref.BooleanRef).element = true
                (second as Handler).removeCallbacks(third as DelayedNavigation?)
                val activity = fourth as SplashActivity
                // The map is keyed by activity, so each splash activity is hidden at most once.
                val savedVisibility = AdOverlayHelper.savedVisibility
                // Hide the content only once, remembering its previous visibility
                if (!savedVisibility.containsKey(activity)) {
                    val view = activity.findViewById<View>(android.R.id.content)
                    if (view != null) {
                        // The pre-hide visibility, for example VISIBLE, is recorded before the
                        // view is switched to INVISIBLE.
                        savedVisibility.put(activity, view.visibility)
                        view.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}

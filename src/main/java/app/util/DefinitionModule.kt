package app.util

import android.app.Activity
import app.geo.AppOpenAdManager
import interstitial.InterstitialState

/** Splash timing checks used by the delayed navigation. */
object DefinitionModule {
    /** The splash keeps waiting while the app-open ad is on screen. */
    fun shouldWait(activity: Activity): Boolean = AppOpenAdManager.isAdShowing

    /** No app-open ad is started while an interstitial or an app-open ad is on screen. */
    fun shouldSkipAd(activity: Activity): Boolean =
        InterstitialState.isInterAdShowing(activity) || AppOpenAdManager.isAdShowing
}

package app.util

import android.app.Activity
import app.geo.AppOpenAdManager

/** Splash timing checks used by the delayed navigation. */
object DefinitionModule {
    /** The splash keeps waiting while the app-open ad is on screen. */
    fun shouldWait(activity: Activity): Boolean = AppOpenAdManager.isAdShowing
}

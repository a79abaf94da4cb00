package interstitial

import android.content.Context

/**
 * Whether an interstitial is on screen in this run of the app. The app-open ad stays away while it
 * is.
 */
object InterstitialState {
    @Volatile
    private var showing = false

    @JvmStatic
    fun isInterAdShowing(context: Context): Boolean = showing

    @JvmStatic
    fun setInterAdShowing(context: Context, showing: Boolean) {
        this.showing = showing
    }
}

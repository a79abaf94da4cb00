package interstitial

import android.content.Context
import android.preference.PreferenceManager

/**
 * Whether an interstitial is on screen. The app-open ad stays away while it is.
 */
object InterstitialState {
    private const val KEY = "isInterAdShow"

    @JvmStatic
    fun isInterAdShowing(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY, false)

    @JvmStatic
    fun setInterAdShowing(context: Context, showing: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY, showing).apply()
    }
}

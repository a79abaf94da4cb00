package loading

import android.content.Context
import android.preference.PreferenceManager

/**
 * Whether a full-screen ad (its loading dialog or the ad itself) is up. The app-open ad reads it
 * and stays away while it is set.
 */
object LoadingStateUtils {
    private const val KEY = "isInterAdShow"

    @JvmStatic
    fun setLoading(context: Context, isLoading: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY, isLoading).apply()
    }

    @JvmStatic
    fun isLoading(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY, false)
}

package loading

import android.app.Activity

/**
 * Whether the loading dialog before a full-screen ad is up.
 */
object LoadingStateUtils {
    @Volatile
    @JvmStatic
    var isLoading = false
        private set

    @JvmStatic
    fun setLoading(activity: Activity, loading: Boolean) {
        isLoading = loading
    }
}

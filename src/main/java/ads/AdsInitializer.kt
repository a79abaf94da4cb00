package ads

import android.app.Activity
import android.content.Context

/**
 * One per process (callers create it under a lock on the companion): readies a screen for ads and
 * tells the callback when ads may load. The ads SDK itself starts with the application (initializeAdsSdk).
 */
class AdsInitializer(context: Context) {
    val appContext: Context = context.applicationContext
    var isInitialized = false
        private set

    fun initialize(activity: Activity, callback: () -> Unit) {
        isInitialized = true
        callback()
    }

    companion object {
        @Volatile
        @JvmField
        var instance: AdsInitializer? = null
    }
}

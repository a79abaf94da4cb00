package app.location

import android.content.Context
import android.content.pm.ApplicationInfo

object ConfigUtils {
    /** Whether the app runs as a debuggable build (its ApplicationInfo flag). */
    @JvmStatic
    fun checkFlag(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}

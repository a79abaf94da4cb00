package cursor

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

object CursorUtil {
    /** The app's default preferences (the settings screens' values such as "notifications_vibrate"). */
    @JvmStatic
    fun prefs(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}

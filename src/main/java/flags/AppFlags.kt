package flags

import android.content.Context

/**
 * A context whose receivers its holder registers, and the app-wide switch that pauses compass
 * updates (paused).
 */
class AppFlags(val context: Context) {
    companion object {
        @JvmField
        var paused = false
    }
}

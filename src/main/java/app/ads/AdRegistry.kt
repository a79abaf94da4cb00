package app.ads

import android.view.View
import android.view.ViewGroup

/**
 * The shown ad entries' registry: once ads are removed, each entry is detached from the view it
 * sits in and its content disposed.
 */
class AdRegistry {

    /** Takes an ad view out of its parent; other entries are left alone. */
    fun detach(entry: Any?) {
        val view = entry as? View ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /** Drops what an ad container still shows. */
    fun dispose(entry: Any?) {
        (entry as? ViewGroup)?.removeAllViews()
    }

    companion object {
        @JvmField
        val shared = AdRegistry()
    }
}

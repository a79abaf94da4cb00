package app.ads

import androidx.lifecycle.G_2

/**
 * Watches the loading dialog shown before a full-screen ad: it is called with true when the dialog
 * shows and false when it goes; onDismiss hears only the going.
 */
class AdDismissCallback(private val onDismiss: G_2<Unit>?) : (Boolean) -> Unit {
    override fun invoke(isShown: Boolean) {
        if (!isShown) onDismiss?.i(Unit)
    }
}

package app.ads.manager

import androidx.constraintlayout.widget.ConstraintLayout
import app.update.NetworkCallback
import app.update.UpdateResultHandler

class InterstitialAdLauncher(
    private val host: NetworkCallback,
    private val container: ConstraintLayout,
) : (Any?, Any?) -> Unit {
    override fun invoke(showNative: Any?, interstitialAd: Any?) {
        // A non-Boolean first argument throws before the try. Errors while showing are printed,
        // not rethrown.
        if (showNative as Boolean) {
            try {
                // Starts the update flow for the info; a finished flexible download offers a
                // restart on the container.
                UpdateResultHandler(host, container).invoke(interstitialAd)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

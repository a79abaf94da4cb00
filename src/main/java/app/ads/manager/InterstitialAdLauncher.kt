package app.ads.manager

import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.display.AdHost
import app.callbacks.ActionRunnable

class InterstitialAdLauncher(
    private val host: AdHost,
    private val container: ConstraintLayout,
) : (Any?, Any?) -> Unit {
    override fun invoke(showNative: Any?, interstitialAd: Any?) {
        // A non-Boolean first argument throws before the try. Errors while showing are printed,
        // not rethrown.
        if (showNative as Boolean) {
            try {
                host.showAd(
                    interstitialAd as g4.a_2, ActionRunnable(2, container, host)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

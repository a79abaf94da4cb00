/*
 * Acts as a string callback: if isShowingAd still reports an ad in container, it calls target;
 * otherwise it empties container, hides wrapper with GONE and calls onDone.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

internal class BannerFallbackCallback(
    private val container: FrameLayout,
    private val adUnit: AdConfigManager,
    private val target: () -> Unit,
    private val wrapper: ViewGroup,
    private val onDone: () -> Unit
) : (String) -> Unit {
    override fun invoke(msg: String) {
        if (isShowingAd(container)) {
            target.invoke()
        } else {
            container.removeAllViews()
            wrapper.visibility = View.GONE
            onDone.invoke()
        }
    }
}

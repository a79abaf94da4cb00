/*
 * Keeps an overlay window lined up with a frame as it scrolls. Each scroll event reads the frame's
 * on-screen rectangle and places the overlay at its bottom edge for modes "1" and "2", or its top
 * edge otherwise, less offset. It then launches yl1 in owner.e with the shared layoutParams.
 */
package ads.internal

import ads_mobile_sdk.cy0
import ads_mobile_sdk.yl1
import ads_mobile_sdk.zl1

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OverlayScrollListener(
    val overlayFrame: FrameLayout,
    val validatorOverlay: cy0,
    val positionMode: String,
    val layoutParams: WindowManager.LayoutParams,
    val offset: Int,
    val owner: zl1,
    val windowManager: WindowManager
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val rect = Rect()
        // Does nothing while the frame is off screen or the overlay has no window token.
        if (!overlayFrame.getGlobalVisibleRect(rect) || validatorOverlay.windowToken == null) return
        val y = if ("1" == positionMode || "2" == positionMode) {
            rect.bottom - offset
        } else {
            rect.top - offset
        }
        layoutParams.y = y
        owner.e.launch(block = yl1(windowManager, validatorOverlay, layoutParams, null) as suspend CoroutineScope.() -> Unit)
    }
}

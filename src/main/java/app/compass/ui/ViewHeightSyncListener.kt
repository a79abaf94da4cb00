/*
 * Keeps the top divider's height equal to the observed view's height, using 0 when that view is
 * not visible. The divider is hidden whenever the height is 0 or less.
 */
package app.compass.ui

import android.view.View
import android.view.ViewGroup

class ViewHeightSyncListener(
    val fragment: HomeFragment,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        val binding = fragment.binding ?: return
        val divider = binding.dividerTop ?: return
        val content = v!!

        val contentHeight = if (content.visibility == View.VISIBLE) {
            content.height
        } else {
            0
        }

        // Returning when the height already matches avoids reassigning layoutParams, which
        // requests a new layout.
        if (divider.layoutParams.height == contentHeight) return

        divider.layoutParams = divider.layoutParams.also { it.height = contentHeight }
        divider.visibility = if (contentHeight <= 0) View.GONE else View.VISIBLE
    }

}

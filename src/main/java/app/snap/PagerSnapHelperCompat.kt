/*
 * Picks the page a fling lands on from velocityX and the visible range of a LinearLayoutManager.
 */
package app.snap

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class PagerSnapHelperCompat : PagerSnapHelper() {
    // Above the threshold the last visible item is chosen, below it the first one,
    // and exactly at the threshold the current snap view.
    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // Only a layout manager that is a ScrollVectorProvider and currently has a snap view gets
        // a target; it must also be a LinearLayoutManager, or the cast throws.
        if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            val findSnapView = findSnapView(layoutManager)
            if (findSnapView != null) {
                val init = layoutManager as LinearLayoutManager
                val firstVisibleItem = init.findFirstVisibleItemPosition()
                val lastVisibleItem = init.findLastVisibleItemPosition()
                val snapPosition = layoutManager.getPosition(findSnapView)
                val constant = 400
                // Only velocityX is read: 900 picks the last visible item, while 0 or -900 picks
                // the first.
                val targetPosition = if (velocityX > constant) {
                    lastVisibleItem
                } else if (velocityX < constant) {
                    firstVisibleItem
                } else {
                    snapPosition
                }
                if (targetPosition != -1) {
                    return targetPosition
                }
            }
        }
        return -1
    }
}

package app.snap

import android.view.View
import androidx.recyclerview.widget.L_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.W_2
import androidx.recyclerview.widget.z_2

class PagerSnapHelperCompat : z_2() {
    // Above the threshold the last visible item is chosen, below it the first one,
    // and exactly at the threshold the current snap view.
    override fun f(
        layoutManager: L_2,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // Only velocityX is consulted; velocityY has no effect.
        if (layoutManager is W_2) {
            val findSnapView = e(layoutManager)
            if (findSnapView != null) {
                val init = layoutManager as LinearLayoutManager
                val firstVisibleItem = init.L0()
                val lastVisibleItem = init.M0()
                val snapPosition = L_2.G(findSnapView)
                val constant = 400
                // A velocityX of 500 picks the last visible item, while 0 or any negative value
                // picks the first. Only exactly 400 keeps the snap view's position.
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

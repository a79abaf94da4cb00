// Stand-in for CoordinatorLayout's private insets state and LayoutParams (layout.* in the merged code): the last
// insets n, the draw-status-bar flag o, and a child's behavior.
package layout

import android.content.Context
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout

open class CoordinatorHost(context: Context) : CoordinatorLayout(context) {
    @JvmField
    var n: Any? = null

    @JvmField
    var o: Boolean = false
}

class CoordinatorParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
    @JvmField
    var behavior: Any? = null
}

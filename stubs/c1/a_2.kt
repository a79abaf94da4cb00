// Stand-in for androidx.window.core.Bounds (androidx.window is not served): a rect's edges a left, b_3 top, c right, d bottom.
package c1

import android.graphics.Rect

class a_2(rect: Rect) {
    @JvmField val a: Int = rect.left
    @JvmField val b_3: Int = rect.top
    @JvmField val c: Int = rect.right
    @JvmField val d: Int = rect.bottom

    init {
        require(a <= c) { "Left must be less than or equal to right, left: $a, right: $c" }
        require(b_3 <= d) { "top must be less than or equal to bottom, top: $b_3, bottom: $d" }
    }
}

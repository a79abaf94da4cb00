// Stand-in for core's OnApplyWindowInsetsListener and WindowInsetsCompat: not served; only what the merged classes name.
package viewcompat

import android.view.View

class InsetsSnapshot(private val l: Int = 0, private val t: Int = 0, private val r: Int = 0) {
    fun left(): Int = l
    fun top(): Int = t
    fun right(): Int = r
}

interface InsetsListener {
    fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot
}

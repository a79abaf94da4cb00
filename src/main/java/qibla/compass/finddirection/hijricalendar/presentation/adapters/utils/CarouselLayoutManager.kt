package qibla.compass.finddirection.hijricalendar.presentation.adapters.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.L_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.S_2
import androidx.recyclerview.widget.X_2
import kotlin.math.abs

class CarouselLayoutManager : LinearLayoutManager {

    var scaleDistance = 13.0f
    var minScale = 0.4f

    constructor(i: Int) : super(i)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun b0(recycler: S_2, state: X_2) {
        super.b0(recycler, state)
        // A zero-distance pass applies the scaling right after layout without scrolling.
        n0(0, recycler, state)
    }

    override fun n0(i: Int, recycler: S_2, state: X_2): Int {
        // When p is nonzero, nothing is scrolled or scaled.
        if (this.p != 0) {
            return 0
        }
        val d0 = super.n0(i, recycler, state)
        val width = n / 2.0f
        // For example, with n = 1080 the width is 540 and d is 7020. Offsets are capped at d.
        val d = scaleDistance * width
        val interpolator = 1.0f - minScale
        // Shrink each child vertically by its distance from the horizontal center
        for (i2 in 0 until v()) {
            val childAt: View = u(i2)!!
            var abs: Float = abs(
                width - ((L_2.z(childAt) + L_2.A(childAt)) / 2.0f))
            if (d <= abs) {
                abs = d
            }
            // This reduces to 1 - minScale * abs / d. It gives 1 at the center and 0.6 at distance
            // d or beyond.
            childAt.scaleY = ((interpolator - 1.0f) * (abs - 0.0f) / (d - 0.0f)) + 1.0f
            // The bottom pivot keeps each child's bottom edge fixed as it shrinks.
            childAt.pivotY = childAt.height.toFloat()
        }
        return d0
    }
}

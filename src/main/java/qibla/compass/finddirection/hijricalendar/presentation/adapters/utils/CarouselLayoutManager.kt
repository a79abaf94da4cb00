package qibla.compass.finddirection.hijricalendar.presentation.adapters.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CarouselLayoutManager : LinearLayoutManager {

    var scaleDistance = 13.0f
    var minScale = 0.4f

    constructor(i: Int) : super(null, i, false)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // A zero-distance pass applies the scaling right after layout without scrolling.
        scrollHorizontallyBy(0, recycler, state)
    }

    override fun scrollHorizontallyBy(i: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // When the orientation is not horizontal, nothing is scrolled or scaled.
        if (this.orientation != 0) {
            return 0
        }
        val d0 = super.scrollHorizontallyBy(i, recycler, state)
        val width = getWidth() / 2.0f
        // For example, with a width of 1080 the width is 540 and d is 7020. Offsets are capped at d.
        val d = scaleDistance * width
        val interpolator = 1.0f - minScale
        // Shrink each child vertically by its distance from the horizontal center
        for (i2 in 0 until childCount) {
            val childAt: View = getChildAt(i2)!!
            var abs: Float = abs(
                width - ((getDecoratedLeft(childAt) + getDecoratedRight(childAt)) / 2.0f))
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

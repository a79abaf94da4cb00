package qibla.compass.finddirection.hijricalendar.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView

/**
 * A GridView that, once expanded, measures itself tall enough for all its rows, so it can sit
 * inside a scrolling parent without scrolling on its own.
 */
class ExpandableHeightGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {

    var isGridExpanded = false
        private set

    fun setGridExpanded(expanded: Boolean) {
        isGridExpanded = expanded
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isGridExpanded) {
            // The largest size an AT_MOST spec can carry lets every row be measured.
            val expandSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
            super.onMeasure(widthMeasureSpec, expandSpec)
            layoutParams?.height = measuredHeight
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}

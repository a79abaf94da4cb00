package app.ui.callbacks

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import qibla.compass.finddirection.hijricalendar.presentation.activities.AllToolsActivity

class GridSpacingItemDecoration(
    context: AllToolsActivity
) : RecyclerView.ItemDecoration() {
    /**
     * This is 12 dp in pixels; at density 2.0 it is 24.
     */
    private val spacing: Int = (12 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Position 0 is the full-width header, and RecyclerView.NO_POSITION (-1) is also skipped.
        if (position <= 0) return // header item at position 0

        val adjusted = position - 1 // offset because position 0 is header (full width)
        // Items after the header fill three columns.
        val column = adjusted % 3

        // With spacing 24, columns 0, 1 and 2 get left/right insets of 0/16, 8/8 and 16/0. Every
        // inner gap is 24 and the outer edges are 0.
        outRect.left = spacing * column / 3
        outRect.right = spacing * (2 - column) / 3

        // Add top spacing for rows beyond the first tool row (positions 1-3 are row 0)
        if (position > 3) {
            outRect.top = spacing
        }
    }
}

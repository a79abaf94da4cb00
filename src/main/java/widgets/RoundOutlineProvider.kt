/*
 * Supplies a view's outline, chosen by id: the chip drawable's own outline, or a rounded
 * rectangle.
 */
package widgets

import android.graphics.Outline
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.chip.Chip

class RoundOutlineProvider(
    val target: View,
    val id: Int
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Otherwise the rectangle covers the passed view's bounds, with a 10dp radius converted to
        // pixels using target's display metrics.
        when (id) {
            // Without a chip drawable, the outline is made fully transparent.
            0 -> (target as Chip).chipDrawable?.getOutline(outline) ?: outline.setAlpha(0f)
            else -> outline.setRoundRect(
                0, 0, view.width,
                view.height,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, target.resources.displayMetrics)
            )
        }
    }
}

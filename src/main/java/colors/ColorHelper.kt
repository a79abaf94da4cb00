package colors

import androidx.core.graphics.ColorUtils

/** ColorUtils.setAlphaComponent under its decompiled name. */
object ColorHelper {
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}

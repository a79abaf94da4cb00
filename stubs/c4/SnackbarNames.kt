// Stand-in for Material's Snackbar internals under decompiled names (c4.g_2 Snackbar, c4.d_2 its manager callback,
// c4.h_2 the manager's record, c4.g_2.C the styled attributes it reads): plain holders of what the inlined body names.
package c4

import android.content.Context
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import com.google.android.material.snackbar.SnackbarContentLayout
import java.lang.ref.WeakReference

class d_2

class h_2(@JvmField var b: Int, callback: d_2) {
    @JvmField
    val a: WeakReference<d_2> = WeakReference(callback)
}

class g_2(context: Context, parent: ViewGroup, content: SnackbarContentLayout, contentViewCallback: SnackbarContentLayout) {
    /** The snackbar's own layout; its first child is the content layout. */
    @JvmField
    val i: ViewGroup = FrameLayout(context).also { it.addView(content) }

    /** Requested duration. */
    @JvmField
    var k_2: Int = 0

    /** Whether an action button is shown. */
    @JvmField
    var B: Boolean = false

    @JvmField
    val A: AccessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    @JvmField
    val t: d_2 = d_2()

    companion object {
        @JvmField
        val C: IntArray = intArrayOf(
            com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle
        )
    }
}

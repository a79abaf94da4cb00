// Stand-in for androidx.core's WindowInsetsCompat as the merged code names it (app.view.compat.WindowInsetsCompat;
// the decompiled copy stays out of the build): the top inset and the consumed state.
package app.view.compat

class WindowInsetsCompat(private val topInset: Int = 0) {
    class Impl {
        fun isConsumed(): Boolean = false
    }

    @JvmField
    val impl = Impl()

    fun getTopInset(): Int = topInset
}

// Stand-in for core's TypefaceCompat implementation holder (K.j_2.a.k builds a typeface from font infos): not served; only what dispatch.TaskRunnable names.
package K

import android.content.Context
import android.graphics.Typeface
import P.g_2

class TypefaceImpl {
    fun k(context: Context, fonts: Array<g_2>, style: Int): Typeface? = null
}

object j_2 {
    @JvmField val a = TypefaceImpl()
}

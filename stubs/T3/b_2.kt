// Stand-in for a library font holder under its decompiled name (T3.b_2): m takes a typeface (true when it changed),
// i redraws. A plain holder.
package T3

import android.graphics.Typeface

open class b_2 {
    fun m(typeface: Typeface): Boolean = false
    fun i(animate: Boolean) {}
}

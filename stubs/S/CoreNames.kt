// Stand-in for androidx.core internals under decompiled names (S.*) that the merged callbacks name: the insets
// listener q_2 and WindowInsetsCompat B0_2 (impl a, f(type) insets), the insets-controller impls F0_2/D0_2/C0_2,
// the content-info builders c_2/d_2, ContentInfoCompat f_2 and ViewCompat's receive-content call V_2.j.
package S

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowInsetsController

interface q_2 {
    fun B(view: View, insets: B0_2): B0_2
}

class InsetsValues(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)

class WindowInsetsImpl(private val owner: B0_2) {
    fun f(typeMask: Int): InsetsValues = InsetsValues(0, 0, 0, 0)
    fun c(): B0_2 = owner
}

class B0_2 {
    @JvmField val a = WindowInsetsImpl(this)
}

class F0_2(val controller: WindowInsetsController?, val keyboard: J8.g_2) : H5.f_2() {
    @JvmField var c: Window? = null
}

class D0_2(val window: Window, val keyboard: J8.g_2) : H5.f_2()

class C0_2(val window: Window, val keyboard: J8.g_2) : H5.f_2()

class f_2(val info: Any?)

interface c_2 {
    fun j(uri: Uri?)
    fun h(extras: Bundle?)
    fun a(): f_2
    fun x(flags: Int) {}
}

class d_2 : c_2 {
    @JvmField var b_3: ClipData? = null
    @JvmField var c = 0

    override fun j(uri: Uri?) {}
    override fun h(extras: Bundle?) {}
    override fun a(): f_2 = f_2(b_3)
}

object V_2 {
    @JvmStatic
    fun j(view: o.s_2, content: f_2): f_2? = content
}

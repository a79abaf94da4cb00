// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package app.bridge

import android.view.View
import android.view.Window

/** DrawerLayout under its obfuscated members: l is a drawer view, g its lock mode, b closes it. */
open class DrawerLayout {
    open fun g(view: View): Int = 0
    open fun b(view: View) {}

    companion object {
        @JvmStatic fun l(view: View): Boolean = false
    }
}

/** Toolbar: G its menu host (c the providers), a its menu view (t its presenter). */
open class Toolbar {
    class MenuHost { @JvmField val c: Any = java.util.concurrent.CopyOnWriteArrayList<Any?>() }
    class Presenter { fun f(): Boolean = false }
    class MenuView { @JvmField val t: Presenter? = null }

    @JvmField val G = MenuHost()
    @JvmField val a = MenuView()
}

/** ActionMenuView: z its item click listener, u its menu builder callback. */
open class ActionMenuView {
    @JvmField val z: Any? = null
    @JvmField val u: n.i_2? = null
}

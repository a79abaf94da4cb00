// Stand-in for kotlin-reflect's obfuscated internals (r6: JVM built-ins j_2, the Cloneable factory, its scope and
// the built-ins settings), named by app.adapter.WrapperAdapter and app.compass.ui.LambdaDispatcher. Not served; plain holders.
package r6

/** The Cloneable class factory: its module (a) and containing-declaration producer (b); g its name, h its class id. */
open class g_2 {
    @JvmField val a: s6.ModuleDescriptor = s6.ModuleDescriptor()
    @JvmField val b: (s6.ModuleDescriptor) -> Any? = { null }

    companion object {
        @JvmField val g = Q6.f_2("Cloneable")
        @JvmField val h = Q6.b_2("kotlin/Cloneable")
    }
}

/** The Cloneable member scope. */
open class a_2(val storageManager: g7.l_2, val owner: v6.l_2)

/** JVM built-ins. */
open class j_2 : p6.h_2()

/** JVM built-ins settings: g() gives the settings (a the module). */
open class o_2(val module: s6.ModuleDescriptor, val storageManager: g7.l_2, val settings: () -> Any?) {
    open fun g(): ModuleSettings = ModuleSettings(module)
}

/** The settings' module. */
class ModuleSettings(@JvmField val a: s6.ModuleDescriptor)

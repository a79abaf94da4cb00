// Stand-in for kotlin-reflect's obfuscated internals named by app.compass.ui.LambdaDispatcher (a merged class whose
// library bodies build reflection descriptors): not served; plain holders, nothing is resolved.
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

// Stand-in for kotlin-reflect's obfuscated internals named by app.compass.ui.LambdaDispatcher (a merged class whose
// library bodies build reflection descriptors): not served; plain holders, nothing is resolved.
package s6

/** A declaration descriptor. */
open class l_2

/** A class descriptor. */
open class f_2 : l_2()

/** Modality. */
enum class y_2 { FINAL, SEALED, OPEN, ABSTRACT }

/** Class kind. */
enum class g_2 { CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT }

/** A module: its built-ins (e). */
open class ModuleDescriptor {
    @JvmField val e: p6.h_2 = p6.h_2()
}

// Stand-in for kotlin-reflect's obfuscated internals named by app.compass.ui.LambdaDispatcher (a merged class whose
// library bodies build reflection descriptors): not served; plain holders, nothing is resolved.
package p6

/** Built-ins: e() the Any type, k() the built-ins module. */
open class h_2 {
    open fun e(): Any? = null
    open fun k(): s6.ModuleDescriptor = s6.ModuleDescriptor()
}

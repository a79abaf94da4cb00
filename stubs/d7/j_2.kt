// Stand-in for kotlin-reflect's obfuscated internals named by app.compass.ui.LambdaDispatcher (a merged class whose
// library bodies build reflection descriptors): not served; plain holders, nothing is resolved.
package d7

/** Deserialization components (storage, module, finders, loaders, ...); e is the member deserializer. */
class j_2(vararg val parts: Any?) {
    @JvmField val e = MemberDeserializer()
}

/** Builds descriptors from proto members. */
class MemberDeserializer {
    fun b(proto: L6.Q_2, nameResolver: N6.f_2): Any? = null
    fun c(container: Any?, proto: L6.t_2): List<Any?> = emptyList()
}

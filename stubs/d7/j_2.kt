// Stand-in for kotlin-reflect's obfuscated internals: DeserializationComponents (d7.j_2), built from its parts
// (storage, module, finders, loaders, ...), and its member deserializer (e), named by app.adapter.WrapperAdapter and
// app.compass.ui.LambdaDispatcher. Not served; plain holders.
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

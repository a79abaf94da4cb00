// Stand-in for kotlin-reflect's obfuscated internals: DeserializationComponents (d7.j_2), built from its parts
// (storage, module, finders, loaders, ...). Not served; a plain holder.
package d7

class j_2(vararg val parts: Any?)

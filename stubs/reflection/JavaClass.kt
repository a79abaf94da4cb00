// Stand-in for kotlin-reflect's ReflectJavaClass (reflection.JavaClass in the merged code): the class, its name and
// fully qualified name.
package reflection

class FqName(val asString: String) {
    fun parent(): FqName = FqName(asString.substringBeforeLast('.', ""))
}

class JavaClass(@JvmField val raw: Class<*>) {
    val fqName: FqName get() = FqName(raw.name.replace('$', '.'))
    val name: String get() = raw.simpleName
}

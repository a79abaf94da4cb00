// Stand-in for kotlin-reflect's ClassId with its package and relative names: not served; only what the merged classes name.
package names

class QualifiedName(private val name: String) {
    fun isRoot(): Boolean = name.isEmpty()
    fun asString(): String = name
}

class ClassIdentifier(val packageFqName: QualifiedName, val relativeClassName: QualifiedName)

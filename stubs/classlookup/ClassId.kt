// Stand-in for kotlin-reflect's ClassId with its relative name: not served; only what the merged classes name.
package classlookup

class RelativeName(private val segments: List<String>) {
    fun parent(): RelativeName = RelativeName(segments.dropLast(1))
    fun isRoot(): Boolean = segments.isEmpty()
}

class ClassId(val packageName: String, val relativeName: RelativeName) {
    fun asFqName(): String = packageName
}

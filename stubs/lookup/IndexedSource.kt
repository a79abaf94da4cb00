// Stand-in for a library's indexed lookup (lookup.IndexedSource in the merged code): the value at an index.
package lookup

interface IndexedSource {
    fun valueAt(index: Int): Any?
}

/** kotlin-reflect's NoLookupLocation as the merged code names it. */
enum class LookupLocation { FROM_JAVA_LOADER }

// Stand-in for a library's indexed lookup (lookup.IndexedSource in the merged code): the value at an index.
package lookup

interface IndexedSource {
    fun valueAt(index: Int): Any?
}

// Stand-in for kotlin-reflect's DFS.Neighbors: not served; only what the merged classes name.
package graph

interface NeighborSource {
    fun neighbors(element: Any?): Iterable<Any?>
}

// Stand-in for kotlin-reflect's member-scope contributed-descriptors helper: not served; only what the merged classes name.
package scopes

object ScopeRef {
    fun collect(scope: Any?, nameFilter: Any?, kindMask: Int): List<Any?> = emptyList()
}

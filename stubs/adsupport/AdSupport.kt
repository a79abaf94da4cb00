// Stand-in for the ads SDK's component set, rethrown exception and string helper: not served; only what the merged classes name.
package adsupport

class ComponentSet {
    private val items = ArrayList<Any?>()
    fun add(item: Any?) { items.add(item) }
}

class PropagatedException(cause: Throwable? = null) : RuntimeException(cause)

object StringConcat {
    fun withPrefix(value: Any?, prefix: String): String = prefix + value
}

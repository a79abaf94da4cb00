// Stand-in for library helpers: a task result from a list, a class loaded by name: not served; only what the merged classes name.
package shared

object SharedUtils {
    fun toResult(list: List<Any?>): Any? = list

    fun tryLoadClass(loader: ClassLoader, name: String): Class<*>? =
        try { Class.forName(name, false, loader) } catch (e: ClassNotFoundException) { null }
}

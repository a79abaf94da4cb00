// Stand-in for Gson internals under decompiled names (T4.*): ObjectConstructor o_2 (d) and the unsafe allocator
// holder v_2.a (a(type)), which allocates nothing here.
package T4

interface o_2<T> {
    fun d(): T
}

class UnsafeAllocator {
    fun a(type: Class<*>): Any? = throw UnsupportedOperationException("Cannot allocate $type")
}

object v_2 {
    @JvmField
    val a = UnsafeAllocator()
}

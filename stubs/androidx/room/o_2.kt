// Stands for Room's internal observer map of the invalidation tracker (ReferenceAdapter type 1, a library body): plain.
package androidx.room

import java.util.concurrent.locks.ReentrantLock

class o_2 {
    @JvmField val e = ReentrantLock()
    @JvmField val d = LinkedHashMap<Any, C_2>()
}

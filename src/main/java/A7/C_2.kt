package A7

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * kotlinx.coroutines' ThreadState under its decompiled name: the context (a), the old values (b) and
 * the elements (c) that updateThreadContext gave, and the next free slot (d).
 */
class C_2(@JvmField val a: CoroutineContext, n: Int) {
    @JvmField
    val b: Array<Any?> = arrayOfNulls(n)

    @JvmField
    val c: Array<ThreadContextElement<Any?>?> = arrayOfNulls(n)

    @JvmField
    var d: Int = 0
}

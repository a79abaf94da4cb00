// Stand-in for Room internals under decompiled names (not in the served Room API): the invalidation tracker state E_2
// (observer count c, started flag p, coroutine scope holder l, context s) and its refresh block Z_2.
package androidx.room

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import java.util.concurrent.atomic.AtomicBoolean

class ScopeHolder(private val scope: CoroutineScope) {
    fun getCoroutineScope(): CoroutineScope = scope
}

class E_2(@JvmField val l: ScopeHolder) {
    @JvmField var c = 0
    @JvmField val p = AtomicBoolean()
    @JvmField val s: CoroutineContext = EmptyCoroutineContext
}

class Z_2(val tracker: E_2, val completion: Continuation<Unit>?) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = Unit
}

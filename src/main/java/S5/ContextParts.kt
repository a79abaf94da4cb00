package S5

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Parts of Kotlin's CoroutineContext under their decompiled names.

/** ContinuationInterceptor's key. */
object d_2 {
    @JvmField
    val a: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor.Key
}

/** EmptyCoroutineContext. */
object i_2 {
    @JvmField
    val a: CoroutineContext = EmptyCoroutineContext
}

/** CombinedContext(left, element) as the decompiled code calls it: element first, then the rest. */
fun b_2(element: CoroutineContext, left: CoroutineContext): CoroutineContext = left + element

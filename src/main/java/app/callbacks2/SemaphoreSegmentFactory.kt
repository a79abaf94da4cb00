/*
 * Two-argument function object that builds a new RunnableUpdate segment from a numeric id and the
 * preceding segment, or null.
 */
package app.callbacks2

import kotlin.jvm.internal.FunctionReferenceImpl

object SemaphoreSegmentFactory : FunctionReferenceImpl(
    2,
    CoroutineScopes::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
    1
), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Taking a Number lets both Int and Long ids work.
        val id = (p1 as Number).toLong()
        val previous = p2 as RunnableUpdate?
        CoroutineScopes.segmentSize
        return RunnableUpdate(id, previous, 0)
    }
}

// Stand-in for kotlinx.coroutines.sync internals under their decompiled names (not public API): SemaphoreKt as
// CoroutineScopes (SEGMENT_SIZE) and SemaphoreSegment as RunnableUpdate, as the segment factories name them.
package app.callbacks2

object CoroutineScopes {
    @JvmField
    val segmentSize: Int = 16
}

class RunnableUpdate(val id: Long, val prev: RunnableUpdate?, val pointers: Int)

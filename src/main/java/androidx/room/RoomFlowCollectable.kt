/*
 * Implements several flow operators in one class, where kind decides how collect drives the
 * upstream. Most kinds wrap the downstream collector and collect source through it; kind 4 runs a
 * start block first, and kind 5 passes an upstream failure to a handler. source and extra change
 * type with kind, so each branch casts them, and a mismatched pair fails with ClassCastException
 * only once collect runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import ads_mobile_sdk.AdProcessor
import ads_mobile_sdk.AdStreamCollector
import ads_mobile_sdk.AdStreamController

import adcore.AdMapper

import flowsupport.DropWhileCollector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class RoomFlowCollectable(
    val kind: Int,
    val source: Any?,
    val extra: Any?,
) : Flow<Any?> {

    /**
     * Fixes kind 5: the flow is stored as source and the failure handler as extra.
     */
    constructor(source: Flow<*>, block: suspend FlowCollector<Any?>.(Throwable) -> Unit) : this(5, source, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                (source as SharedFlow<*>).collect(RoomFlowOperator(0, collector, extra as Array<String>))
            }

            1 -> {
                (source as Flow<*>).collect(RoomFlowOperator(1, collector, extra as AdProcessor))
            }

            // Collectable kind 2 uses operator kind 3, the AdResult-mapping branch, not operator
            // kind 2.
            2 -> {
                (source as Flow<*>).collect(RoomFlowOperator(3, collector, extra as AdMapper))
            }

            3 -> {
                (source as Flow<*>).collect(AdStreamCollector(collector, extra as AdStreamController))
            }

            4 -> {
                // Runs the start action on a guarded collector before collecting the upstream flow
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Releasing in finally frees the guarded collector even when the start block
                    // throws.
                    safeCollector.releaseIntercepted()
                }
                (extra as Flow<*>).collect(collector)
            }

            5 -> {
                // catchImpl returns the upstream failure, or null after normal completion, so the
                // handler runs only on failure.
                val failure = (source as Flow<Any?>).catchImpl(collector)
                if (failure != null) {
                    (extra as suspend FlowCollector<Any?>.(Throwable) -> Unit).invoke(collector, failure)
                }
            }

            else -> {
                // The flag is created on each collect call, so separate collections never share
                // it.
                val ref = Ref.BooleanRef()
                (source as Flow<*>).collect(
                    DropWhileCollector(ref, collector, extra as suspend (Any?) -> Boolean),
                )
            }
        }
    }
}

package app.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow chosen by kind: 3 emits the list it is given once (the Ramadan rows' placeholder list);
 * the one-argument form hands on the flow it wraps.
 */
class SwitchFlow(private val kind: Int, private val source: Any?) : Flow<Any?> {

    constructor(flow: Flow<*>) : this(0, flow)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            3 -> collector.emit(source)
            else -> (source as Flow<Any?>).collect(collector)
        }
    }
}

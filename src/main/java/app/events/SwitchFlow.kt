package app.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow whose kind picks its source: kind 3 emits [source] once as a single value (the Ramadan
 * placeholder rows of A7), any other kind hands on every value of the upstream flow [source].
 */
class SwitchFlow(private val kind: Int, private val source: Any?) : Flow<Any?> {
    constructor(upstream: Flow<*>) : this(0, upstream)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            3 -> collector.emit(source)
            else -> (source as Flow<Any?>).collect(collector)
        }
    }
}

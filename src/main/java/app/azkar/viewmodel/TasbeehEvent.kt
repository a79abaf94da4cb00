package app.azkar.viewmodel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A one-shot screen event: [onNext] sends it, and whoever collects [events] at that moment gets
 * it once. One pending event is kept while nobody collects.
 */
class TasbeehEvent {
    private val flow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: SharedFlow<Unit> = flow

    fun onNext(value: Unit) {
        flow.tryEmit(value)
    }
}

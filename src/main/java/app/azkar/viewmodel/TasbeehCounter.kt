package app.azkar.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import qibla.compass.finddirection.hijricalendar.domain.models.TasbeehData

/**
 * The tasbeeh count: [count] is the total number of taps on the selected tasbeeh. [update]
 * publishes it to [state] split into loops of [loopSize] (33 unless another size is set): the
 * 33rd tap completes a loop and the current count starts again from 0. A loop size below 1 means
 * no loops.
 */
class TasbeehCounter(private val state: MutableStateFlow<TasbeehData>) {
    var count = 0
    var loopSize = 33

    fun update() {
        val size = loopSize
        state.value = if (size < 1) {
            TasbeehData(count, size, 0, count)
        } else {
            TasbeehData(count % size, size, count / size, count)
        }
    }
}

package app.azkar.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import qibla.compass.finddirection.hijricalendar.domain.models.TasbeehData

class TasbeehCounterTest {
    /** The 33rd tap completes a loop and the shown count starts again; the total keeps going. */
    @Test
    fun countWrapsAfterALoopOf33() {
        val state = MutableStateFlow(TasbeehData(0, 33, 0, 0))
        val counter = TasbeehCounter(state)
        repeat(33) {
            counter.count += 1
            counter.update()
        }
        assertEquals(TasbeehData(0, 33, 1, 33), state.value)
        counter.count += 1
        counter.update()
        assertEquals(TasbeehData(1, 33, 1, 34), state.value)
    }
}

package timing

import org.koin.core.time.measureDuration

/** Koin's measureDuration: runs the task and gives the time it took in milliseconds. */
object Timing {
    fun measureMillis(task: () -> Any?): Double = measureDuration { task() }
}

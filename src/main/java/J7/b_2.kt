package J7

import java.util.concurrent.TimeUnit

/** OkHttp's internal Util under its decompiled name: b is checkDuration (a duration in ms that fits an Int). */
object b_2 {
    @JvmStatic
    fun b(duration: Long, unit: TimeUnit): Int {
        require(duration >= 0L) { "timeout < 0" }
        val millis = unit.toMillis(duration)
        require(millis <= Int.MAX_VALUE) { "timeout too large." }
        require(millis != 0L || duration <= 0L) { "timeout too small." }
        return millis.toInt()
    }
}

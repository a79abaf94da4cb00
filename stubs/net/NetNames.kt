// Stand-in for Cronet internals under decompiled names (net.*, not served): the serial executor queue drained by the
// merged runnable, and the traffic-info log task with its request's logger.
package net

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutorQueue(@JvmField val executor: Executor, @JvmField val drainTask: Runnable) {
    @JvmField val queue = ArrayDeque<Any?>()
    @JvmField var running = false
}

class TrafficLogger {
    fun logTrafficInfo(engineId: Long, info: Any?) {}
}

class TrafficRequest {
    @JvmField val trafficLogger = TrafficLogger()
    @JvmField val engineId = 0L
}

class TrafficLogTask(@JvmField val recorder: TrafficRequest) {
    fun buildTrafficInfo(): Any? = null
}

// Stand-in for OkHttp's RealConnectionPool (pool.ConnectionPoolState in the merged code): its settings and queues.
package pool

import java.util.concurrent.ConcurrentLinkedQueue

class ConnectionPoolState {
    @JvmField
    var maxIdleConnections: Int = 0

    @JvmField
    var keepAliveDurationNs: Long = 0L

    @JvmField
    var cleanupQueue: Any? = null

    @JvmField
    var cleanupTask: Any? = null

    @JvmField
    var connections: ConcurrentLinkedQueue<Any?>? = null
}

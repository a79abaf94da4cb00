// Stand-in for the measurement SDK's core, logger, network and clocks (measurement.*): not served; only what the merged classes name.
package measurement

import android.app.Service
import java.io.IOException

class MeasurementLogger

class MeasurementCore(val logger: MeasurementLogger) {
    companion object {
        fun getInstance(service: Service, a: Any?, b: Any?): MeasurementCore = MeasurementCore(MeasurementLogger())
        fun ensureInitialized(logger: MeasurementLogger) {}
    }
}

class MeasurementNetwork {
    fun handleNetworkResult(dir: String?, count: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {}
}

interface NetworkResultListener {
    fun onNetworkResult(dir: String?, count: Int, total: IOException?, ids: ByteArray?, headers: Map<*, *>?)
}

class WallTimeSource(val kind: Int)

class ElapsedTimeSource(val kind: Int)

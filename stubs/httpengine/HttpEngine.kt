// Stand-in for Cronet's request-finished observer, redirect info and the upload traffic recorder: not served; only what the merged classes name.
package httpengine


class RedirectInfo
class RequestFinishedInfo

interface RequestFinishedObserver {
    fun onRequestFinished(info: RequestFinishedInfo)
}

class LogTask {
    fun schedule(task: Runnable, name: String) {}
}

open class TrafficRecorder(@JvmField val logTask: LogTask, @JvmField val requestUrl: String?) {
    fun submit(task: TrafficTask, name: String) {}
}

class TrafficTask(val recorder: TrafficRecorder, val task: Any?, val kind: Int) : Runnable {
    override fun run() {}
}

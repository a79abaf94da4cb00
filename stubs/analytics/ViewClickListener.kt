// Stands for the measurement SDK's app-receiver host (Firebase Analytics, not served): logger, config and worker.
package analytics

class ViewClickListener {
    class Channel { fun log(message: String) {} }
    class Logger { val warnings = Channel(); val notices = Channel() }
    class Config { fun isEnabled(scope: Any?, flag: Any?): Boolean = false }
    class Worker { fun post(task: Runnable) {} }

    val logger = Logger()
    val config = Config()
    val worker = Worker()

    companion object {
        @JvmStatic
        fun ensureInitialized(component: Any?) {}
    }
}

// Stands for the paywall's analytics event logger (analytics SDK, not served); the stand-in logs nothing.
package analytics

object EventLogger {
    @JvmStatic
    fun log(key: String, event: String) {}
}

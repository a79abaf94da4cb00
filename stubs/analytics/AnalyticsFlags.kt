// Stands for the measurement SDK's flag registry (Firebase Analytics, not served).
package analytics

object AnalyticsFlags {
    @JvmField val triggerNotification: Any? = null
}

// Stand-in for obfuscated library code named only by app.bridge.ServiceBridge (a merged class whose app body
// only holds a WebView); plain holders, nothing runs.
package y7

/** StateFlowImpl: i the value, k compare-and-set, collect hands values on. */
open class d0(private var value: Any?) {
    fun i(): Any? = value
    @Synchronized fun k(expect: Any?, update: Any?): Boolean {
        if (value !== expect) return false
        value = update
        return true
    }
    suspend fun collect(collector: androidx.room.l0_2) { collector.emit(value) }
}

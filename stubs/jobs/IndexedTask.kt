// Stands for the measurement SDK's indexed worker task (Firebase Analytics, not served).
package jobs

class IndexedTask(val index: Int) : Runnable {
    var target: Any? = null
    override fun run() {}
}

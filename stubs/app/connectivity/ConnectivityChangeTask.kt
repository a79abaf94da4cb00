// Stands for a library's connectivity-change notification task that app.ui.callbacks.NetworkCallback's kind 3 body posts.
package app.connectivity

class ConnectivityChangeTask(val kind: Int, val callback: Any?, val connected: Boolean) : Runnable {
    override fun run() {}
}

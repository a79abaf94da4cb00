// Stand-in for Cronet's redirect-callback task under a decompiled name (jobs.DispatchRunnable, not served): runs nothing.
package jobs

class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {}
}

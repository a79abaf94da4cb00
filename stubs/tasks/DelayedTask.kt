// Stand-in for androidx.core ActivityRecreator's posted follow-up tasks under a decompiled name: runs nothing.
package tasks

class DelayedTask(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {}
}

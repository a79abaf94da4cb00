// Stand-in for kotlinx.coroutines' Android delayed-resume runnable under a decompiled name (internal in the served library).
package tasks

class ResumeRunnable(val block: Runnable?) : Runnable {
    override fun run() {
        block?.run()
    }
}

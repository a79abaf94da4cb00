// Stand-in for a library merged runnable under a decompiled name (d9.a_2): not served; only what dispatch.TaskRunnable names.
package d9

class a_2(val kind: Int, val target: Any?) : Runnable {
    override fun run() {}
}

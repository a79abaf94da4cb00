// Stand-in for a library executor under a decompiled name (t2.g_2): not served; only what dispatch.TaskRunnable names.
package t2

class g_2 {
    fun x(task: Runnable) {}
}

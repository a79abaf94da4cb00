// Stand-in for a library poster under a decompiled name: flag l, handler h: not served; only what dispatch.TaskRunnable names.
package q9

class PostTarget {
    fun e(runnable: Runnable) {}
}

class b_2 {
    @JvmField var l = false
    @JvmField val h = PostTarget()
}

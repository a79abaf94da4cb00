// Stand-in for a library task under a decompiled name (h1.D_2): not served; only what dispatch.TaskRunnable names.
package h1

class D_2 {
    fun c() {}
}

// Stand-in for core's TraceCompat state field (O.n_2.a): not served; only what dispatch.TaskRunnable names.
package O

object n_2 {
    @JvmField var a = 0
}

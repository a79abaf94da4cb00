// Stand-in for androidx Fragment's saved-state restore fields: manager Q, saved state d: not served; only what dispatch.TaskRunnable names.
package p0

open class r_2 {
    @JvmField var Q: N = N()
    @JvmField var d: android.os.Bundle? = null
}

// Stand-in for datatransport's uploader/task owner under its decompiled name (s2.j_2), named by app.location.CallbackDispatcher and dispatch.TaskRunnable: b its event store, c its work
// scheduler, d its executor; plain holder, nothing runs.
package s2

class j_2(@JvmField val d: Any?) {
    @JvmField var b: Any? = null
    @JvmField var c: Scheduler = Scheduler()

    /** The work scheduler: a schedules an upload of a transport context. */
    open class Scheduler {
        open fun a(transportContext: m2.k, attempt: Int, force: Boolean) {}
    }
}

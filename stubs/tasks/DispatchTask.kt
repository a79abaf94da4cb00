// Stand-in for the consent SDK's JavaScript action dispatch task: not served; only what the merged classes name.
package tasks

class DispatchTask(val action: String?, val args: String?, val handlers: Array<*>, val kind: Int, val flag: Boolean) : Runnable {
    override fun run() {}
}

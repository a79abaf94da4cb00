// Stand-in for appcompat's cascading-menu hover runnable: not served; only what the merged classes name.
package jobs

class PostedRunnable(
    val listener: Any?, val next: Any?, val entry: Any?, val host: Any?, val kind: Int, val flag: Boolean,
) : Runnable {
    override fun run() {}
}

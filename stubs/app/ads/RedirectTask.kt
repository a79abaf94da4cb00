// Stand-in for Cronet's redirect callback task: not served; only what the merged classes name.
package app.ads

import httpengine.LogTask
import httpengine.RedirectInfo

class RedirectTask(val logTask: LogTask, val info: RedirectInfo, val url: String?, val kind: Int) : Runnable {
    override fun run() {}
}

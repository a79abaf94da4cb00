// Stand-in for the ads SDK's executor task and watermark overlay helper: not served; only what the merged classes name.
package ads.internal

import android.content.Context
import android.widget.FrameLayout
import concurrent.ExecutorRunnable

class ExecutorTask(val owner: Any?, val runnable: ExecutorRunnable, val kind: Int, val delay: Long, val flags: Int) : Runnable {
    override fun run() = runnable.run()
}

object WatermarkHelper {
    fun addWatermarkLayer(context: Context, layer: FrameLayout, text: String) {}
}

// Stand-in for the Google Mobile Ads SDK's obfuscated runtime helpers (not served) named by the merged runnables:
// the shared network state (e32), the watermark overlay (ew1), the delayed-task scheduler (mk2, wl3, its timer e)
// and the app-ops active watcher (yn3, its listener xn3).
package ads_mobile_sdk

import android.app.AppOpsManager
import android.content.Context
import android.net.Network
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class e32(@JvmField val a: Context) {
    @JvmField var c: NetworkCapabilities? = null
    @JvmField var d: Network? = null
}

class ew1(@JvmField val b: ViewGroup) {
    @JvmField val d = AtomicBoolean()
    @JvmField var e: View? = null
    @JvmField val c: ViewGroup = b

    fun c(): ViewGroup? = b
}

/** The timer a scheduled task posts its next run through (a(delay, runnable)). */
class TaskTimer {
    fun a(delayMillis: Long, runnable: Runnable) {}
}

open class wl3 {
    @JvmField val e = TaskTimer()

    open fun a() {}
}

class mk2 {
    @JvmField val a = AtomicReference<Any?>()
    @JvmField val e: Long = 0L
}

class yn3(@JvmField val b: Context, @JvmField val c: Executor) {
    companion object {
        @JvmField val h: Array<String> = emptyArray()
    }
}

class xn3(val watcher: yn3) : AppOpsManager.OnOpActiveChangedListener {
    override fun onOpActiveChanged(op: String, uid: Int, packageName: String, active: Boolean) {}
}

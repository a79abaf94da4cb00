/*
 * Process-wide lifecycle owner i, driven by K_2 and L_2's kind-0 listener. a counts started
 * activities and b counts resumed ones. d gates ON_START and c gates ON_RESUME.
 */
package androidx.lifecycle

import android.os.Handler
import app.runner.SwitchRunnable

class M_2 : LifecycleOwner {

    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var e: Handler? = null
    @JvmField var c = true
    @JvmField var d = true
    @JvmField val f = LifecycleRegistry(this)
    @JvmField val g = SwitchRunnable(6, this)
    @JvmField val h = L_2(0, this)

    companion object {
        @JvmField val i = M_2()
    }

    /**
     * On the first resume, it sends ON_RESUME once while c is set, or else cancels the delayed g
     * queued on pause. In the second case, handler e must already be set.
     */
    fun b() {
        if (++b == 1) {
            if (c) {
                f.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                c = false
                return
            }
            e!!.removeCallbacks(g)
        }
    }

    override val lifecycle: Lifecycle get() = f
}

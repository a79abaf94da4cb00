// Stand-ins for Play Core app-update internals (obfuscated) that compass.ClickHandler's kind 17 body (completeUpdate) names.
package g4

import android.content.Context
import android.os.Handler
import android.os.Looper

open class ListenerManager {
    open fun a(): Handler = Handler(Looper.getMainLooper())
}

open class UpdateService {
    @JvmField var a: ListenerManager? = null
}

open class d_2(@JvmField val c: Context) {
    @JvmField val a = UpdateService()
}

class f_2(val owner: Any?, val source: Any?, val source2: Any?, val payload: Any?, val kind: Int) : Runnable {
    override fun run() {}
}

open class PlayCoreLogger {
    @JvmField val a: String = "AppUpdateService"
    open fun c(format: String, args: Array<Any>) {}
}

object j_2 {
    @JvmField val e = PlayCoreLogger()
}

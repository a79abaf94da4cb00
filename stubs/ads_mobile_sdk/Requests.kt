// Stand-in for the ads SDK's obfuscated request, tracker and executor types named by app.dispatch.DispatchRunnable: not served; only what the merged classes name.
package ads_mobile_sdk

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

class SignalRequest {
    fun r(): String = ""
}

class xk2(@JvmField val a: SignalRequest)

class qm1 {
    fun a(code: Int, elapsed: Long, a: Any?, b: Any?) {}
}

class Tracker(@JvmField val a: Any?) {
    fun a(code: Int, elapsed: Long, e: Throwable) {}
}

open class Requester(@JvmField val c: Tracker) {
    fun a(response: xk2): Any? = response
    fun a(result: Any?) {}
}

class g43(@JvmField val a: Requester, @JvmField val f: AtomicReference<String?> = AtomicReference(null))

class tn3(@JvmField val a: Int) : Exception()

class wt0(@JvmField val c: Executor)

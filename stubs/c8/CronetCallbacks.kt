// Stand-in for Cronet internals under decompiled names (c8.*, not served): the executor task interface g0_2 and the
// response-started task c0_2 (its request d with state f and info o, and the callback a).
package c8

import java.util.concurrent.atomic.AtomicInteger

interface g0_2 : Runnable

abstract class ResponseCallback {
    abstract fun onResponseStarted(request: CronetRequest, info: Any?)
}

class CronetRequest {
    @JvmField val f = AtomicInteger()
    @JvmField var o: Any? = null
}

class c0_2(@JvmField val a: ResponseCallback, @JvmField val d: CronetRequest)

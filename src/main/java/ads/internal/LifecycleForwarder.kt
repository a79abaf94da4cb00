package ads.internal

import ads_mobile_sdk.n0_2
import ads_mobile_sdk.o0_2
import ads_mobile_sdk.p0_2
import ads_mobile_sdk.q0_2
import ads_mobile_sdk.r0_2
import ads_mobile_sdk.s0_2
import ads_mobile_sdk.t0_2
import ads_mobile_sdk.u0_2
import ads_mobile_sdk.zj
import app.base.BaseController
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LifecycleForwarder(
    scope: CoroutineScope,
    callbacks: Map<*, *>,
) : BaseController(scope, callbacks), LifecycleCallbacks {
    override fun onCreate() {
        (callbacks as Map<*, *>).entries.forEach { (key, value) ->
            (scope as CoroutineScope).launch(block = zj(s0_2(key as String, value, null), null), context = EmptyCoroutineContext)
        }
    }

    override fun onStart() {
        (callbacks as Map<*, *>).entries.forEach { (key, value) ->
            (scope as CoroutineScope).launch(block = zj(u0_2(key as String, value, null), null), context = EmptyCoroutineContext)
        }
    }

    override fun onRestart() {
        (callbacks as Map<*, *>).entries.forEach { (key, value) ->
            (scope as CoroutineScope).launch(block = zj(q0_2(key as String, value, null), null), context = EmptyCoroutineContext)
        }
    }

    override fun onHostPause() {
        (callbacks as Map<*, *>).entries.forEach { (key, value) ->
            (scope as CoroutineScope).launch(block = zj(n0_2(key as String, value, null), null), context = EmptyCoroutineContext)
        }
    }

    override fun onDestroy() {
        (callbacks as Map<*, *>).entries.forEach { (key, value) ->
            (scope as CoroutineScope).launch(block = zj(o0_2(key as String, value, null), null), context = EmptyCoroutineContext)
        }
    }

    override fun onPause() {
        (callbacks as Map<*, *>).entries.forEach { (key, value) ->
            (scope as CoroutineScope).launch(block = zj(p0_2(key as String, value, null), null), context = EmptyCoroutineContext)
        }
    }

    override fun onResume() {
        (callbacks as Map<*, *>).entries.forEach { (key, value) ->
            (scope as CoroutineScope).launch(block = zj(r0_2(key as String, value, null), null), context = EmptyCoroutineContext)
        }
    }

    override fun onStop() {
        (callbacks as Map<*, *>).entries.forEach { (key, value) ->
            (scope as CoroutineScope).launch(block = zj(t0_2(key as String, value, null), null), context = EmptyCoroutineContext)
        }
    }
}

package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * kotlinx.coroutines' launch as the decompiled code calls it (launch$default): mask bit 1 leaves the
 * context out, bit 2 the start; a left-out context is empty and a left-out start DEFAULT.
 */
object CoroutineLauncher {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int = 3,
    ): Job {
        val launchContext = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val launchStart = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return scope.launch(launchContext, launchStart, block as suspend CoroutineScope.() -> Unit)
    }
}

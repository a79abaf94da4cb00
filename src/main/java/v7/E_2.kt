/*
 * Gives two static entry points that both start a coroutine through CoroutineLauncher.launch and
 * return its Job.
 */
package v7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' builders under their decompiled name: v is launch$default (see coroutines.CoroutineLauncher), u is launch. */
object E_2 {
    /**
     * Context and start may be null; they and mask go to the launcher unchanged, so the launcher
     * alone decides how they are treated.
     */
    @JvmStatic
    fun v(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
    ): Job = coroutines.CoroutineLauncher.launch(scope, context, start, block, mask)

    /**
     * Needs non-null context and start, and always passes a mask of 0 to the same launcher.
     */
    @JvmStatic
    fun u(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
    ): Job = coroutines.CoroutineLauncher.launch(scope, context, start, block, 0)
}

package y7

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

// The stateIn internals of kotlinx.coroutines under their decompiled names.

/** SharingStarted.Lazily as a fresh strategy. */
class a0_2 : SharingStarted by SharingStarted.Lazily

/** SharingStarted's companion: a is Eagerly. */
object S_2 {
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly
}

/** SharingConfig: the upstream flow (b_3) and the context to share it in (d). */
class SharingConfig(@JvmField val b_3: Any?, @JvmField val d: Any?)

/** FlowKt: i is configureSharing, b is MutableStateFlow. */
object O_2 {
    @JvmStatic
    fun i(upstream: Flow<*>, replay: Int): SharingConfig = SharingConfig(upstream, EmptyCoroutineContext)

    @JvmStatic
    fun b(initialValue: Any?): MutableStateFlow<Any?> = MutableStateFlow(initialValue)
}

/** launchSharing's body: follows the started strategy's commands, collecting upstream into state. */
class F_2(
    started: SharingStarted,
    upstream: Flow<Any?>,
    state: MutableStateFlow<Any?>,
    initialValue: Any?,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        if (started === SharingStarted.Eagerly) {
            upstream.collect(state)
        } else {
            started.command(state.subscriptionCount).distinctUntilChanged().collectLatest {
                when (it) {
                    SharingCommand.START -> upstream.collect(state)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> state.value = initialValue
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}

package coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' Dispatchers.Default under its decompiled names. */
object CoroutineDispatchers {
    @JvmField
    val DEFAULT: CoroutineDispatcher = Dispatchers.Default

    val defaultContext: CoroutineDispatcher get() = DEFAULT
}

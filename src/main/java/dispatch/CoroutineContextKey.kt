package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' Dispatchers.Main under its decompiled name. */
object CoroutineContextKey {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}

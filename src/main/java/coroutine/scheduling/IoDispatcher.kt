package coroutine.scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' Dispatchers.IO under its decompiled name. */
object IoDispatcher {
    val instance: CoroutineDispatcher get() = Dispatchers.IO
}

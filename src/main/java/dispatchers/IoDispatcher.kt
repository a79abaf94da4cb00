package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' Dispatchers.IO under its decompiled name. */
object IoDispatcher {
    val INSTANCE: CoroutineDispatcher get() = Dispatchers.IO
}

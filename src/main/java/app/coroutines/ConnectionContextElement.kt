/*
 * Carries a ConnectionWrapper in a coroutine context, found through the companion Key.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

class ConnectionContextElement(
    val connectionWrapper: ConnectionWrapper
) : CoroutineContext.Element {
    
    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<ConnectionContextElement>
}

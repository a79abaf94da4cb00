// Stand-in for Retrofit's coroutine call-cancel completion handler: not served; only what the merged classes name.
package completion

import kotlinx.coroutines.CompletableDeferred
import rest.QueuedCall

class CompletionAction(val deferred: CompletableDeferred<*>, val call: QueuedCall, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (deferred.isCancelled) call.cancel()
    }
}

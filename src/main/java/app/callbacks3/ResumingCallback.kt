/*
 * Turns network call, task completion and billing setup callbacks into results for one cancellable
 * continuation. A suspended caller resumes with the response, the task result or a billing success
 * flag, or with the failure. Only the billing path checks isActive first. The other paths resume
 * without checking, and resuming an already resumed continuation throws.
 */
package app.callbacks3

import app.billing.BillingSetupListener
import app.billing.BillingStatus
import app.network.ApiResponse
import app.network.MessageContext
import app.network.MessageListener
import app.tasks.CompletionListener
import app.tasks.CompletionTask
import app.tasks.LocationTask
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResumingCallback(
    val continuation: CancellableContinuation<Any?>,
) : CompletionListener, BillingSetupListener, MessageListener {

    // ---------------------------
    // CALL CALLBACKS
    // ---------------------------

    override fun onResponse(call: MessageContext, response: ApiResponse) {
        continuation.resume(response)
    }

    override fun onFailure(call: MessageContext, t: Throwable) {
        continuation.resumeWithException(t)
    }

    // ---------------------------
    // TASK CALLBACKS
    // ---------------------------

    override fun onComplete(task: CompletionTask<Any?>) {
        // A failed task resumes with its exception. A cancelled task with no exception cancels the
        // continuation. Any other task resumes with its result, which may be null.
        val ex = task.exception
        if (ex == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resume(task.result)
            }
        } else {
            continuation.resumeWithException(ex)
        }
    }

    // ---------------------------
    // BILLING CALLBACKS
    // ---------------------------

    override fun onBillingSetupFinished(billingResult: BillingStatus) {
        // Skips a continuation that is already cancelled or completed, so a repeated setup
        // callback does not resume it twice.
        if (continuation.isActive) {
            // OK = 0
            continuation.resume(billingResult.responseCode == 0)
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}

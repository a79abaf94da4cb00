/*
 * Runs the download of one azan model as a coroutine launch block. invoke starts invokeSuspend
 * under the caller's continuation, and invokeSuspend hands the model and the activity to the
 * repository held by the activity's view model.
 */
package app.location

import kotlinx.coroutines.CoroutineScope
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.CounterActivtiy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class AzanSelectCoroutine(
    private val activity: CounterActivtiy,
    private val model: AzanModel,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    suspend fun invokeSuspend() {
    // The coroutine finishes when downloadAzan returns; an exception thrown by it ends the
    // coroutine.
    activity.viewModel.dataRepo.downloadAzan(model, activity)
}

    /** As a launch block: runs invokeSuspend in the launched coroutine. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::invokeSuspend.startCoroutineUninterceptedOrReturn(continuation)
}

/*
 * Mirrors the stored tasbeeh count for one key into the view model's counter and cancels a job
 * that the caller shares through jobRef.
 */
package app.azkar.viewmodel

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

class TasbeehCountObserver(
    private val viewModel: TasbeehViewModel,
    private val count: Int,
    private val jobRef: Ref.ObjectRef<Job?>
) {
    suspend fun run() {
        // For every emission, a missing row sets the count to 0; both branches refresh the
        // counter, then cancel and clear jobRef, so later emissions find it null.
        viewModel.tasbeehDao.getTsbeeh(count).collectLatest { tsbeeh ->
            if (tsbeeh != null) {
                viewModel.tasbeehCounter.count = tsbeeh.count
                Log.d("Calculator -> ", "updateCount ${tsbeeh.count}")
                viewModel.tasbeehCounter.update()
                jobRef.element?.cancel()
                jobRef.element = null
            } else {
                viewModel.tasbeehCounter.count = 0
                Log.d("Calculator -> ", "updateCount 0")
                viewModel.tasbeehCounter.update()
                jobRef.element?.cancel()
                jobRef.element = null
            }
        }
    }
}

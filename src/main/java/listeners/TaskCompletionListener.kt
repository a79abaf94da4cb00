package listeners

import android.app.Activity
import app.coroutines.MultiTask
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion of a location-settings check. Kind 9 (DeviceAcceptActivity): settings satisfied ->
 * the location client is set up (MultiTask kind 3); resolvable -> the system dialog is shown for
 * result 12121, which the activity answers; any other failure leaves the screen as it is.
 */
class TaskCompletionListener<T>(
    private val kind: Int,
    private val task: Task<*>,
    private val target: Any,
) : OnCompleteListener<T> {
    override fun onComplete(completed: Task<T>) {
        when (kind) {
            9 -> try {
                task.getResult(ApiException::class.java)
                MultiTask(3, target).invoke()
            } catch (e: ResolvableApiException) {
                e.startResolutionForResult(target as Activity, 12121)
            } catch (e: Exception) {
            }
        }
    }
}

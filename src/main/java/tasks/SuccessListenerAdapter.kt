package tasks

import com.google.android.gms.tasks.OnSuccessListener

/** A task's success listener that hands the result on to [callback]; [kind] names the caller's role. */
class SuccessListenerAdapter(
    private val kind: Int,
    private val callback: (Any?) -> Any?
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}

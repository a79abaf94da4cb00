/*
 * Reports failed or cancelled location tasks to a callback. Cancellation always passes null; a
 * failure passes the exception only in mode 0, while any other mode logs and passes null, matching
 * cancellation.
 */
package app.ads.manager

import android.util.Log

class LocationFailureListener(
    private val mode: Int,
    private val callback: (Any?) -> Any?,
) : com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.tasks.OnCanceledListener {
    override fun onCanceled() {
        Log.e("getLocationTag", "getLocation: null last location  CANCELLED")
        callback.invoke(null)
    }

    override fun onFailure(e: Exception) {
        when (mode) {
            0 -> {
                Log.d("FirebaseException", e.toString())
                callback.invoke(e)
            }

            else -> {
                Log.e("getLocationTag", "getLocation: null last location  FAILURE")
                callback.invoke(null)
            }
        }
    }
}

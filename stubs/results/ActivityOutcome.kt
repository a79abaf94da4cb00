// Stand-in for activity-result's ActivityResult and ActivityResultCallback: not served; only what the merged classes name.
package results

import android.content.Intent

class ActivityOutcome(val resultCode: Int, val data: Intent?)

interface ResultCallback {
    fun onResult(ids: Any?)
}

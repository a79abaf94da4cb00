/*
 * Queues permission requests and sends them one at a time. Each onResume takes the next holder if
 * no request is pending. The result is sorted into granted, rationale and denied lists and passed
 * to that holder's listener. The shared requesting flag keeps requests from overlapping. Once the
 * queue is empty, the fragment removes itself, and being retained keeps the queue across
 * configuration changes.
 */
package app.permission

import android.content.pm.PackageManager
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.L_2
import classfile.signature.PermissionRequest
import java.util.concurrent.ConcurrentLinkedQueue

class PermissionFragment : Fragment() {

    val requestQueue = ConcurrentLinkedQueue<PermissionHolder>()

    private var listener: L_2? = null

    /**
     * Set when a request is sent and cleared by any result callback, so at most one request is
     * pending at a time.
     */
    private var requesting: Boolean = false

    init {
        setRetainInstance(true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A result with another code or empty arrays delivers nothing, but requesting is still
        // cleared below.
        if (requestCode == REQUEST_CODE
            && permissions.isNotEmpty() && grantResults.isNotEmpty()
        ) {
            val grantedList = ArrayList<String>()
            val rationalList = ArrayList<String>()
            val deniedList = ArrayList<String>()
            // For example, CAMERA granted and MIC refused with a rationale due gives
            // granted=[CAMERA] and rational=[MIC].
            permissions.forEachIndexed { index, permission ->
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    grantedList.add(permission)
                } else if (shouldShowRequestPermissionRationale(permission)) {
                    rationalList.add(permission)
                } else {
                    deniedList.add(permission)
                }
            }
            listener?.run {
                (b as PermissionRequest).onResult(grantedList, deniedList, rationalList)
            }
        }
        requesting = false
    }

    override fun onResume() {
        super.onResume()
        if (!requesting) {
            // poll removes the head, so each resume serves at most one holder and later holders
            // wait for a later resume.
            val holder = requestQueue.poll()
            if (holder != null) {
                requesting = true
                listener = holder.listener
                requestPermissions(holder.permissions.toTypedArray(), REQUEST_CODE)
            } else if (!requesting) {
                // Nothing left to ask for: detach this helper fragment
                try {
                    val fM = fragmentManager
                    if (fM != null) {
                        val fT = fM.beginTransaction()
                        fT.remove(this)
                        fT.commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    Log.w(TAG, "Error while removing fragment")
                }
            }
        }
    }

    companion object {
        private const val TAG = "PermissionFragment"
        private const val REQUEST_CODE = 23000
    }
}

package classfile.signature

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.L_2
import app.permission.PermissionFragment
import app.permission.PermissionHolder

/**
 * One runtime permission request: the permissions to ask for and the callbacks for the answer. The
 * asking is done by a PermissionFragment added to the activity; its result comes back to onResult.
 */
class PermissionRequest(private val activity: FragmentActivity) {
    var permissions: List<String> = emptyList()

    private var accepted: ((List<String>) -> Any?)? = null
    private var denied: ((List<String>) -> Any?)? = null
    private var foreverDenied: ((List<String>) -> Any?)? = null

    fun onAccepted(callback: (List<String>) -> Any?) = apply { accepted = callback }
    fun onDenied(callback: (List<String>) -> Any?) = apply { denied = callback }
    fun onForeverDenied(callback: (List<String>) -> Any?) = apply { foreverDenied = callback }

    /** The same callbacks under the names the camera compass uses. */
    fun onGranted(callback: (List<String>) -> Any?) = onAccepted(callback)
    fun onRationale(callback: (List<String>) -> Any?) = onDenied(callback)
    fun onPermanentlyDenied(callback: (List<String>) -> Any?) = onForeverDenied(callback)

    fun ask() {
        val fragment = PermissionFragment()
        fragment.requestQueue.add(PermissionHolder(permissions, L_2(0, this)))
        activity.runOnUiThread {
            activity.supportFragmentManager.beginTransaction()
                .add(fragment, "KotlinPermission")
                .commitNowAllowingStateLoss()
        }
    }

    fun request() = ask()

    /**
     * Called by PermissionFragment: denied holds the refusals that may not be asked again, rational
     * those that may.
     */
    fun onResult(granted: List<String>, denied: List<String>, rational: List<String>) {
        if (denied.isEmpty() && rational.isEmpty()) {
            accepted?.invoke(granted)
            return
        }
        if (denied.isNotEmpty()) foreverDenied?.invoke(denied)
        if (rational.isNotEmpty()) this.denied?.invoke(rational)
    }
}

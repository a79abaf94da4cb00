// Stand-in for the fragment manager's permission-request queue and fragment store (fragments.*): not served; only what the merged classes name.
package fragments

import java.util.ArrayDeque

class PendingLaunch(@JvmField val who: String?, @JvmField val requestCode: Int)

interface PermissionTarget {
    fun onPermissionsResult(requestCode: Int, permissions: Array<String>, results: IntArray)
}

class FragmentStore {
    fun findActiveFragment(who: String?): PermissionTarget? = null
}

class FragmentRegistry {
    @JvmField val pendingPermissionRequests = ArrayDeque<Any?>()
    @JvmField val store = FragmentStore()
}

// Stand-in for the activity-result registry owner and its callbacks: not served; only what the merged classes name.
package store

interface PermissionCallbacks

class OwnerCallback(val callbacks: PermissionCallbacks, val owner: StoreOwner)

open class StoreOwner {
    @JvmField val callbackRegistry = ArrayList<Any?>()
}

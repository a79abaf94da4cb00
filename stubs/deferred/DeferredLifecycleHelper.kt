// Stand-in for Play services' DeferredLifecycleHelper (deferred.* in the merged code): the created delegate, the
// queued actions and the saved state.
package deferred

import android.os.Bundle
import delegates.LifecycleDelegate
import java.util.LinkedList

class DeferredLifecycleHelper {
    @JvmField
    var delegate: LifecycleDelegate? = null

    @JvmField
    var pendingCallbacks: LinkedList<Any?>? = LinkedList()

    @JvmField
    var pendingState: Bundle? = null
}

// Stand-in for androidx FragmentManager's fragment store (e.h restores saved state): not served; only what dispatch.TaskRunnable names.
package p0

import android.os.Bundle

class FragmentStateStore {
    fun h(savedState: Bundle?) {}
}

class N {
    @JvmField val e = FragmentStateStore()
}

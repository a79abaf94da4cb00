/*
 * A function object for VersesFragment. Kind 0 casts its argument to MainActivity and pads the
 * binding's root for the system bars; any other kind launches LocationCoroutine in the fragment's
 * lifecycleScope.
 */
package app.compass.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

class FragmentCallback(val owner: VersesFragment, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(obj: Any?) = when (kind) {
        0 -> {
            val obj2 = obj as MainActivity
            owner.binding?.rootView?.let { obj2.applySystemBarsPadding(it) }
            Unit
        }
        else -> {
            owner.lifecycleScope.launch(block = LocationCoroutine(owner, null))
            Unit
        }
    }
}

package location

import android.widget.TextView
import app.compass.ui.LocationMapFragment
import app.compass.ui.LocationUiAction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body launched with the address found for the map's point: shows it in the fragment's text
 * and then runs the UI step (which swaps the shimmer placeholder for the text).
 */
class LocationSearchTask(
    private val action: LocationUiAction,
    private val address: String?,
    private val fragment: LocationMapFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        (fragment.binding.overlay as TextView).text = address
        action.invoke()
        return Unit
    }
}

// Stand-in for androidx.fragment's internal SpecialEffectsController.Operation (PrayerTimesRefresher)
// and its State (OperationState), as app.base.BaseController names them.
package operation

import android.view.View

enum class OperationState { REMOVED, VISIBLE, GONE, INVISIBLE }

class OperationFragment(@JvmField val mView: View)

abstract class PrayerTimesRefresher(val fragment: OperationFragment, var finalState: OperationState) {
    val signals: MutableList<Any?> = ArrayList()

    abstract fun complete()
}

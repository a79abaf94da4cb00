// Stand-in for material/appcompat drop-down internals under decompiled names (popup.*): the popup host's state update
// and the controller that mirrors its AutoCompleteTextView's popup state.
package popup

import android.widget.AutoCompleteTextView

interface PopupHost {
    fun updateState(animate: Boolean)
}

abstract class PopupController(@JvmField val autoCompleteTextView: AutoCompleteTextView) {
    @JvmField var lastPopupShowing = false

    abstract fun setChecked(checked: Boolean)
}

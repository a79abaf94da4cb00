// Stand-in for androidx.core's AccessibilityViewCommand (accessibility.ViewCommand in the merged code): a view action.
package accessibility

import android.view.View

interface ViewCommand {
    fun onPreviousClick(v: View): Boolean
}

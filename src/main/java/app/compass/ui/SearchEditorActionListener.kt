/*
 * Listens for editor actions on the language dialog's search field and consumes only the search
 * action.
 */
package app.compass.ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class SearchEditorActionListener(
    private val fragment: LanguageDialogFragment
) : TextView.OnEditorActionListener {

    // Hides the soft keyboard when the search action is pressed.
    override fun onEditorAction(v: TextView, i: Int, event: KeyEvent?): Boolean {
        // The search action returns true, marking it handled even when the keyboard cannot be
        // hidden. Other actions return false so default handling continues.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            // The fragment's context and binding can each be null after detach or after the view
            // is destroyed, so both are checked before use.
            if (fragment.context != null && fragment.binding?.caption != null) {
                val context = fragment.context!!
                val searchField = fragment.binding?.caption!!
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(searchField.windowToken, 0)
            }
            return true
        }
        return false
    }
}

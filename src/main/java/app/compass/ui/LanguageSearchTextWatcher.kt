/*
 * A TextWatcher shared by two kinds of target. For kind 0, each text change filters the dialog's
 * language adapter with a new LanguageFilter over the typed text. For any other kind, the target
 * must be a TextInputLayout, whose members are called after the text changes. The before-change
 * hook does nothing for either kind.
 */
package app.compass.ui

import android.text.Editable
import android.text.TextWatcher
import app.geo.LanguageFilter
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.k_2
import com.google.android.material.textfield.n
import com.google.android.material.textfield.s
import com.google.android.material.textfield.t
import com.google.android.material.textfield.u
import com.google.android.material.textfield.x0

// Kind 0 filters the language list of a LanguageDialogFragment; any other kind serves a TextInputLayout.
class LanguageSearchTextWatcher(
    private val kind: Int,
    private val target: Any
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        when (kind) {
            // Kind 0 reacts in onTextChanged instead, so it has nothing to do after the change.
            0 -> {}
            else -> {
                (target as TextInputLayout).t(!target.x0, false)
                // n and u each receive the edited text only when their matching flag is true.
                if (target.k_2) {
                    target.n(s)
                }
                if (target.s) {
                    target.u(s)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // This cast throws if a kind 0 watcher was given anything other than a
                // LanguageDialogFragment.
                val languageAdapter = (target as LanguageDialogFragment).localizationAdapter
                // A null sequence becomes the string "null" through toString, and that string is
                // used as the filter.
                LanguageFilter(languageAdapter).filter(s.toString())
            }

            else -> {}
        }
    }
}

/*
 * Handles the two buttons of LanguageDialogFragment, chosen by kind. Confirming copies the
 * adapter's selected code into the fragment and dismisses the dialog. Only when that code differs
 * from the language loaded on open does it apply the locale with the stored TinyDB, start
 * MainActivity and finish the current activity.
 */
package app.compass.ui

import android.content.Intent
import android.view.View
import app.geo.PermissionUtils
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

class LanguageOptionClickListener(
    private val fragment: LanguageDialogFragment,
    private val kind: Int
) : View.OnClickListener {

    // Kind 0 applies the chosen language and restarts the main screen; any other kind only closes the dialog.
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.selectedLanguage = fragment.localizationAdapter.selectedLangCode
                fragment.dismiss()
                val selectedLanguage = fragment.selectedLanguage
                // Picking the language already in use just closes the dialog, with no locale
                // change or restart.
                if (fragment.originalLanguage != selectedLanguage) {
                    PermissionUtils.applyLocale(fragment.requireActivity(), selectedLanguage, fragment.tinyDbProvider.value)
                    fragment.startActivity(Intent(fragment.requireActivity(), MainActivity::class.java))
                    fragment.activity?.finish()
                }
            }

            else -> {
                fragment.dismiss()
            }
        }
    }
}

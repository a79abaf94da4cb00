package app.lorrono

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import qibla.compass.finddirection.hijricalendar.presentation.activities.DuasNAzkaarActivity

/**
 * Back on a duas and azkar list screen: returns to the screen it was opened from. Registered with
 * [fragment] as owner, so it goes away with that screen.
 */
class PermissionResultHandler(
    private val fragment: Fragment,
    private val activity: DuasNAzkaarActivity,
    private val kind: Int
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.supportFragmentManager.popBackStack()
    }
}

/*
 * A no-argument action whose effect depends on kind. Kind 0 opens TasbeehActivity, kind 1 shows
 * layout2 only when the home banner placement is TOP, and any other value shows layout2
 * unconditionally. The binding is cast to FragmentDnaHomeBinding, so the fragment must use that
 * binding type.
 */
package app.lorrono

import android.content.Intent
import android.view.View
import app.ads.AdConfigManager
import app.geo.AdPlacement
import app.geo.AdUtils
import app.ui.binding.FragmentDnaHomeBinding
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity

class HomeActionLambda(
    private val fragment: BaseBindingFragment<*>,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {

            1 -> {
                // A null binding ends the action; a binding of another type throws
                // ClassCastException.
                val binding = fragment.binding as FragmentDnaHomeBinding? ?: return

                binding.layout2.visibility = AdUtils.getPlacement(AdConfigManager.HOME_BANNER).let {
                    when (it) {
                        AdPlacement.TOP -> View.VISIBLE
                        else -> View.GONE
                    }
                }
            }

            0 -> {
                fragment.context?.let {
                    fragment.startActivity(Intent(it, TasbeehActivity::class.java))
                }
            }

            else -> {
                (fragment.binding as FragmentDnaHomeBinding?)?.apply {
                    layout2?.visibility = View.VISIBLE
                }
            }
        }
    }
}

package callbacks

import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

/** Called once ads may load. Kind 20: the main hub shows the ad area of its current slot. */
class InitCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            20 -> (target as MainActivity).let { it.updateBannerAd(it.adSlot) }
        }
    }
}

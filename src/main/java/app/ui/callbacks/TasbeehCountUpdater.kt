/*
 * Writes the four tasbeeh counters from one TasbeehData snapshot into the detail binding's text
 * views.
 */
package app.ui.callbacks

class TasbeehCountUpdater(
    val binding: app.ui.binding.DetailBinding,
    val tasbeehData: qibla.compass.finddirection.hijricalendar.domain.models.TasbeehData
) {
    fun update() {
        val cur = tasbeehData.currentCount
        val loopSize = tasbeehData.loopSize
        val loopCount = tasbeehData.loopCount
        val totalCount = tasbeehData.totalCount

        // "%02d" pads to at least two digits, so 7 shows as "07" while 123 stays "123". The
        // current count goes to the title, the loop size to the body, the loop count to the
        // subtitle and the total to the footer.
        binding.titleText.text = String.format("%02d", *arrayOf<Any>(Integer.valueOf(cur)))
        binding.bodyText.text = String.format("%02d", *arrayOf<Any>(Integer.valueOf(loopSize)))
        binding.subtitleText.text = String.format("%02d", *arrayOf<Any>(Integer.valueOf(loopCount)))
        binding.footerText.text = String.format("%02d", *arrayOf<Any>(Integer.valueOf(totalCount)))
    }
}

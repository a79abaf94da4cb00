/*
 * A one-argument callback that casts its value to String and otherwise only reads the slot name,
 * whatever the index.
 */
package app.geo

import app.ads.AdConfigManager

class StringCallback(
    private val slot: AdConfigManager,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null or non-String value throws here.
        val reason = value as String

        when (index) {
            0 -> slot.name
            1 -> slot.name

            else -> {
                slot.name
            }
        }
    }
}

/*
 * Handles a group of check boxes where checking one box unchecks the four boxes it was built with
 * and updates the activity's `isPlaying` and `isSkipChecked` flags. Every change, checked or not,
 * first notifies `activity.optionHandler`. Unchecking a box from code fires that box's own
 * listener with `z` false, which again only notifies the handler.
 */
package app.location

import android.widget.CheckBox
import android.widget.CompoundButton
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.CounterActivtiy

/** Unchecks the other option boxes when this one gets checked; [kind] tells which option it is. */
class ExclusiveCheckListener(
    private val activity: CounterActivtiy,
    private val cbPlay: CheckBox,
    private val cbSkip: CheckBox,
    private val cbRandom: CheckBox,
    private val cbSuccessive: CheckBox,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, z: Boolean) {
        when (kind) {
            // Kinds 0 and 1 behave the same: they clear the boxes, reset both flags and release
            // the player.
            0 -> {
                activity.optionHandler.onOptionChanged()
                if (z) {
                    cbPlay.isChecked = false
                    cbSkip.isChecked = false
                    cbRandom.isChecked = false
                    cbSuccessive.isChecked = false
                    activity.isPlaying = false
                    activity.isSkipChecked = false
                    activity.releasePlayer()
                }
            }
            1 -> {
                activity.optionHandler.onOptionChanged()
                if (z) {
                    cbPlay.isChecked = false
                    cbSkip.isChecked = false
                    cbRandom.isChecked = false
                    cbSuccessive.isChecked = false
                    activity.isPlaying = false
                    activity.isSkipChecked = false
                    activity.releasePlayer()
                }
            }
            // Kind 2 clears the boxes and flags like kinds 0 and 1, but it keeps the player.
            2 -> {
                activity.optionHandler.onOptionChanged()
                if (z) {
                    cbPlay.isChecked = false
                    cbSkip.isChecked = false
                    cbRandom.isChecked = false
                    cbSuccessive.isChecked = false
                    activity.isPlaying = false
                    activity.isSkipChecked = false
                }
            }
            // Kind 3 toggles playing. If `isPlaying` is false, it becomes true and `isSkipChecked`
            // false. A later check while it is true clears both flags and releases the player.
            3 -> {
                activity.optionHandler.onOptionChanged()
                if (z) {
                    cbPlay.isChecked = false
                    cbSkip.isChecked = false
                    cbRandom.isChecked = false
                    cbSuccessive.isChecked = false
                    if (activity.isPlaying) {
                        activity.isPlaying = false
                        activity.isSkipChecked = false
                        activity.releasePlayer()
                        return
                    }
                    activity.isPlaying = true
                    activity.isSkipChecked = false
                    return
                }
            }
            else -> {
                // The remaining kinds toggle `isSkipChecked` the same way kind 3 toggles
                // `isPlaying`. Turning it on also forces `isPlaying` to false.
                activity.optionHandler.onOptionChanged()
                if (z) {
                    cbPlay.isChecked = false
                    cbSkip.isChecked = false
                    cbRandom.isChecked = false
                    cbSuccessive.isChecked = false
                    if (activity.isSkipChecked) {
                        activity.isPlaying = false
                        activity.isSkipChecked = false
                        activity.releasePlayer()
                        return
                    }
                    activity.isPlaying = false
                    activity.isSkipChecked = true
                    return
                }
            }
        }
    }

}

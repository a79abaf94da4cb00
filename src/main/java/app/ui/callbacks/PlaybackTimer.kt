/*
 * Extends CountDownTimer for two screens selected by `mode`. Mode 0 counts down on
 * OldPremiumActivity and shows its poster when done. Mode 1 uses a long, fast-ticking timer to
 * keep PlayNamesActivity's images in step with its media player. Each callback casts `target`
 * according to the mode.
 */
package app.ui.callbacks

import android.os.CountDownTimer

import app.geo.Utils2

import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.OldPremiumActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity
import timers.CountdownHolder

class PlaybackTimer : CountDownTimer {

    val mode: Int
    val target: Any

    private constructor(mode: Int, target: Any, millisInFuture: Long, countDownInterval: Long)
        : super(millisInFuture, countDownInterval) {
        this.mode = mode
        this.target = target
    }

    /**
     * One-second ticks; onTick stores the whole seconds left, so 4,500 ms left gives 4.
     */
    constructor(activity: OldPremiumActivity, millis: Long) : this(
        0,
        activity,
        millis,
        1000
    )

    /**
     * Five days in milliseconds (432,000,000) with 10 ms ticks, so the timer acts as a polling
     * loop rather than a real countdown.
     */
    constructor(host: CountdownHolder) : this(
        1,
        host,
        5 * 24 * 60 * 60 * 1000L,
        10
    )

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            0 -> {
                val activity = target as OldPremiumActivity
                activity.crossDelaySeconds = millisUntilFinished / 1000
            }
            else -> {
                val host = target as CountdownHolder
                val playNamesActivity = host.activity as PlayNamesActivity
                // Advances alphabetCount once the player's position reaches that index's entry in
                // trackDurations. The < 100 check comes first, so index 100 is never read.
                if (playNamesActivity.alphabetCount < 100 &&
                    playNamesActivity.mediaPlayer!!.isPlaying &&
                    playNamesActivity.mediaPlayer!!.currentPosition.toLong() >= playNamesActivity.trackDurations[playNamesActivity.alphabetCount]
                ) {
                    if (playNamesActivity.alphabetCount < 100) {
                        playNamesActivity.alphabetCount++
                    }
                    // The image is shown only for indices 0 to 99, so reaching 100 stops further
                    // updates.
                    if (playNamesActivity.alphabetCount <= 99) {
                        val pos = playNamesActivity.alphabetCount
                        playNamesActivity.showImageAt(playNamesActivity.alphabetCount)
                    }
                }
            }
        }
    }

    override fun onFinish() {
        when (mode) {
            0 -> {
                val activity = target as OldPremiumActivity
                activity.binding?.poster?.let(Utils2::show)
            }
            else -> {
                val host = target as CountdownHolder
                (host.activity as PlayNamesActivity).playButton!!.setImageResource(R.drawable.skip_previous)
                (host.activity as PlayNamesActivity).isSeeking = true
            }
        }
    }
}

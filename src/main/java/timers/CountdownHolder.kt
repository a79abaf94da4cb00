package timers

import android.os.CountDownTimer

/**
 * Holds the running PlaybackTimer of the names screen and the activity it advances;
 * PlayNamesActivity keeps one in activeCountdown.
 */
class CountdownHolder(val tag: Char, val kind: Int) {
    var activity: Any? = null
    var timer: CountDownTimer? = null
}

package app.compass.ui

import android.os.SystemClock
import android.view.View

/** Sets a click action that ignores taps within a second of the last one it ran, so a double tap acts once. */
fun View.safeClick(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 1000L) {
            lastClick = now
            action(view)
        }
    }
}

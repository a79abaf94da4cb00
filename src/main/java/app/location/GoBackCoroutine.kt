/*
 * Closes the prayer times screen after a 50 ms pause. If this screen is its task's root, it first
 * starts MainActivity with the from_notification extra, so leaving does not empty the task.
 */
package app.location

import android.content.Intent
import android.util.Log
import kotlinx.coroutines.delay
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

class GoBackCoroutine(private val main: PrayerTimesMain) {

    suspend fun run() {
        delay(50L)
        val u = main
        if (u.isTaskRoot) {
            Log.d("PrayerSettings ->", "goBack isTaskRoot")
            val intent = Intent(main, MainActivity::class.java)
            intent.putExtra("from_notification", true)
            u.startActivity(intent)
            u.finish()
        } else {
            Log.d("PrayerSettings ->", "goBack else")
            u.finish()
        }
    }
}

package app.splash.phase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

/**
 * Runs the splash main step on the main dispatcher.
 */
internal suspend fun runSplashLaunch(activity: SplashActivity) {
    val a = activity
    // This switches to the main thread whatever the caller's dispatcher is, and returns to the
    // caller's context afterwards.
    withContext(Dispatchers.Main) {
        runSplashStart(a)
    }
}

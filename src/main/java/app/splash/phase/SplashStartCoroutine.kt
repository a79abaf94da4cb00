package app.splash.phase

import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

/**
 * Starts the splash sequence of the activity.
 */
internal suspend fun runSplashStart(activity: SplashActivity) {
    val a = activity
    // There is no thread switch here, so startSplash runs on the dispatcher that launched this
    // coroutine.
    a.startSplash()
}

package app.splash.phase

import kotlinx.coroutines.delay
import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

/**
 * After 8 s, continues the splash flow itself if the config has not been handled yet.
 */
internal suspend fun runConfigBackstop(activity: SplashActivity) {
    val a = activity
    delay(8000L)
    if (!a.isConfigHandled) {
        SplashActivity.log("config backstop fired")
        // The flag is set before applying, so any other path that checks isConfigHandled treats
        // the config as done.
        a.isConfigHandled = true
        a.applyConfig()
        a.startLoading()
        a.continueSplash()
    }
}

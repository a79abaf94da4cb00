package tasks

import app.geo.AppOpenAdManager

/**
 * The app-open watchdogs: kind 2 fires when a shown ad has not reported itself in time, kind 3
 * when a load has not ended in time. Either way the app-open state is reset, so the next start can
 * try again.
 */
class CheckRunnable(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2, 3 -> AppOpenAdManager.resetAdState()
        }
    }
}

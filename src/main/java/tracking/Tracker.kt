package tracking

import logging.AppLogger
import logging.Logger

/** The older screens' analytics log under the name they import: the app logger. */
object TrackerHolder {
    val tracker: Logger = AppLogger
}

/** Breadcrumbs of the older screens, handed on to the app logger. */
object Tracker {
    /** Records a breadcrumb naming the method that called it. */
    fun log() {
        AppLogger.log(Throwable().stackTrace.getOrNull(1)?.methodName ?: "")
    }

    /** Records the event tagged by the last tracker.logEvent. */
    fun send() {
        AppLogger.logFirebaseEvent("event")
    }
}

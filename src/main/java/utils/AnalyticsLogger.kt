package utils

/** The app's utilities under the name the premium comparison screen imports: show, hide, logDebug, logEvent. */
typealias AnalyticsLogger = app.geo.Utils2

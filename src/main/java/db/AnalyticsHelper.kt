package db

/** The premium screens' event logger: the app's first-open events (a Koin single). */
typealias AnalyticsHelper = qibla.compass.finddirection.hijricalendar.domain.models.NewFirebaseEvents

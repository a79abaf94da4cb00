package logging

/** The app's logger under a shorter name. */
typealias AppLog = AppLogger

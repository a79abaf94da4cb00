package log

/** The app's logger, imported under this package by part of the code. */
typealias AppLogger = logging.AppLogger

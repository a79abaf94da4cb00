package utils

/** The app's utilities under the name NewFirebaseEvents imports: Utils.logError(message, tag). */
typealias Utils = app.geo.Utils2

package utils

/** The app's utilities under the name NewFirebaseEvents imports: Utils.logError(message, tag). */
typealias Utils = app.geo.Utils2

/** An error line under a tag, as ListItemAdapter logs it: errorLog(tag, message). */
fun errorLog(tag: String, message: String) = Utils.logError(message, tag)

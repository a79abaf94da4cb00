package helpers

/** Flags kept for the whole run of the app. */
object AppHelper {
    /** Set once the sensor info dialog has been shown, so it is not shown again this run. */
    @JvmField
    var infoDialogShown = false

    /** When the last loading dialog was shown, in milliseconds. */
    @JvmField
    var lastLoadingDialogTime = 0L
}

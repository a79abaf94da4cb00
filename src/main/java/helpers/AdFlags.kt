package helpers

/** Ad state kept for the whole run of the app. */
object AdFlags {
    /** Set once the main screen has been opened. */
    @JvmField
    var mainScreenOpened = false
}

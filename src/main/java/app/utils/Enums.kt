package app.utils

/** Stored status names of an azan row (see utils.AzanDownloadStatus). */
object Enums {
    const val AZAN_DOWNLOADED = "AZAN_DOWNLOADED"
}

package utils

/** An azan row's download state, stored by name in AzanModel.azanDownloadStatus. */
enum class AzanDownloadStatus {
    AZAN_ONLINE,
    AZAN_DOWNLOADING,
    AZAN_DOWNLOADED
}

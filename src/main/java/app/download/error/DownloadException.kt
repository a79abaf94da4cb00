package app.download.error

/** A download request that cannot be queued (no link or no target path). */
class DownloadException(message: String) : Exception(message)

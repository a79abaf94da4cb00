package model

/**
 * One download: its id (the link), source uri, target path, creation time, status (0 new, 1
 * started, 2 running, 3 refused while two others run, 4 interrupted, 5 done, 6 failed), total size
 * and bytes so far, its chunks when the size is known, and the listener told of its changes.
 */
class DownloadTaskInfo {
    var id: String? = null
    var uri: String? = null
    var path: String? = null
    var createdAt: Long = 0L
    var status: Int = 0
    var size: Long = 0L
    var progress: Long = 0L
    var chunks: List<DownloadChunk>? = null
    var listener: DownloadListener? = null
}

/** The byte range [start, end] of a download that one task fetches. */
class DownloadChunk(val start: Long, val end: Long)

/** Told on the main thread of a download's progress, completion and failure. */
interface DownloadListener {
    fun onProgress(info: DownloadTaskInfo, percent: Int)

    fun onComplete(info: DownloadTaskInfo)

    fun onError(info: DownloadTaskInfo, message: String?)
}

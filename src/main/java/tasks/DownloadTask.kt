/*
 * Downloads info.uri into info.path on the calling thread, reporting through
 * callback.onTaskUpdated after each buffer and once at the end. run loops over fetch, which opens
 * a fresh connection on each attempt. When resume is set and a partial file exists, fetch asks for
 * only the missing bytes.
 */
package tasks

import handle.DownloadHandle
import koin.KoinContext
import model.DownloadTaskInfo
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches a whole download into its path, reporting progress (status 2) and then done (5) or
 * failed (6). A failed attempt is tried again as many times as the manager's settings allow.
 */
class DownloadTask(
    private val callback: KoinContext,
    private val info: DownloadTaskInfo,
    private val handle: DownloadHandle,
    private val timeoutSeconds: Int,
    private val resume: Boolean
) : Runnable {

    override fun run() {
        var attempt = 0
        while (true) {
            try {
                fetch()
                info.status = 5
                callback.onTaskUpdated(info)
                return
            } catch (e: Exception) {
                // attempt counts failures: with retries at 2, the third failure marks the task
                // failed, so at most three tries run.
                if (attempt++ >= handle.config.retries) {
                    info.status = 6
                    callback.onTaskUpdated(info)
                    return
                }
            }
        }
    }

    private fun fetch() {
        val file = File(info.path!!)
        val existing = if (resume && file.exists()) file.length() else 0L
        val connection = URL(info.uri).openConnection() as HttpURLConnection
        connection.connectTimeout = timeoutSeconds * 1000
        connection.readTimeout = timeoutSeconds * 1000
        if (existing > 0L) connection.setRequestProperty("Range", "bytes=$existing-")
        try {
            if (connection.responseCode !in 200..299) {
                throw IllegalStateException("HTTP " + connection.responseCode)
            }
            // Appends only when the server answers 206. A 200 to a range request carries the whole
            // file, which then overwrites the file from the start.
            val append = existing > 0L && connection.responseCode == HttpURLConnection.HTTP_PARTIAL
            val length = connection.contentLengthLong
            // An unknown length (-1) leaves size at 0. For example, 400 bytes on disk plus a
            // 600-byte partial body gives size 1000, with progress starting at 400.
            info.size = if (length < 0L) 0L else if (append) existing + length else length
            info.progress = if (append) existing else 0L
            file.parentFile?.mkdirs()
            connection.inputStream.use { input ->
                FileOutputStream(file, append).use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        info.progress += read
                        info.status = 2
                        callback.onTaskUpdated(info)
                    }
                }
            }
        } finally {
            connection.disconnect()
        }
    }
}

/*
 * Each task opens its own HTTP connection for its chunk's byte range. It writes what arrives at
 * the matching offset of the shared file and adds each read to the shared progress count.
 * Completion is decided under a lock on the handle by checking every task in handle.tasks.
 */
package chunk

import config.TaskQueue
import handle.DownloadHandle
import koin.KoinContext
import model.DownloadChunk
import model.DownloadTaskInfo
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches one byte range of a download into its place in the file. The last chunk to finish
 * reports the download done (5); any failure reports it failed (6).
 */
class DownloadChunkTask(
    private val chunk: DownloadChunk,
    private val callback: KoinContext,
    private val config: TaskQueue,
    private val info: DownloadTaskInfo,
    private val handle: DownloadHandle
) : Runnable {
    /**
     * Volatile so that another task's check under the handle lock sees this write.
     */
    @Volatile
    var finished = false

    override fun run() {
        try {
            val connection = URL(info.uri).openConnection() as HttpURLConnection
            // HTTP ranges include both ends, so a start of 0 and an end of 8191 ask for 8192
            // bytes.
            connection.setRequestProperty("Range", "bytes=" + chunk.start + "-" + chunk.end)
            try {
                RandomAccessFile(info.path!!, "rw").use { file ->
                    file.seek(chunk.start)
                    connection.inputStream.use { input ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            file.write(buffer, 0, read)
                            // Several chunks add to progress at once, and += is not atomic, so
                            // each addition locks info.
                            synchronized(info) { info.progress += read }
                        }
                    }
                }
            } finally {
                // Closes the connection even when reading or writing throws.
                connection.disconnect()
            }
            finished = true
            synchronized(handle) {
                // A download already marked failed (6) is never reported done afterwards.
                if (info.status != 6 && handle.tasks.all { it.finished }) {
                    info.status = 5
                    callback.onTaskUpdated(info)
                }
            }
        } catch (e: Exception) {
            // Any exception, including a null path or a failed connection, marks the whole
            // download failed.
            info.status = 6
            callback.onTaskUpdated(info)
        }
    }
}

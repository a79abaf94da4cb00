package koin

import android.os.Handler
import android.os.Looper
import app.core.ComponentHolder
import db.DatabaseHelper
import model.DownloadTaskInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * The download manager's callback: stores each change of a download, lets a finished one leave
 * the manager's running set, and tells the download's listener on the main thread.
 */
class KoinContext(private val manager: ComponentHolder?, private val databaseHelper: DatabaseHelper?) {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun onTaskUpdated(info: DownloadTaskInfo) {
        databaseHelper?.save(info)
        if (info.status >= 5) {
            (manager?.primary as ConcurrentHashMap<*, *>?)?.remove(info.id)
        }
        val listener = info.listener ?: return
        mainHandler.post {
            when (info.status) {
                2 -> listener.onProgress(info, if (info.size > 0L) (info.progress * 100L / info.size).toInt() else 0)
                5 -> listener.onComplete(info)
                6 -> listener.onError(info, "download failed")
            }
        }
    }

    /** As a provider (the transport scheduler's factory): this stand-in gives nothing. */
    fun get(): Any? = null
}

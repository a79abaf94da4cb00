package handle

import app.core.ComponentHolder
import chunk.DownloadChunkTask
import config.TaskQueue
import koin.KoinContext
import model.DownloadTaskInfo
import java.util.concurrent.ExecutorService

/** A running download: where its tasks run, whom they report to, and its chunk tasks. */
class DownloadHandle(
    val executor: ExecutorService,
    val callback: KoinContext,
    val info: DownloadTaskInfo,
    val config: TaskQueue,
    val manager: ComponentHolder
) {
    val tasks: MutableList<DownloadChunkTask> = ArrayList()
}

package qibla.compass.finddirection.hijricalendar.presentation.prayerpkg

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import org.robolectric.shadows.ShadowLooper
import qibla.compass.finddirection.hijricalendar.Appdelegate

/** A fresh WorkManager for each test (in-memory database) that runs its work on the calling thread. */
fun freshWorkManager(context: Context): WorkManager {
    val direct = Executor { it.run() }
    // With the manifest's meta-data, Robolectric leaves ApplicationInfo.processName null, so the process is named here.
    val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct)
        .setDefaultProcessName(context.packageName)
        .setWorkerCoroutineContext(Dispatchers.Unconfined).build()
    // work-runtime's own test factory (in-memory database), which Kotlin sees as internal.
    val create = Class.forName("androidx.work.impl.WorkManagerImplExtKt").getMethod(
        "createTestWorkManager", Context::class.java, Configuration::class.java, TaskExecutor::class.java
    )
    WorkManagerImpl.setDelegate(create.invoke(null, context, configuration, WorkManagerTaskExecutor(direct)) as WorkManagerImpl)
    return WorkManager.getInstance(context)
}

/** Checks that the unique notification work has run and succeeded. */
fun assertNotificationWorkSucceeded(workManager: WorkManager) {
    ShadowLooper.idleMainLooper()
    val infos = workManager.getWorkInfosForUniqueWork("appName_notification_work").get()
    check(infos.isNotEmpty() && infos.all { it.state == WorkInfo.State.SUCCEEDED }) { infos.toString() }
}

/** Waits for the data sync that the app's start enqueued (the verse table comes empty until it has run). */
fun awaitStartSync(context: Context) {
    val workManager = WorkManager.getInstance(context)
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper()
        val infos = workManager.getWorkInfosForUniqueWork(Appdelegate.DATA_SYNC_WORK).get()
        if (infos.isNotEmpty() && infos.all { it.state.isFinished }) return
        Thread.sleep(20)
    }
    error("the start's data sync did not finish")
}

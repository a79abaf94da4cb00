package qibla.compass.finddirection.hijricalendar

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import app.geo.AppOpenAdManager
import org.koin.core.context.stopKoin
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.AppDatabase
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase
import timber.log.Timber

/**
 * Robolectric's application for the tests (it picks Test + the manifest's class): Robolectric makes a new
 * application for every test in one process, while Koin's context, androidx.startup's initializers, WorkManager,
 * the process lifecycle, Timber's trees, AppCompat's list of live activities (a night mode change recreates them),
 * the app-open ad's state and the app's databases are process-wide, so each start drops the previous test's
 * first, as a new process would have none.
 */
class TestAppdelegate : Appdelegate() {
    override fun onCreate() {
        // The previous start's data sync runs on WorkManager's threads and takes its databases from the global
        // Koin context when it runs: it is cancelled, or ends if it is running, so that it cannot fill the next
        // start's databases.
        WorkManagerImpl.getInstance()?.let { previous ->
            previous.cancelUniqueWork(DATA_SYNC_WORK)
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end &&
                previous.getWorkInfosForUniqueWork(DATA_SYNC_WORK).get().any { it.state == WorkInfo.State.RUNNING }
            ) Thread.sleep(20)
        }
        stopKoin()
        Timber.uprootAll()
        field(AppInitializer::class.java, "sInstance").set(null, null)
        WorkManagerImpl.setDelegate(null)
        field(WorkManagerImpl::class.java, "sDefaultInstance").set(null, null)
        val process = ProcessLifecycleOwner.get()
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
            field(ProcessLifecycleOwner::class.java, name).set(process, value)
        }
        field(ProcessLifecycleOwner::class.java, "registry").set(process, LifecycleRegistry(process))
        AppOpenAdManager.resetAdState()
        AppDatabase.instance = null
        (field(AppCompatDelegate::class.java, "sActivityDelegates").get(null) as MutableCollection<*>).clear()
        VerseDatabase.instance = null
        super.onCreate()
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
}

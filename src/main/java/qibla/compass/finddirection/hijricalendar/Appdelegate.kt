package qibla.compass.finddirection.hijricalendar

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ads.AdNetworkChecker
import app.ads.AppLifecycleObserver
import app.ads.manager.AnalyticsLogger
import app.geo.ActivityTracker
import app.geo.AppOpenAdManager
import app.koin.modules.DeferredInit
import app.koin.modules.KoinSetup
import app.openad.AppOpenLifecycleObserver
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import kotlin.jvm.internal.Ref
import moduledsl.ModuleDsl
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import qibla.compass.finddirection.hijricalendar.worker.DataSyncWorkManager
import timber.log.Timber

/**
 * The application: starts what the manifest's InitializationProvider starts (WorkManager, the process
 * lifecycle), Koin with the Android context and the app's definitions, the analytics tree, the saved theme,
 * the ads SDK and the app-open ad on coming back to the foreground, and enqueues the data sync.
 */
open class Appdelegate : Application() {

    /** The app's definitions, filled by KoinSetup. */
    val appModule: Module by lazy(LazyThreadSafetyMode.NONE) { ModuleDsl.module(KoinSetup(this, 1)) }

    override fun onCreate() {
        super.onCreate()
        // On a device the provider runs before onCreate; Robolectric creates providers only after it.
        InitializationProvider().attachInfo(this, null)
        // The prayer times and alarms of every start use the saved calculation method.
        app.location.PrayerAlarms.calcMethod = app.util.CursorUtil.getCalculationMethod(this)
        startKoin { KoinSetup(this@Appdelegate, 0).invoke(this) }
        Timber.plant(AnalyticsLogger())
        applySavedTheme(this)
        // The stand-in ads SDK has nothing to start: it reports its adapters ready at once.
        AdNetworkChecker(DeferredInit(0)).onAdapterInitializationComplete(InitializationStatus())
        registerActivityLifecycleCallbacks(ActivityTracker())
        AppOpenAdManager.isInitialized = true
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(1, this))
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenLifecycleObserver(1, Ref.BooleanRef()))
        WorkManager.getInstance(this).enqueueUniqueWork(
            DATA_SYNC_WORK, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(DataSyncWorkManager::class.java)
        )
    }

    companion object {
        const val DATA_SYNC_WORK = "appName_data_sync_work"

        /** Applies the theme the theme dialog saved (lightmode, darkmode or systemdefault). */
        @JvmStatic
        fun applySavedTheme(context: Context) {
            val themeName = context.getSharedPreferences("Theme", Context.MODE_PRIVATE).getString("ThemeName", "systemdefault")
            AppCompatDelegate.setDefaultNightMode(
                when (themeName) {
                    "lightmode" -> AppCompatDelegate.MODE_NIGHT_NO
                    "darkmode" -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            )
        }
    }
}

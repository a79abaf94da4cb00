package qibla.compass.finddirection.hijricalendar

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AppLifecycleObserver
import app.koin.modules.KoinSetup
import moduledsl.ModuleDsl
import org.koin.core.context.startKoin
import org.koin.core.module.Module

/**
 * The application: starts Koin with the Android context and the app's definitions, and hands
 * each app start to the start handler.
 */
open class Appdelegate : Application() {

    /** The app's definitions, filled by KoinSetup. */
    val appModule: Module by lazy(LazyThreadSafetyMode.NONE) { ModuleDsl.module(KoinSetup(this, 1)) }

    override fun onCreate() {
        super.onCreate()
        // The prayer times and alarms of every start use the saved calculation method.
        app.location.PrayerAlarms.calcMethod = app.util.CursorUtil.getCalculationMethod(this)
        startKoin { KoinSetup(this@Appdelegate, 0).invoke(this) }
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(1, this))
    }
}

package startup

import android.util.Log
import qibla.compass.finddirection.hijricalendar.Appdelegate

/** Receives the app's process start events (AppLifecycleObserver of any kind but 0). */
object AppStartHandler {
    @JvmStatic
    fun onAppStart(app: Appdelegate) {
        Log.d("ON_START", "app started: ${app.packageName}")
    }
}

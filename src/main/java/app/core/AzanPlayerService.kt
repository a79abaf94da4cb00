package app.core

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Keeps the app's process up while azans download; the download manager it shares is created by
 * the repository on first use (see AppDataRepository.downloadAzan).
 */
class AzanPlayerService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    companion object {
        /** The download manager, once the repository has made it. */
        @JvmStatic
        var manager: ComponentHolder? = null
    }
}

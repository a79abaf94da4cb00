// Stand-in for Fotoapparat's main-thread executor (runner.MainExecutor in the merged code): its main-looper handler.
package runner

import android.os.Handler
import android.os.Looper

object MainExecutor {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())
}

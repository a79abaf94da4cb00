package lifecycle

import android.os.Handler
import android.os.Looper

/**
 * Tasks asked for before their service is ready: kept in pending until the one flush (see
 * DeferredInit 0) posts them to the main thread; after it, flushed is true.
 */
object DeferredTasks {
    @JvmField
    val lock = Any()

    @JvmField
    var flushed = false

    @JvmField
    val pending: MutableList<Any?> = ArrayList()

    @JvmField
    val handler = Handler(Looper.getMainLooper())
}

// Stand-in for Material's SnackbarManager (E.k in the merged code): the shared lock, handler and current/next records.
package E

import android.os.Handler
import android.os.Looper
import c4.d_2
import c4.h_2

class k {
    @JvmField
    val b_3: Any = Any()

    @JvmField
    val c: Handler = Handler(Looper.getMainLooper())

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    /** Whether the callback owns the current record. */
    fun o(callback: d_2): Boolean = (d as h_2?)?.a?.get() === callback

    /** Schedules the record's timeout. */
    fun C(record: h_2) {}

    /** Hands the dismiss event to the record's callback. */
    fun g(record: h_2, event: Int): Boolean = record.a.get() != null

    /** Shows the next record. */
    fun E() {
        if (e != null) {
            d = e
            e = null
        }
    }

    companion object {
        private val instance = k()

        @JvmStatic
        fun l(): k = instance
    }
}

// Stand-in for datatransport's SQLite event store under its decompiled name (t2.g_2), named by
// app.location.CallbackDispatcher and dispatch.TaskRunnable: b() its database, b its clock, d its config, s records
// dropped events, K folds a cursor, x runs a task; plain holder, nothing runs.
package t2

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class g_2(private val database: SQLiteDatabase?) {
    constructor() : this(null)

    @JvmField val b: Clock = Clock()
    @JvmField val d: Config = Config()

    fun b(): SQLiteDatabase = database!!

    fun s(count: Int, reason: p2.c_2, transportName: String?) {}

    fun x(task: Runnable) {}

    /** The clock: c the time in ms. */
    open class Clock {
        open fun c(): Long = System.currentTimeMillis()
    }

    /** The store config: d the event age limit in ms. */
    open class Config {
        @JvmField var d: Long = 0L
    }

    companion object {
        @JvmStatic
        fun K(cursor: Cursor, function: Any?): Any? = null
    }
}

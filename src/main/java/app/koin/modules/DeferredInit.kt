/*
 * Maps a fixed index to one of several no-argument actions, so one class can serve as many small
 * callbacks. The branches work on shared state in DeferredTasks and ActivityTracker: a one-time
 * flush of queued tasks, reflective lookup of SQLite session methods, attaching and releasing the
 * tracked activity, and cancelling the tracker's pending callback. Most branches return
 * UnitValue.INSTANCE.
 */
package app.koin.modules

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.appcompat.app.AppCompatActivity
import lifecycle.ActivityTracker
import lifecycle.DeferredTasks
import dispatch.TaskRunnable
import runtime.UnitValue
import sqlitecompat.ThreadSessionAccess
import java.lang.reflect.Method
import java.util.UUID

class DeferredInit(val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // Posts the pending tasks only once; later calls do nothing
                val lock = DeferredTasks.lock
                // The flushed flag is set in the same locked block that copies and clears the
                // list, so a second caller returns early instead of posting the same tasks again.
                // The posting happens after the lock is released.
                val pendingCopy = synchronized(lock) {
                    if (DeferredTasks.flushed) {
                        return UnitValue.INSTANCE
                    }
                    DeferredTasks.flushed = true
                    val pending = DeferredTasks.pending
                    val copy = ArrayList<Any?>(pending)
                    pending.clear()
                    copy
                }
                for (task in pendingCopy) {
                    // Each element must be a no-argument function, or this cast throws. It is
                    // posted wrapped in TaskRunnable(2, ...).
                    DeferredTasks.handler.post(TaskRunnable(2, task as () -> Any?))
                }
                return UnitValue.INSTANCE
            }
            // This is an inclusive range from 0 to 100 with step 1, so it holds 101 values.
            1 -> return IntProgression.fromClosedRange(0, 100, 1)
            2 -> {
                var result: Any? = null
                try {
                    // Looks up the non-public getThreadSession method and opens it for reflective
                    // calls. Any failure, such as the method being absent, is swallowed and null
                    // is returned.
                    val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    declaredMethod.isAccessible = true
                    result = declaredMethod
                } catch (e: Throwable) {
                }
                return result
            }
            3 -> {
                var result: Any? = null
                try {
                    // Takes the getThreadSession Method held by ThreadSessionAccess and looks up
                    // the four-parameter beginTransaction on its return type. A null at either
                    // step, or any exception, leaves the result null.
                    val threadSession = ThreadSessionAccess.getThreadSessionMethod.value as Method?
                    if (threadSession != null) {
                        val returnType = threadSession.returnType
                        if (returnType != null) {
                            result = returnType.getDeclaredMethod(
                                "beginTransaction",
                                Int::class.java,
                                SQLiteTransactionListener::class.java,
                                Int::class.java,
                                CancellationSignal::class.java
                            )
                        }
                    }
                } catch (e: Throwable) {
                }
                return result
            }
            4 -> return true
            5 -> return UUID.randomUUID().toString()
            6 -> return UnitValue.INSTANCE
            7 -> {
                // The tracker attaches only while it is active. A current activity that is not a
                // AppCompatActivity is attached as null.
                if (ActivityTracker.active) {
                    val current = ActivityTracker.currentActivity
                    ActivityTracker.attach(current as? AppCompatActivity)
                }
                return UnitValue.INSTANCE
            }
            8 -> {
                ActivityTracker.release()
                return UnitValue.INSTANCE
            }
            9 -> {
                ActivityTracker.release()
                return UnitValue.INSTANCE
            }
            10 -> {
                // The cancelled flag is set before the callback is removed from the handler. The
                // reference is cleared afterwards even when it was already null.
                ActivityTracker.cancelled = true
                val pendingTask = ActivityTracker.pendingTask
                if (pendingTask != null) {
                    ActivityTracker.handler.removeCallbacks(pendingTask)
                }
                ActivityTracker.pendingTask = null
                return UnitValue.INSTANCE
            }
            else -> {
                // Indexes 8, 9 and every index not matched above, including negative ones, all
                // just call release.
                ActivityTracker.release()
                return UnitValue.INSTANCE
            }
        }
    }
}

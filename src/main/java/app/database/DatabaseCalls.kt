package app.database

import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a blocking DAO call of [database] from a coroutine.
 */
object DatabaseCalls {
    /**
     * Runs [block] on the IO dispatcher and returns its result. The block is a DAO method that
     * opens its own connection (and, for writes, its own transaction), so it is not wrapped in a
     * second one here (a write inside an outer suspending transaction would wait on its own
     * writer connection): [database], [isReadOnly] and [inTransaction] only tell what it does.
     */
    @JvmStatic
    suspend fun <R> runSuspending(
        database: RoomDatabase,
        block: () -> R,
        isReadOnly: Boolean,
        inTransaction: Boolean
    ): R = withContext(Dispatchers.IO) { block() }
}

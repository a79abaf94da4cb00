package migration

import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection

object MigrationSupport {
    /** Room's step before a migration: drops the FTS sync triggers. */
    @JvmStatic
    fun handleMigration(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)
}

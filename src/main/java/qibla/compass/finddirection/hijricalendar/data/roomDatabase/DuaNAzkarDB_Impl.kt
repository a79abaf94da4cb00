/*
 * Room database for the dua and azkar data. Its two DAOs are built lazily on first request. TABLES
 * feeds both invalidation tracking and clearing, so both always cover the same set.
 */
package qibla.compass.finddirection.hijricalendar.data.roomDatabase

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import app.adapter.DatabaseRef
import app.adapter.DatabaseWrapper
import app.database.schema.RoomSchemaDelegate
import sqlite.SqlDatabase

class DuaNAzkarDB_Impl : DuaNAzkarDB() {
    private val _duaDao: Lazy<DatabaseRef> = lazy { DatabaseRef(this) }
    private val _azkarDao: Lazy<DatabaseWrapper> = lazy { DatabaseWrapper(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = RoomSchemaDelegate(this)

    /**
     * The empty maps declare no shadow tables or views. Every table in TABLES is watched for
     * changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), *TABLES)

    override fun clearAllTables() {
        performClear(false, *TABLES)
    }

    /** Lets the open delegate start the invalidation tracker on the connection it opened. */
    fun internalInitInvalidationTracker(connection: SqlDatabase) = internalInitInvalidationTracker(connection.connection)

    override fun getDuaDao(): DatabaseRef = _duaDao.value

    override fun getAzkarDao(): DatabaseWrapper = _azkarDao.value

    /**
     * Sharing one array keeps the tracker and clearAllTables from drifting apart when a table is
     * added or removed.
     */
    private companion object {
        val TABLES = arrayOf(
            "ZAZKAR", "Z_PRIMARYKEY", "ZAZKAR_CATEGORIES", "ZAZKAR_SUB_CATEGORIES", "ZAZKAR_TRANSLATION", "ZDUA",
            "ZDUA_CATEGORY", "ZDUADETAIL", "ZDUA_SUB_CATEGORIES", "ZDUA_TRANSLATION", "tasbeeh"
        )
    }
}

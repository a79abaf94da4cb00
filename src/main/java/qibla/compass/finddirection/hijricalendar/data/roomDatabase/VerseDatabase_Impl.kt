/*
 * Room database with one table, NewVerseModel, and one DAO that is built lazily on first request.
 * The tracker and clearAllTables both name just that table.
 */
package qibla.compass.finddirection.hijricalendar.data.roomDatabase

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import app.database.schema.RoomSchemaDelegate
import dao.VerseDao
import sqlite.SqlDatabase

class VerseDatabase_Impl : VerseDatabase() {
    /**
     * Synchronized lazy, so every caller receives the same VerseDao instance.
     */
    private val _verseDao: Lazy<VerseDao> = lazy { VerseDao(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = RoomSchemaDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "NewVerseModel")

    override fun clearAllTables() {
        performClear(false, "NewVerseModel")
    }

    /** Lets the open delegate start the invalidation tracker on the connection it opened. */
    fun internalInitInvalidationTracker(connection: SqlDatabase) = internalInitInvalidationTracker(connection.connection)

    override fun verseDao(): VerseDao = _verseDao.value
}

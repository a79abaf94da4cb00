/*
 * Room database for the AzanModel and hadith image DAOs. Each DAO is built lazily on first request
 * and then reused. Invalidation tracking and clearing both cover the same four tables.
 */
package qibla.compass.finddirection.hijricalendar.data.roomDatabase

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import app.adapter.HadithImageDao
import app.database.schema.RoomSchemaDelegate
import qibla.compass.finddirection.hijricalendar.data.daos.AzanDao
import qibla.compass.finddirection.hijricalendar.data.daos.AzanDao_Impl
import sqlite.SqlDatabase

class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one DAO
     * instance.
     */
    private val _azanDao: Lazy<AzanDao> = lazy { AzanDao_Impl(this) }
    private val _hadithImageDao: Lazy<HadithImageDao> = lazy { HadithImageDao(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = RoomSchemaDelegate(this)

    /**
     * The two empty maps mean no shadow tables and no views. The table names must match those the
     * schema creates.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "VerseModel", "HadithImageModel", "CitiesList", "AzanModel")

    /**
     * The table list must stay in step with the tracker's list above.
     */
    override fun clearAllTables() {
        performClear(false, "VerseModel", "HadithImageModel", "CitiesList", "AzanModel")
    }

    /** Lets the open delegate start the invalidation tracker on the connection it opened. */
    fun internalInitInvalidationTracker(connection: SqlDatabase) = internalInitInvalidationTracker(connection.connection)

    override fun azanDao(): AzanDao = _azanDao.value

    override fun hadithImageDao(): HadithImageDao = _hadithImageDao.value
}

package dao

import androidx.room.util.performBlocking
import app.adapter.DatabaseQueryFunction
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase_Impl

/**
 * DAO of the NewVerseModel table: callers run ContentUpdate (kind 2) and DatabaseQueryFunction
 * (kind 8) on its database.
 */
class VerseDao(@JvmField val database: VerseDatabase_Impl) {

    /** Number of stored verses. */
    fun getCount(): Int = performBlocking(database, true, false, DatabaseQueryFunction(7)) as Int
}

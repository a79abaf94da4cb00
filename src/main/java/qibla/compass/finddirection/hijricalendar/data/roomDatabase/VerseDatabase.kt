/*
 * Declares a Room database that exposes one VerseDao. It keeps a volatile shared instance and a
 * lock for creating it.
 */
package qibla.compass.finddirection.hijricalendar.data.roomDatabase

import dao.VerseDao

import androidx.room.RoomDatabase

abstract class VerseDatabase : RoomDatabase() {

    abstract fun verseDao(): VerseDao

    companion object {
        @Volatile
        var instance: VerseDatabase? = null

        val lock = Any()


    }
}

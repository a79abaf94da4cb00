/*
 * Abstract C_2 database that exposes a VerseDao and is implemented by VerseDatabase_Impl.
 */
package qibla.compass.finddirection.hijricalendar.roomDatabase

import dao.VerseDao

import r0.C_2

abstract class VerseDatabase : C_2() {
    abstract fun verseDao(): VerseDao

    companion object {
        @Volatile
        private var INSTANCE: VerseDatabase? = null
    }
}

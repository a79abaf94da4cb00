/*
 * Declares a Room database that exposes the azan and hadith image DAOs. Its companion holds the
 * shared instance, a lock object and one migration for each schema step from 1 to 6.
 */
package qibla.compass.finddirection.hijricalendar.data.roomDatabase

import app.adapter.HadithImageDao

import app.database.schema.VersionMigration

import androidx.room.RoomDatabase

import qibla.compass.finddirection.hijricalendar.data.daos.AzanDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun azanDao(): AzanDao
    abstract fun hadithImageDao(): HadithImageDao


    companion object {
        @Volatile
        var instance: AppDatabase? = null

        val lock = Any()


        val migration1To2 = VersionMigration(1, 2,1)
        val migration2To3 = VersionMigration(2, 3,2)
        val migration3To4 = VersionMigration(3, 4,3)
        val migration4To5 = VersionMigration(4, 5,4)
        val migration5To6 = VersionMigration(5, 6,0)

    }
}

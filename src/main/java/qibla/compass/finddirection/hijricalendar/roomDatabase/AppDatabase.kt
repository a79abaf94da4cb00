/*
 * Room database declaring a VerseDao accessor; its companion holds a volatile shared instance slot
 * and four migration objects.
 */
package qibla.compass.finddirection.hijricalendar.roomDatabase

import androidx.room.RoomDatabase
import h2.SingleStepMigration
import dao.VerseDao
import wg.RangeMigration

abstract class AppDatabase : RoomDatabase() {
    abstract fun dao(): VerseDao

    companion object {
        @Volatile var instance: AppDatabase? = null

        val migration14 = RangeMigration(14, 0)

        val migration1 = SingleStepMigration(1)

        val migration2 = SingleStepMigration(2)

        val migration3 = SingleStepMigration(3)

    }
}

package app.database.schema

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * One step of AppDatabase from [startVersion] to [endVersion]; [kind] picks the step:
 * 1 adds HadithImageModel, 2 the verse's dua columns, 3 its date columns, 4 CitiesList and
 * 0 AzanModel. Added NOT NULL columns take defaults so the rows already there are kept.
 */
class VersionMigration(startVersion: Int, endVersion: Int, private val kind: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(connection: SQLiteConnection) {
        when (kind) {
            1 -> connection.execSQL("CREATE TABLE IF NOT EXISTS `HadithImageModel` (`id` INTEGER NOT NULL, `link` TEXT NOT NULL, `filePath` TEXT NOT NULL, PRIMARY KEY(`id`))")
            2 -> for (column in listOf("dua", "dua_title", "dua_title_trans", "dua_en", "dua_ur")) {
                connection.execSQL("ALTER TABLE `VerseModel` ADD COLUMN `$column` TEXT NOT NULL DEFAULT ''")
            }
            3 -> for (column in listOf("date", "month", "year")) {
                connection.execSQL("ALTER TABLE `VerseModel` ADD COLUMN `$column` INTEGER NOT NULL DEFAULT 0")
            }
            4 -> connection.execSQL("CREATE TABLE IF NOT EXISTS `CitiesList` (`city` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `country` TEXT NOT NULL, PRIMARY KEY(`city`))")
            else -> connection.execSQL("CREATE TABLE IF NOT EXISTS `AzanModel` (`azanId` INTEGER NOT NULL, `name` TEXT NOT NULL, `localName` TEXT NOT NULL, `path` TEXT, `link` TEXT NOT NULL, `azanDownloadStatus` TEXT NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`azanId`))")
        }
    }
}

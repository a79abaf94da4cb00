/*
 * Supplies one schema helper for three Room databases, picking what each call does by the
 * databaseKind fixed in whichever constructor ran. Method a creates the kind's tables and stamps
 * room_master_table with a hash string; b drops the kind's tables; d hands the connection to the
 * matching generated database class; f passes the connection to MigrationSupport; g checks the
 * live table layout against an expected one. The hash that a writes for a kind is the same string
 * its constructor passes as the second super argument, so the two must change together. Methods c
 * and e switch on the kind but do nothing for any value.
 */
package app.database.schema;

import tableinfo.ActivityMainBinding;
import tableinfo.RunnableUpdate;

import validation.PrayerTimesRefresher;

import app.alpn.ActivityResultContract;

import androidx.room.RoomDatabase;
import androidx.room.T_2;

import migration.MigrationSupport;

import app.maps.MathUtils;

import sqlite.SqlDatabase;

import java.util.HashMap;
import java.util.HashSet;

import qibla.compass.finddirection.hijricalendar.data.roomDatabase.AppDatabase_Impl;
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.DuaNAzkarDB_Impl;
import qibla.compass.finddirection.hijricalendar.data.roomDatabase.VerseDatabase_Impl;

/**
 * Each instance serves exactly one database. Both fields are final and set once in a constructor,
 * so a delegate never changes kind after construction. The three constructors are the only place
 * where a kind value is paired with a concrete database class.
 */
public final class RoomSchemaDelegate extends T_2 {
    // 0: AppDatabase, 1: DuaNAzkarDB, 2: VerseDatabase
    public final int databaseKind;
    /**
     * Held as the base RoomDatabase type. Method d casts it back to the concrete class that
     * databaseKind selects, so the pairing made in the constructor is what keeps that cast from
     * failing.
     */
    public final RoomDatabase database;

    /**
     * Binds the delegate to kind 1. No other constructor sets that kind.
     */
    public RoomSchemaDelegate(DuaNAzkarDB_Impl database) {
        // The second argument is the identity hash string that a stores for this kind, and the two
        // must be kept equal when the schema changes. The first argument is 1 here and in the
        // VerseDatabase_Impl constructor, and 6 in the AppDatabase_Impl constructor.
        super(1, "3c98d53fc60876bafd562145bc7136d2", "377505c4bdc5164fb4bb65d78c6d7976");
        this.databaseKind = 1;
        this.database = database;
    }

    @Override
    public final void a(SqlDatabase db) {
        // Kinds 0 and 1 have explicit branches. The default branch takes every other value, and
        // the constructors only ever set that other value to 2.
        switch (this.databaseKind) {
            case 0:
                // These VerseModel columns must agree with the expected map in case 0 of g. Each
                // NOT NULL here appears as a true flag there, and the PRIMARY KEY column is the
                // one entry with 1 as its fourth argument.
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `VerseModel` (`id` INTEGER NOT NULL, `ayat` TEXT NOT NULL, `ayat_en` TEXT NOT NULL, `ayat_ur` TEXT NOT NULL, `ayat_num` INTEGER NOT NULL, `surah` INTEGER NOT NULL, `hadith` TEXT NOT NULL, `hadith_en` TEXT NOT NULL, `hadith_ur` TEXT NOT NULL, `hadith_num` INTEGER NOT NULL, `hadith_book` TEXT NOT NULL, `hadith_chapter` TEXT NOT NULL, `dua` TEXT NOT NULL, `dua_title` TEXT NOT NULL, `dua_title_trans` TEXT NOT NULL, `dua_en` TEXT NOT NULL, `dua_ur` TEXT NOT NULL, `date` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // HadithImageModel and the two tables after it follow the same pattern of one key
                // column plus required columns. CitiesList is keyed by a TEXT column, not an
                // integer.
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `HadithImageModel` (`id` INTEGER NOT NULL, `link` TEXT NOT NULL, `filePath` TEXT NOT NULL, PRIMARY KEY(`id`))");
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `CitiesList` (`city` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `country` TEXT NOT NULL, PRIMARY KEY(`city`))");
                // path is the only column of kind 0 without NOT NULL, which matches the false flag
                // that g expects for it.
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `AzanModel` (`azanId` INTEGER NOT NULL, `name` TEXT NOT NULL, `localName` TEXT NOT NULL, `path` TEXT, `link` TEXT NOT NULL, `azanDownloadStatus` TEXT NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`azanId`))");
                // The master table must exist before the next statement inserts into it. Room
                // keeps the schema identity hash in this table.
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 overwrites any earlier row with that id, so
                // repeated runs of a never add a second one. The hash equals the second super
                // argument of the AppDatabase_Impl constructor.
                MathUtils.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47ceb84108cf6adaf64b3c13b7ab9536')");
                return;
            case 1:
                // Unlike the other kinds, these Z-prefixed tables declare no NOT NULL columns. For
                // that reason g expects false for every one of their columns, including the
                // INTEGER primary key Z_PK.
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `ZAZKAR` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZID` INTEGER, `ZISBOOKMARK` INTEGER, `ZSUB_CATEGORY_ID` INTEGER, `Z3AZKARDETAIL` INTEGER, `Z_FOK_3AZKARDETAIL` INTEGER, `ZARABIC` TEXT, `ZISTASBIHCOUNTER` TEXT, PRIMARY KEY(`Z_PK`))");
                // Z_PRIMARYKEY is keyed by Z_ENT instead of Z_PK, and g mirrors this by giving
                // Z_ENT the primary key position in its map.
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `Z_PRIMARYKEY` (`Z_ENT` INTEGER, `Z_NAME` TEXT, `Z_SUPER` INTEGER, `Z_MAX` INTEGER, PRIMARY KEY(`Z_ENT`))");
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `ZAZKAR_CATEGORIES` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZID` INTEGER, `ZIMAGE` TEXT, `ZNAME` TEXT, `ZIMAGEICON` TEXT, PRIMARY KEY(`Z_PK`))");
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `ZAZKAR_SUB_CATEGORIES` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZID` INTEGER, `ZCID` INTEGER, `ZHEADING` TEXT, `Z2SUBCATEGORIESDETAIL` INTEGER, `Z_FOK_2SUBCATEGORIESDETAIL` INTEGER, PRIMARY KEY(`Z_PK`))");
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `ZAZKAR_TRANSLATION` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZAZKARID` INTEGER, `ZID` INTEGER, `ZLANGUAGEID` INTEGER, `Z1ALLTRANSLATIONS` INTEGER, `Z_FOK_1ALLTRANSLATIONS` INTEGER, `ZTRANSLATION` TEXT, PRIMARY KEY(`Z_PK`))");
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `ZDUA` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZCID` INTEGER, `ZID` INTEGER, `ZISBOOKMARK` INTEGER, `ZSUB_CATEGORY_ID` INTEGER, `Z7LORRONO` INTEGER, `Z_FOK_7LORRONO` INTEGER, `ZARABIC` TEXT, `ZISTASBIHCOUNTER` TEXT, PRIMARY KEY(`Z_PK`))");
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `ZDUA_CATEGORY` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZID` INTEGER, `ZIMAGE` TEXT, `ZNAME` TEXT, `ZIMAGEICON` TEXT, PRIMARY KEY(`Z_PK`))");
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `ZDUADETAIL` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZCID` INTEGER, `ZDID` INTEGER, `ZDUAARABIC` TEXT, `ZDUAENG` TEXT, `ZDUANAME` TEXT, `ZREFNUM` TEXT, PRIMARY KEY(`Z_PK`))");
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `ZDUA_SUB_CATEGORIES` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZID` INTEGER, `ZCID` INTEGER, `ZHEADING` TEXT, `Z6DUASUBCATEGORIESDETAIL` INTEGER, `Z_FOK_6DUASUBCATEGORIESDETAIL` INTEGER, PRIMARY KEY(`Z_PK`))");
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `ZDUA_TRANSLATION` (`Z_PK` INTEGER, `Z_ENT` INTEGER, `Z_OPT` INTEGER, `ZDUAID` INTEGER, `ZID` INTEGER, `ZLANGUAGEID` INTEGER, `Z5TRANSLATIONS` INTEGER, `Z_FOK_5TRANSLATIONS` INTEGER, `ZTRANSLATIONS` TEXT, PRIMARY KEY(`Z_PK`))");
                // tasbeeh is the only table of kind 1 whose columns are declared NOT NULL.
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `tasbeeh` (`index_value` INTEGER NOT NULL, `tasbeeh_count` INTEGER NOT NULL, PRIMARY KEY(`index_value`))");
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Uses the same single-row stamp as kind 0, carrying the hash passed by the
                // DuaNAzkarDB_Impl constructor.
                MathUtils.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c98d53fc60876bafd562145bc7136d2')");
                return;
            default:
                // NewVerseModel shares VerseModel's column names but stores ayat_num as TEXT and
                // lets date, month and year be null. The default branch of g expects exactly these
                // differences, so the two column lists cannot simply be copied into each other.
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `NewVerseModel` (`id` INTEGER NOT NULL, `ayat` TEXT NOT NULL, `ayat_en` TEXT NOT NULL, `ayat_ur` TEXT NOT NULL, `ayat_num` TEXT NOT NULL, `surah` INTEGER NOT NULL, `hadith` TEXT NOT NULL, `hadith_en` TEXT NOT NULL, `hadith_ur` TEXT NOT NULL, `hadith_num` INTEGER NOT NULL, `hadith_book` TEXT NOT NULL, `hadith_chapter` TEXT NOT NULL, `dua` TEXT NOT NULL, `dua_title` TEXT NOT NULL, `dua_title_trans` TEXT NOT NULL, `dua_en` TEXT NOT NULL, `dua_ur` TEXT NOT NULL, `date` INTEGER, `month` INTEGER, `year` INTEGER, PRIMARY KEY(`id`))");
                MathUtils.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stamps the hash passed by the VerseDatabase_Impl constructor.
                MathUtils.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e7677c2253f2ee532b81f924abc1444a')");
                return;
        }
    }

    @Override
    public final void b(SqlDatabase db) {
        switch (this.databaseKind) {
            case 0:
                // None of the CREATE statements in a declares a foreign key, so these drops can
                // run in any order.
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `VerseModel`");
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `HadithImageModel`");
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `CitiesList`");
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `AzanModel`");
                return;
            case 1:
                // Covers all eleven tables that kind 1 of a creates, with one drop for each.
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `ZAZKAR`");
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `Z_PRIMARYKEY`");
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `ZAZKAR_CATEGORIES`");
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `ZAZKAR_SUB_CATEGORIES`");
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `ZAZKAR_TRANSLATION`");
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `ZDUA`");
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `ZDUA_CATEGORY`");
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `ZDUADETAIL`");
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `ZDUA_SUB_CATEGORIES`");
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `ZDUA_TRANSLATION`");
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `tasbeeh`");
                return;
            default:
                // Kind 2 owns a single table, so one drop clears it.
                MathUtils.execSql(db, "DROP TABLE IF EXISTS `NewVerseModel`");
                return;
        }
    }

    @Override
    public final void c(SqlDatabase db) {
        switch (this.databaseKind) {
        }
    }

    @Override
    public final void d(SqlDatabase db) {
        // Read once into a local so that every branch casts the same reference.
        RoomDatabase roomDatabase = this.database;
        switch (this.databaseKind) {
            case 0:
                ((AppDatabase_Impl) roomDatabase).internalInitInvalidationTracker(db);
                return;
            case 1:
                ((DuaNAzkarDB_Impl) roomDatabase).internalInitInvalidationTracker(db);
                return;
            // Reached only for kind 2, which only the VerseDatabase_Impl constructor sets, so this
            // cast matches the stored object.
            default:
                ((VerseDatabase_Impl) roomDatabase).internalInitInvalidationTracker(db);
                return;
        }
    }

    @Override
    public final void e(SqlDatabase db) {
        switch (this.databaseKind) {
        }
    }

    @Override
    public final void f(SqlDatabase connection) throws Exception {
        switch (this.databaseKind) {
            case 0:
                MigrationSupport.handleMigration(connection);
                return;
            case 1:
                MigrationSupport.handleMigration(connection);
                return;
            default:
                MigrationSupport.handleMigration(connection);
                return;
        }
    }

    @Override
    public final PrayerTimesRefresher g(SqlDatabase connection) throws Exception {
        switch (this.databaseKind) {
            case 0:
                // The map capacity equals the column count, 20 here, and each later map is sized
                // the same way. Each column entry gives the name and SQL type, then a flag that is
                // true exactly where a declares NOT NULL, then a primary key position that is 1
                // only for the key column.
                HashMap hashMap = new HashMap(20);
                // id is the key column, hence position 1. Every other VerseModel column has 0.
                hashMap.put("id", new ActivityMainBinding("id", "INTEGER", true, 1, null, 1));
                hashMap.put("ayat", new ActivityMainBinding("ayat", "TEXT", true, 0, null, 1));
                hashMap.put("ayat_en", new ActivityMainBinding("ayat_en", "TEXT", true, 0, null, 1));
                hashMap.put("ayat_ur", new ActivityMainBinding("ayat_ur", "TEXT", true, 0, null, 1));
                hashMap.put("ayat_num", new ActivityMainBinding("ayat_num", "INTEGER", true, 0, null, 1));
                hashMap.put("surah", new ActivityMainBinding("surah", "INTEGER", true, 0, null, 1));
                hashMap.put("hadith", new ActivityMainBinding("hadith", "TEXT", true, 0, null, 1));
                hashMap.put("hadith_en", new ActivityMainBinding("hadith_en", "TEXT", true, 0, null, 1));
                hashMap.put("hadith_ur", new ActivityMainBinding("hadith_ur", "TEXT", true, 0, null, 1));
                hashMap.put("hadith_num", new ActivityMainBinding("hadith_num", "INTEGER", true, 0, null, 1));
                hashMap.put("hadith_book", new ActivityMainBinding("hadith_book", "TEXT", true, 0, null, 1));
                hashMap.put("hadith_chapter", new ActivityMainBinding("hadith_chapter", "TEXT", true, 0, null, 1));
                hashMap.put("dua", new ActivityMainBinding("dua", "TEXT", true, 0, null, 1));
                hashMap.put("dua_title", new ActivityMainBinding("dua_title", "TEXT", true, 0, null, 1));
                hashMap.put("dua_title_trans", new ActivityMainBinding("dua_title_trans", "TEXT", true, 0, null, 1));
                hashMap.put("dua_en", new ActivityMainBinding("dua_en", "TEXT", true, 0, null, 1));
                hashMap.put("dua_ur", new ActivityMainBinding("dua_ur", "TEXT", true, 0, null, 1));
                hashMap.put("date", new ActivityMainBinding("date", "INTEGER", true, 0, null, 1));
                hashMap.put("month", new ActivityMainBinding("month", "INTEGER", true, 0, null, 1));
                hashMap.put("year", new ActivityMainBinding("year", "INTEGER", true, 0, null, 1));
                // The two sets are empty, as they are in every table check in this method.
                RunnableUpdate runnableUpdate = new RunnableUpdate("VerseModel", hashMap, new HashSet(0), new HashSet(0));
                // Reads what the connection actually holds for VerseModel. The result is used here
                // only for the comparison and the failure text.
                RunnableUpdate runnableUpdateRead = ActivityResultContract.readTableInfo(connection, "VerseModel");
                // The comparison uses equals on the whole table description, so a single differing
                // column type, null flag or key position fails it. For example, if VerseModel had
                // been created with ayat_num as TEXT, as NewVerseModel uses, this returns false
                // and HadithImageModel is never read.
                if (!runnableUpdate.equals(runnableUpdateRead)) {
                    // The text names the table and the entity class it maps to, then lists the
                    // expected and found layouts on separate lines.
                    return new PrayerTimesRefresher(false, "VerseModel(qibla.compass.finddirection.hijricalendar.data.entities.VerseModel).\n Expected:\n" + runnableUpdate + "\n Found:\n" + runnableUpdateRead);
                }
                HashMap hashMap2 = new HashMap(3);
                hashMap2.put("id", new ActivityMainBinding("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("link", new ActivityMainBinding("link", "TEXT", true, 0, null, 1));
                hashMap2.put("filePath", new ActivityMainBinding("filePath", "TEXT", true, 0, null, 1));
                RunnableUpdate runnableUpdate2 = new RunnableUpdate("HadithImageModel", hashMap2, new HashSet(0), new HashSet(0));
                RunnableUpdate runnableUpdateRead2 = ActivityResultContract.readTableInfo(connection, "HadithImageModel");
                if (!runnableUpdate2.equals(runnableUpdateRead2)) {
                    return new PrayerTimesRefresher(false, "HadithImageModel(qibla.compass.finddirection.hijricalendar.data.entities.HadithImageModel).\n Expected:\n" + runnableUpdate2 + "\n Found:\n" + runnableUpdateRead2);
                }
                HashMap hashMap3 = new HashMap(4);
                // CitiesList is keyed by the TEXT column city, so city carries position 1.
                hashMap3.put("city", new ActivityMainBinding("city", "TEXT", true, 1, null, 1));
                // latitude and longitude are REAL, the only columns in this method whose type is
                // neither INTEGER nor TEXT.
                hashMap3.put("latitude", new ActivityMainBinding("latitude", "REAL", true, 0, null, 1));
                hashMap3.put("longitude", new ActivityMainBinding("longitude", "REAL", true, 0, null, 1));
                hashMap3.put("country", new ActivityMainBinding("country", "TEXT", true, 0, null, 1));
                RunnableUpdate runnableUpdate3 = new RunnableUpdate("CitiesList", hashMap3, new HashSet(0), new HashSet(0));
                RunnableUpdate runnableUpdateRead3 = ActivityResultContract.readTableInfo(connection, "CitiesList");
                if (!runnableUpdate3.equals(runnableUpdateRead3)) {
                    return new PrayerTimesRefresher(false, "CitiesList(qibla.compass.finddirection.hijricalendar.worker.CitiesData).\n Expected:\n" + runnableUpdate3 + "\n Found:\n" + runnableUpdateRead3);
                }
                HashMap hashMap4 = new HashMap(7);
                hashMap4.put("azanId", new ActivityMainBinding("azanId", "INTEGER", true, 1, null, 1));
                hashMap4.put("name", new ActivityMainBinding("name", "TEXT", true, 0, null, 1));
                hashMap4.put("localName", new ActivityMainBinding("localName", "TEXT", true, 0, null, 1));
                // path is expected to be nullable, matching its CREATE statement in a. Every other
                // AzanModel column is required.
                hashMap4.put("path", new ActivityMainBinding("path", "TEXT", false, 0, null, 1));
                hashMap4.put("link", new ActivityMainBinding("link", "TEXT", true, 0, null, 1));
                hashMap4.put("azanDownloadStatus", new ActivityMainBinding("azanDownloadStatus", "TEXT", true, 0, null, 1));
                hashMap4.put("progress", new ActivityMainBinding("progress", "INTEGER", true, 0, null, 1));
                RunnableUpdate runnableUpdate4 = new RunnableUpdate("AzanModel", hashMap4, new HashSet(0), new HashSet(0));
                RunnableUpdate runnableUpdateRead4 = ActivityResultContract.readTableInfo(connection, "AzanModel");
                // This is the last table of kind 0, so a match here is the success result for the
                // whole kind.
                return !runnableUpdate4.equals(runnableUpdateRead4) ? new PrayerTimesRefresher(false, "AzanModel(qibla.compass.finddirection.hijricalendar.data.entities.AzanModel).\n Expected:\n" + runnableUpdate4 + "\n Found:\n" + runnableUpdateRead4) : new PrayerTimesRefresher(true, null);
            case 1:
                HashMap hashMap5 = new HashMap(10);
                // Every ZAZKAR column, the key included, is expected with a false null flag
                // because a creates them without NOT NULL.
                hashMap5.put("Z_PK", new ActivityMainBinding("Z_PK", "INTEGER", false, 1, null, 1));
                hashMap5.put("Z_ENT", new ActivityMainBinding("Z_ENT", "INTEGER", false, 0, null, 1));
                hashMap5.put("Z_OPT", new ActivityMainBinding("Z_OPT", "INTEGER", false, 0, null, 1));
                hashMap5.put("ZID", new ActivityMainBinding("ZID", "INTEGER", false, 0, null, 1));
                hashMap5.put("ZISBOOKMARK", new ActivityMainBinding("ZISBOOKMARK", "INTEGER", false, 0, null, 1));
                hashMap5.put("ZSUB_CATEGORY_ID", new ActivityMainBinding("ZSUB_CATEGORY_ID", "INTEGER", false, 0, null, 1));
                hashMap5.put("Z3AZKARDETAIL", new ActivityMainBinding("Z3AZKARDETAIL", "INTEGER", false, 0, null, 1));
                hashMap5.put("Z_FOK_3AZKARDETAIL", new ActivityMainBinding("Z_FOK_3AZKARDETAIL", "INTEGER", false, 0, null, 1));
                hashMap5.put("ZARABIC", new ActivityMainBinding("ZARABIC", "TEXT", false, 0, null, 1));
                hashMap5.put("ZISTASBIHCOUNTER", new ActivityMainBinding("ZISTASBIHCOUNTER", "TEXT", false, 0, null, 1));
                RunnableUpdate runnableUpdate5 = new RunnableUpdate("ZAZKAR", hashMap5, new HashSet(0), new HashSet(0));
                RunnableUpdate runnableUpdateRead5 = ActivityResultContract.readTableInfo(connection, "ZAZKAR");
                if (!runnableUpdate5.equals(runnableUpdateRead5)) {
                    return new PrayerTimesRefresher(false, "ZAZKAR(qibla.compass.finddirection.hijricalendar.data.entities.dnz.AzkarEntity).\n Expected:\n" + runnableUpdate5 + "\n Found:\n" + runnableUpdateRead5);
                }
                // Z_PRIMARYKEY is the only table of this kind without Z_PK and Z_OPT columns,
                // which is why its map has just four entries.
                HashMap hashMap6 = new HashMap(4);
                // Z_ENT holds key position 1 only in this table. In the other Z tables it is an
                // ordinary column with position 0.
                hashMap6.put("Z_ENT", new ActivityMainBinding("Z_ENT", "INTEGER", false, 1, null, 1));
                hashMap6.put("Z_NAME", new ActivityMainBinding("Z_NAME", "TEXT", false, 0, null, 1));
                hashMap6.put("Z_SUPER", new ActivityMainBinding("Z_SUPER", "INTEGER", false, 0, null, 1));
                hashMap6.put("Z_MAX", new ActivityMainBinding("Z_MAX", "INTEGER", false, 0, null, 1));
                RunnableUpdate runnableUpdate6 = new RunnableUpdate("Z_PRIMARYKEY", hashMap6, new HashSet(0), new HashSet(0));
                RunnableUpdate runnableUpdateRead6 = ActivityResultContract.readTableInfo(connection, "Z_PRIMARYKEY");
                if (!runnableUpdate6.equals(runnableUpdateRead6)) {
                    return new PrayerTimesRefresher(false, "Z_PRIMARYKEY(qibla.compass.finddirection.hijricalendar.data.entities.dnz.PrimaryKeyEntity).\n Expected:\n" + runnableUpdate6 + "\n Found:\n" + runnableUpdateRead6);
                }
                HashMap hashMap7 = new HashMap(7);
                hashMap7.put("Z_PK", new ActivityMainBinding("Z_PK", "INTEGER", false, 1, null, 1));
                hashMap7.put("Z_ENT", new ActivityMainBinding("Z_ENT", "INTEGER", false, 0, null, 1));
                hashMap7.put("Z_OPT", new ActivityMainBinding("Z_OPT", "INTEGER", false, 0, null, 1));
                hashMap7.put("ZID", new ActivityMainBinding("ZID", "INTEGER", false, 0, null, 1));
                hashMap7.put("ZIMAGE", new ActivityMainBinding("ZIMAGE", "TEXT", false, 0, null, 1));
                hashMap7.put("ZNAME", new ActivityMainBinding("ZNAME", "TEXT", false, 0, null, 1));
                hashMap7.put("ZIMAGEICON", new ActivityMainBinding("ZIMAGEICON", "TEXT", false, 0, null, 1));
                RunnableUpdate runnableUpdate7 = new RunnableUpdate("ZAZKAR_CATEGORIES", hashMap7, new HashSet(0), new HashSet(0));
                RunnableUpdate runnableUpdateRead7 = ActivityResultContract.readTableInfo(connection, "ZAZKAR_CATEGORIES");
                if (!runnableUpdate7.equals(runnableUpdateRead7)) {
                    return new PrayerTimesRefresher(false, "ZAZKAR_CATEGORIES(qibla.compass.finddirection.hijricalendar.data.entities.dnz.AzkarCategoryEntity).\n Expected:\n" + runnableUpdate7 + "\n Found:\n" + runnableUpdateRead7);
                }
                HashMap hashMap8 = new HashMap(8);
                hashMap8.put("Z_PK", new ActivityMainBinding("Z_PK", "INTEGER", false, 1, null, 1));
                hashMap8.put("Z_ENT", new ActivityMainBinding("Z_ENT", "INTEGER", false, 0, null, 1));
                hashMap8.put("Z_OPT", new ActivityMainBinding("Z_OPT", "INTEGER", false, 0, null, 1));
                hashMap8.put("ZID", new ActivityMainBinding("ZID", "INTEGER", false, 0, null, 1));
                hashMap8.put("ZCID", new ActivityMainBinding("ZCID", "INTEGER", false, 0, null, 1));
                hashMap8.put("ZHEADING", new ActivityMainBinding("ZHEADING", "TEXT", false, 0, null, 1));
                hashMap8.put("Z2SUBCATEGORIESDETAIL", new ActivityMainBinding("Z2SUBCATEGORIESDETAIL", "INTEGER", false, 0, null, 1));
                hashMap8.put("Z_FOK_2SUBCATEGORIESDETAIL", new ActivityMainBinding("Z_FOK_2SUBCATEGORIESDETAIL", "INTEGER", false, 0, null, 1));
                RunnableUpdate runnableUpdate8 = new RunnableUpdate("ZAZKAR_SUB_CATEGORIES", hashMap8, new HashSet(0), new HashSet(0));
                RunnableUpdate runnableUpdateRead8 = ActivityResultContract.readTableInfo(connection, "ZAZKAR_SUB_CATEGORIES");
                if (!runnableUpdate8.equals(runnableUpdateRead8)) {
                    return new PrayerTimesRefresher(false, "ZAZKAR_SUB_CATEGORIES(qibla.compass.finddirection.hijricalendar.data.entities.dnz.AzkarSubCategoryEntity).\n Expected:\n" + runnableUpdate8 + "\n Found:\n" + runnableUpdateRead8);
                }
                // This table and ZDUA_TRANSLATION both have nine columns but differ in several
                // names, such as ZTRANSLATION here against ZTRANSLATIONS there. Each map must
                // match its own CREATE statement in a.
                HashMap hashMap9 = new HashMap(9);
                hashMap9.put("Z_PK", new ActivityMainBinding("Z_PK", "INTEGER", false, 1, null, 1));
                hashMap9.put("Z_ENT", new ActivityMainBinding("Z_ENT", "INTEGER", false, 0, null, 1));
                hashMap9.put("Z_OPT", new ActivityMainBinding("Z_OPT", "INTEGER", false, 0, null, 1));
                hashMap9.put("ZAZKARID", new ActivityMainBinding("ZAZKARID", "INTEGER", false, 0, null, 1));
                hashMap9.put("ZID", new ActivityMainBinding("ZID", "INTEGER", false, 0, null, 1));
                hashMap9.put("ZLANGUAGEID", new ActivityMainBinding("ZLANGUAGEID", "INTEGER", false, 0, null, 1));
                hashMap9.put("Z1ALLTRANSLATIONS", new ActivityMainBinding("Z1ALLTRANSLATIONS", "INTEGER", false, 0, null, 1));
                hashMap9.put("Z_FOK_1ALLTRANSLATIONS", new ActivityMainBinding("Z_FOK_1ALLTRANSLATIONS", "INTEGER", false, 0, null, 1));
                hashMap9.put("ZTRANSLATION", new ActivityMainBinding("ZTRANSLATION", "TEXT", false, 0, null, 1));
                RunnableUpdate runnableUpdate9 = new RunnableUpdate("ZAZKAR_TRANSLATION", hashMap9, new HashSet(0), new HashSet(0));
                RunnableUpdate runnableUpdateRead9 = ActivityResultContract.readTableInfo(connection, "ZAZKAR_TRANSLATION");
                if (!runnableUpdate9.equals(runnableUpdateRead9)) {
                    return new PrayerTimesRefresher(false, "ZAZKAR_TRANSLATION(qibla.compass.finddirection.hijricalendar.data.entities.dnz.AzkarTranslationEntity).\n Expected:\n" + runnableUpdate9 + "\n Found:\n" + runnableUpdateRead9);
                }
                HashMap hashMap10 = new HashMap(11);
                // ZDUA has eleven columns, the most of any kind 1 table, and its map is sized to
                // match.
                hashMap10.put("Z_PK", new ActivityMainBinding("Z_PK", "INTEGER", false, 1, null, 1));
                hashMap10.put("Z_ENT", new ActivityMainBinding("Z_ENT", "INTEGER", false, 0, null, 1));
                hashMap10.put("Z_OPT", new ActivityMainBinding("Z_OPT", "INTEGER", false, 0, null, 1));
                hashMap10.put("ZCID", new ActivityMainBinding("ZCID", "INTEGER", false, 0, null, 1));
                hashMap10.put("ZID", new ActivityMainBinding("ZID", "INTEGER", false, 0, null, 1));
                hashMap10.put("ZISBOOKMARK", new ActivityMainBinding("ZISBOOKMARK", "INTEGER", false, 0, null, 1));
                hashMap10.put("ZSUB_CATEGORY_ID", new ActivityMainBinding("ZSUB_CATEGORY_ID", "INTEGER", false, 0, null, 1));
                hashMap10.put("Z7LORRONO", new ActivityMainBinding("Z7LORRONO", "INTEGER", false, 0, null, 1));
                hashMap10.put("Z_FOK_7LORRONO", new ActivityMainBinding("Z_FOK_7LORRONO", "INTEGER", false, 0, null, 1));
                hashMap10.put("ZARABIC", new ActivityMainBinding("ZARABIC", "TEXT", false, 0, null, 1));
                hashMap10.put("ZISTASBIHCOUNTER", new ActivityMainBinding("ZISTASBIHCOUNTER", "TEXT", false, 0, null, 1));
                RunnableUpdate runnableUpdate10 = new RunnableUpdate("ZDUA", hashMap10, new HashSet(0), new HashSet(0));
                RunnableUpdate runnableUpdateRead10 = ActivityResultContract.readTableInfo(connection, "ZDUA");
                if (!runnableUpdate10.equals(runnableUpdateRead10)) {
                    return new PrayerTimesRefresher(false, "ZDUA(qibla.compass.finddirection.hijricalendar.data.entities.dnz.DuaEntity).\n Expected:\n" + runnableUpdate10 + "\n Found:\n" + runnableUpdateRead10);
                }
                // ZDUA_CATEGORY repeats the ZAZKAR_CATEGORIES layout column for column. Only the
                // table name and the entity named in the failure text differ.
                HashMap hashMap11 = new HashMap(7);
                hashMap11.put("Z_PK", new ActivityMainBinding("Z_PK", "INTEGER", false, 1, null, 1));
                hashMap11.put("Z_ENT", new ActivityMainBinding("Z_ENT", "INTEGER", false, 0, null, 1));
                hashMap11.put("Z_OPT", new ActivityMainBinding("Z_OPT", "INTEGER", false, 0, null, 1));
                hashMap11.put("ZID", new ActivityMainBinding("ZID", "INTEGER", false, 0, null, 1));
                hashMap11.put("ZIMAGE", new ActivityMainBinding("ZIMAGE", "TEXT", false, 0, null, 1));
                hashMap11.put("ZNAME", new ActivityMainBinding("ZNAME", "TEXT", false, 0, null, 1));
                hashMap11.put("ZIMAGEICON", new ActivityMainBinding("ZIMAGEICON", "TEXT", false, 0, null, 1));
                RunnableUpdate runnableUpdate11 = new RunnableUpdate("ZDUA_CATEGORY", hashMap11, new HashSet(0), new HashSet(0));
                RunnableUpdate runnableUpdateRead11 = ActivityResultContract.readTableInfo(connection, "ZDUA_CATEGORY");
                if (!runnableUpdate11.equals(runnableUpdateRead11)) {
                    return new PrayerTimesRefresher(false, "ZDUA_CATEGORY(qibla.compass.finddirection.hijricalendar.data.entities.dnz.DuaCategoryEntity).\n Expected:\n" + runnableUpdate11 + "\n Found:\n" + runnableUpdateRead11);
                }
                HashMap hashMap12 = new HashMap(9);
                hashMap12.put("Z_PK", new ActivityMainBinding("Z_PK", "INTEGER", false, 1, null, 1));
                hashMap12.put("Z_ENT", new ActivityMainBinding("Z_ENT", "INTEGER", false, 0, null, 1));
                hashMap12.put("Z_OPT", new ActivityMainBinding("Z_OPT", "INTEGER", false, 0, null, 1));
                hashMap12.put("ZCID", new ActivityMainBinding("ZCID", "INTEGER", false, 0, null, 1));
                hashMap12.put("ZDID", new ActivityMainBinding("ZDID", "INTEGER", false, 0, null, 1));
                hashMap12.put("ZDUAARABIC", new ActivityMainBinding("ZDUAARABIC", "TEXT", false, 0, null, 1));
                hashMap12.put("ZDUAENG", new ActivityMainBinding("ZDUAENG", "TEXT", false, 0, null, 1));
                hashMap12.put("ZDUANAME", new ActivityMainBinding("ZDUANAME", "TEXT", false, 0, null, 1));
                hashMap12.put("ZREFNUM", new ActivityMainBinding("ZREFNUM", "TEXT", false, 0, null, 1));
                RunnableUpdate runnableUpdate12 = new RunnableUpdate("ZDUADETAIL", hashMap12, new HashSet(0), new HashSet(0));
                RunnableUpdate runnableUpdateRead12 = ActivityResultContract.readTableInfo(connection, "ZDUADETAIL");
                if (!runnableUpdate12.equals(runnableUpdateRead12)) {
                    return new PrayerTimesRefresher(false, "ZDUADETAIL(qibla.compass.finddirection.hijricalendar.data.entities.dnz.DuaDetailEntity).\n Expected:\n" + runnableUpdate12 + "\n Found:\n" + runnableUpdateRead12);
                }
                HashMap hashMap13 = new HashMap(8);
                hashMap13.put("Z_PK", new ActivityMainBinding("Z_PK", "INTEGER", false, 1, null, 1));
                hashMap13.put("Z_ENT", new ActivityMainBinding("Z_ENT", "INTEGER", false, 0, null, 1));
                hashMap13.put("Z_OPT", new ActivityMainBinding("Z_OPT", "INTEGER", false, 0, null, 1));
                hashMap13.put("ZID", new ActivityMainBinding("ZID", "INTEGER", false, 0, null, 1));
                hashMap13.put("ZCID", new ActivityMainBinding("ZCID", "INTEGER", false, 0, null, 1));
                hashMap13.put("ZHEADING", new ActivityMainBinding("ZHEADING", "TEXT", false, 0, null, 1));
                hashMap13.put("Z6DUASUBCATEGORIESDETAIL", new ActivityMainBinding("Z6DUASUBCATEGORIESDETAIL", "INTEGER", false, 0, null, 1));
                hashMap13.put("Z_FOK_6DUASUBCATEGORIESDETAIL", new ActivityMainBinding("Z_FOK_6DUASUBCATEGORIESDETAIL", "INTEGER", false, 0, null, 1));
                RunnableUpdate runnableUpdate13 = new RunnableUpdate("ZDUA_SUB_CATEGORIES", hashMap13, new HashSet(0), new HashSet(0));
                RunnableUpdate runnableUpdateRead13 = ActivityResultContract.readTableInfo(connection, "ZDUA_SUB_CATEGORIES");
                if (!runnableUpdate13.equals(runnableUpdateRead13)) {
                    return new PrayerTimesRefresher(false, "ZDUA_SUB_CATEGORIES(qibla.compass.finddirection.hijricalendar.data.entities.dnz.DuaSubCategoryEntity).\n Expected:\n" + runnableUpdate13 + "\n Found:\n" + runnableUpdateRead13);
                }
                HashMap hashMap14 = new HashMap(9);
                hashMap14.put("Z_PK", new ActivityMainBinding("Z_PK", "INTEGER", false, 1, null, 1));
                hashMap14.put("Z_ENT", new ActivityMainBinding("Z_ENT", "INTEGER", false, 0, null, 1));
                hashMap14.put("Z_OPT", new ActivityMainBinding("Z_OPT", "INTEGER", false, 0, null, 1));
                hashMap14.put("ZDUAID", new ActivityMainBinding("ZDUAID", "INTEGER", false, 0, null, 1));
                hashMap14.put("ZID", new ActivityMainBinding("ZID", "INTEGER", false, 0, null, 1));
                hashMap14.put("ZLANGUAGEID", new ActivityMainBinding("ZLANGUAGEID", "INTEGER", false, 0, null, 1));
                hashMap14.put("Z5TRANSLATIONS", new ActivityMainBinding("Z5TRANSLATIONS", "INTEGER", false, 0, null, 1));
                hashMap14.put("Z_FOK_5TRANSLATIONS", new ActivityMainBinding("Z_FOK_5TRANSLATIONS", "INTEGER", false, 0, null, 1));
                hashMap14.put("ZTRANSLATIONS", new ActivityMainBinding("ZTRANSLATIONS", "TEXT", false, 0, null, 1));
                RunnableUpdate runnableUpdate14 = new RunnableUpdate("ZDUA_TRANSLATION", hashMap14, new HashSet(0), new HashSet(0));
                RunnableUpdate runnableUpdateRead14 = ActivityResultContract.readTableInfo(connection, "ZDUA_TRANSLATION");
                if (!runnableUpdate14.equals(runnableUpdateRead14)) {
                    return new PrayerTimesRefresher(false, "ZDUA_TRANSLATION(qibla.compass.finddirection.hijricalendar.data.entities.dnz.DuaTranslationEntity).\n Expected:\n" + runnableUpdate14 + "\n Found:\n" + runnableUpdateRead14);
                }
                HashMap hashMap15 = new HashMap(2);
                // Unlike the Z tables, both tasbeeh columns are expected to be NOT NULL, and
                // index_value is the key.
                hashMap15.put("index_value", new ActivityMainBinding("index_value", "INTEGER", true, 1, null, 1));
                hashMap15.put("tasbeeh_count", new ActivityMainBinding("tasbeeh_count", "INTEGER", true, 0, null, 1));
                RunnableUpdate runnableUpdate15 = new RunnableUpdate("tasbeeh", hashMap15, new HashSet(0), new HashSet(0));
                RunnableUpdate runnableUpdateRead15 = ActivityResultContract.readTableInfo(connection, "tasbeeh");
                // Success for kind 1 comes only after all eleven tables have matched in turn.
                return !runnableUpdate15.equals(runnableUpdateRead15) ? new PrayerTimesRefresher(false, "tasbeeh(qibla.compass.finddirection.hijricalendar.data.entities.dnz.TasbeehEntity).\n Expected:\n" + runnableUpdate15 + "\n Found:\n" + runnableUpdateRead15) : new PrayerTimesRefresher(true, null);
            // The default branch covers kind 2 and its single NewVerseModel table.
            default:
                HashMap hashMap16 = new HashMap(20);
                hashMap16.put("id", new ActivityMainBinding("id", "INTEGER", true, 1, null, 1));
                hashMap16.put("ayat", new ActivityMainBinding("ayat", "TEXT", true, 0, null, 1));
                hashMap16.put("ayat_en", new ActivityMainBinding("ayat_en", "TEXT", true, 0, null, 1));
                hashMap16.put("ayat_ur", new ActivityMainBinding("ayat_ur", "TEXT", true, 0, null, 1));
                // ayat_num is expected as TEXT here, whereas case 0 expects INTEGER for
                // VerseModel, so a table created by the other kind's statement fails this check.
                hashMap16.put("ayat_num", new ActivityMainBinding("ayat_num", "TEXT", true, 0, null, 1));
                hashMap16.put("surah", new ActivityMainBinding("surah", "INTEGER", true, 0, null, 1));
                hashMap16.put("hadith", new ActivityMainBinding("hadith", "TEXT", true, 0, null, 1));
                hashMap16.put("hadith_en", new ActivityMainBinding("hadith_en", "TEXT", true, 0, null, 1));
                hashMap16.put("hadith_ur", new ActivityMainBinding("hadith_ur", "TEXT", true, 0, null, 1));
                hashMap16.put("hadith_num", new ActivityMainBinding("hadith_num", "INTEGER", true, 0, null, 1));
                hashMap16.put("hadith_book", new ActivityMainBinding("hadith_book", "TEXT", true, 0, null, 1));
                hashMap16.put("hadith_chapter", new ActivityMainBinding("hadith_chapter", "TEXT", true, 0, null, 1));
                hashMap16.put("dua", new ActivityMainBinding("dua", "TEXT", true, 0, null, 1));
                hashMap16.put("dua_title", new ActivityMainBinding("dua_title", "TEXT", true, 0, null, 1));
                hashMap16.put("dua_title_trans", new ActivityMainBinding("dua_title_trans", "TEXT", true, 0, null, 1));
                hashMap16.put("dua_en", new ActivityMainBinding("dua_en", "TEXT", true, 0, null, 1));
                hashMap16.put("dua_ur", new ActivityMainBinding("dua_ur", "TEXT", true, 0, null, 1));
                // date, month and year are expected to be nullable here, matching a. In VerseModel
                // they are NOT NULL.
                hashMap16.put("date", new ActivityMainBinding("date", "INTEGER", false, 0, null, 1));
                hashMap16.put("month", new ActivityMainBinding("month", "INTEGER", false, 0, null, 1));
                hashMap16.put("year", new ActivityMainBinding("year", "INTEGER", false, 0, null, 1));
                RunnableUpdate runnableUpdate16 = new RunnableUpdate("NewVerseModel", hashMap16, new HashSet(0), new HashSet(0));
                RunnableUpdate runnableUpdateRead16 = ActivityResultContract.readTableInfo(connection, "NewVerseModel");
                // With only one table, this single comparison decides the whole result for kind 2.
                return !runnableUpdate16.equals(runnableUpdateRead16) ? new PrayerTimesRefresher(false, "NewVerseModel(qibla.compass.finddirection.hijricalendar.data.entities.NewVerseModel).\n Expected:\n" + runnableUpdate16 + "\n Found:\n" + runnableUpdateRead16) : new PrayerTimesRefresher(true, null);
        }
    }

    /**
     * Binds the delegate to kind 0. The first super argument is 6 here, against 1 in the other two
     * constructors. The second is the hash that a writes into room_master_table for this kind.
     */
    public RoomSchemaDelegate(AppDatabase_Impl database) {
        super(6, "47ceb84108cf6adaf64b3c13b7ab9536", "7d145c040744d934b421522bafb919de");
        this.databaseKind = 0;
        this.database = database;
    }

    /**
     * Binds the delegate to kind 2, the value that reaches the default branch of every switch in
     * this class.
     */
    public RoomSchemaDelegate(VerseDatabase_Impl database) {
        super(1, "e7677c2253f2ee532b81f924abc1444a", "edac585873c3a5342c4f356737112442");
        this.databaseKind = 2;
        this.database = database;
    }
}

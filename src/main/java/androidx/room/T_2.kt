/*
 * Adapts Room's open-delegate callbacks, which get a raw SQLiteConnection, to abstract hooks that
 * take an SqlDatabase. Subclasses implement only the hooks. Each callback wraps the connection in
 * a new SqlDatabase, so no wrapper outlives a single call.
 */
package androidx.room

import sqlite.SqlDatabase
import validation.PrayerTimesRefresher
import androidx.sqlite.SQLiteConnection

/**
 * RoomOpenDelegate under its decompiled name: a creates all tables, b drops them, c is onCreate,
 * d onOpen, e onPostMigrate, f onPreMigrate and g validates the schema.
 */
abstract class T_2(version: Int, identityHash: String, legacyIdentityHash: String) :
    RoomOpenDelegate(version, identityHash, legacyIdentityHash) {

    abstract fun a(db: SqlDatabase)
    abstract fun b(db: SqlDatabase)
    abstract fun c(db: SqlDatabase)
    abstract fun d(db: SqlDatabase)
    abstract fun e(db: SqlDatabase)
    @Throws(Exception::class)
    abstract fun f(connection: SqlDatabase)
    @Throws(Exception::class)
    abstract fun g(connection: SqlDatabase): PrayerTimesRefresher

    override fun createAllTables(connection: SQLiteConnection) = a(SqlDatabase(connection))
    override fun dropAllTables(connection: SQLiteConnection) = b(SqlDatabase(connection))
    override fun onCreate(connection: SQLiteConnection) = c(SqlDatabase(connection))
    override fun onOpen(connection: SQLiteConnection) = d(SqlDatabase(connection))
    override fun onPostMigrate(connection: SQLiteConnection) = e(SqlDatabase(connection))
    override fun onPreMigrate(connection: SQLiteConnection) = f(SqlDatabase(connection))

    /**
     * Builds Room's ValidationResult from the hook's PrayerTimesRefresher by copying its isValid
     * flag and its expected/found message unchanged.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val result = g(SqlDatabase(connection))
        return ValidationResult(result.isValid, result.expectedFoundMsg)
    }
}

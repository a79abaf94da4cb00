// Stand-in for androidx.sqlite's framework open-helper internals under their decompiled names: the open-helper
// configuration (DatabaseConfig) and the helper it builds (DatabaseOpenHelper), members as the factory body uses them.
package app.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: Any?,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean,
    val writeAheadLoggingEnabled: Boolean,
)

class DatabaseOpenHelper(
    context: Context,
    name: String?,
    val dbRef: Any?,
    val callback: Any?,
    val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

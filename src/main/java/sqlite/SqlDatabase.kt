package sqlite

import androidx.sqlite.SQLiteConnection

/**
 * The connection the open delegate (androidx.room.T_2) works on: androidx.sqlite.SQLiteConnection
 * under its decompiled name.
 */
class SqlDatabase(@JvmField val connection: SQLiteConnection) : SQLiteConnection by connection

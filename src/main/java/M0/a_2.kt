package M0

import androidx.sqlite.SQLiteConnection

/**
 * Decompiled name of androidx.sqlite.SQLiteConnection: wraps the connection Room hands to a query
 * function; i0 is prepare.
 */
class a_2(@JvmField val connection: SQLiteConnection) : SQLiteConnection by connection {
    fun i0(sql: String): c_2 = c_2(connection.prepare(sql))
}

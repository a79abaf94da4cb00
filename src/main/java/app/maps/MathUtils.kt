package app.maps

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object MathUtils {
    /** androidx.sqlite execSQL: runs one statement that returns no rows. */
    @JvmStatic
    fun execSql(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}

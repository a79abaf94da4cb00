package dbutil

import androidx.room.util.getLastInsertedRowId
import androidx.sqlite.SQLiteConnection

/** Room's SQLiteConnection utilities under their decompiled name. */
object ConnectionUtils {
    @JvmStatic
    fun lastInsertRowId(connection: SQLiteConnection): Long = getLastInsertedRowId(connection)
}

package app.alpn

import androidx.sqlite.SQLiteConnection
import androidx.room.util.TableInfo
import tableinfo.RunnableUpdate

object ActivityResultContract {
    /** TableInfo.read: the layout of [tableName] as the database holds it. */
    @JvmStatic
    fun readTableInfo(connection: SQLiteConnection, tableName: String): RunnableUpdate =
        RunnableUpdate(TableInfo.read(connection, tableName))
}

// Stand-in for Room's generated-DAO helpers under decompiled names (dao.*): the insert adapter (insert, bind) and the
// list-transform function a DAO lambda hands its filtered rows to.
package dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

abstract class EntityAdapter<T> {
    abstract fun bind(statement: SQLiteStatement, entity: T)

    abstract fun insert(connection: SQLiteConnection, entity: T)
}

interface FilteredListHandler : (Any?) -> Any?

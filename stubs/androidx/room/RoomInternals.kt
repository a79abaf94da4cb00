// Stand-in for Room internals under decompiled names (androidx.room.I_2 the connection manager holding the open
// connection, S_2 RoomDatabase's open-helper factory and onClosed access, b_2 DatabaseConfiguration).
package androidx.room

import sqlite.DatabaseConnection

class b_2

class I_2 {
    @JvmField
    var g: DatabaseConnection? = null
}

abstract class S_2 {
    abstract fun createOpenHelper(config: b_2): Any?

    open fun onClosed() {}

    companion object {
        @JvmStatic
        fun `_access$onClosed`(database: S_2) = database.onClosed()
    }
}

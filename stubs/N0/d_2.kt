// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under its decompiled name (N0.d_2): c0 is writableDatabase.
package N0

import androidx.sqlite.db.SupportSQLiteDatabase

interface d_2 {
    fun c0(): SupportSQLiteDatabase
}

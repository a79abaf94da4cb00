// Stand-in for Room's SupportSQLiteConnection under its decompiled name (H0.a_2): hands on to the real
// androidx.room.driver.SupportSQLiteConnection, wrapped as the connection type the decompiled code passes (M0.a_2).
package H0

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

fun a_2(db: SupportSQLiteDatabase): M0.a_2 = M0.a_2(SupportSQLiteConnection(db))

package M0

import androidx.sqlite.SQLiteStatement

/**
 * Decompiled name of androidx.sqlite.SQLiteStatement: the short members hand on to the statement.
 */
class c_2(@JvmField val statement: SQLiteStatement) : SQLiteStatement by statement {
    fun e(index: Int, value: Long) = statement.bindLong(index, value)
    fun L(index: Int, value: String) = statement.bindText(index, value)
    fun c(index: Int) = statement.bindNull(index)
    fun X(): Boolean = statement.step()
    fun J(index: Int): Long = statement.getLong(index)
    fun T(index: Int): Boolean = statement.isNull(index)
    fun k(index: Int): String = statement.getText(index)
}

// Stand-in for androidx.sqlite's SupportSQLiteQuery/Program as the merged code names them (sqlite.SqlQuery,
// sqlite.SqlStatement), with the argument order the merged code calls.
package sqlite

interface SqlStatement {
    fun bindLong(index: Int, value: Long)
    fun bindDouble(value: Double, index: Int)
    fun bindString(index: Int, value: String)
    fun bindBlob(value: ByteArray, index: Int)
    fun bindNull(index: Int)
}

interface SqlQuery {
    fun bindTo(statement: SqlStatement)
    fun getSql(): String
}

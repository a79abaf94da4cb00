// Stand-in for androidx.sqlite's SQLiteDriver under its decompiled name (M0.b_2), as app.adapter.WrapperAdapter implements it.
package M0

interface b_2 {
    /** Opens a connection to the named database. */
    fun f(fileName: String): a_2
}

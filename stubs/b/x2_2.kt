// Stand-in for a library error helper under its decompiled name (b.x2_2): e builds the error for a list that should
// have been empty.
package b

object x2_2 {
    @JvmStatic fun e(iterator: Iterator<*>): Throwable = IllegalArgumentException("Unexpected element: " + iterator.next())
}

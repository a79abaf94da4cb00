// Stand-in for a closeable SDK resource under its decompiled name (a8.a_2).
package a8

interface a_2 {
    fun close()
}

// Stand-in for a library's shared character table (charutil.CharTable in the merged code).
package charutil

object CharTable {
    @JvmStatic
    val chars: CharArray = CharArray(0)
}

// Stand-in for Room's RoomSQLiteQuery bindings (query.BindingArgs in the merged code): per-index type codes and values.
package query

class BindingArgs(@JvmField val sql: String, capacity: Int) {
    @JvmField
    val types = IntArray(capacity + 1)

    @JvmField
    val longs = LongArray(capacity + 1)

    @JvmField
    val doubles = DoubleArray(capacity + 1)

    @JvmField
    val strings = arrayOfNulls<String>(capacity + 1)

    @JvmField
    val blobs = arrayOfNulls<ByteArray>(capacity + 1)
}

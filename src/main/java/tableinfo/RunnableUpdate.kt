package tableinfo

import androidx.room.util.TableInfo

/**
 * androidx.room.util.TableInfo under its decompiled name: the expected layout built from column
 * descriptions, or one read from the database.
 */
class RunnableUpdate(@JvmField val tableInfo: TableInfo) {

    constructor(
        name: String,
        columns: Map<String, ActivityMainBinding>,
        foreignKeys: Set<TableInfo.ForeignKey>,
        indices: Set<TableInfo.Index>
    ) : this(TableInfo(name, columns.mapValues { it.value.column }, foreignKeys, indices))

    override fun equals(other: Any?): Boolean = other is RunnableUpdate && tableInfo == other.tableInfo

    override fun hashCode(): Int = tableInfo.hashCode()

    override fun toString(): String = tableInfo.toString()
}

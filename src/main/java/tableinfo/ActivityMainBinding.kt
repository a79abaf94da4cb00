/*
 * Wraps one Room column description so RunnableUpdate can build a TableInfo from a map of these
 * wrappers.
 */
package tableinfo

import androidx.room.util.TableInfo

/**
 * androidx.room.util.TableInfo.Column under its decompiled name.
 */
class ActivityMainBinding(
    name: String,
    type: String,
    notNull: Boolean,
    primaryKeyPosition: Int,
    defaultValue: String?,
    createdFrom: Int
) {
    @JvmField
    val column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
}

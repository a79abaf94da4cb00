/*
 * Groups the values used to open a SupportSQLite database; name is nullable.
 */
package database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback

class OpenHelperConfig(
    val context: Context,
    val name: String?,
    val callback: Callback,
    val writable: Boolean,
    val temporary: Boolean
)

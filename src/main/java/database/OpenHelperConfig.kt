package database

import android.content.Context
import storage.OpenHelperCallback

/**
 * Plain settings holder; only name may be null.
 */
class OpenHelperConfig(
    val context: Context,
    val name: String?,
    val callback: OpenHelperCallback,
    val writable: Boolean,
    val temporary: Boolean
)

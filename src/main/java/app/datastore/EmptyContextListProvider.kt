/*
 * Returns an empty list for any context, ignoring the context.
 */
package app.datastore

import android.content.Context

object EmptyContextListProvider : (Context) -> List<Any?> {
    override fun invoke(context: Context): List<Any?> {
        return emptyList()
    }
}

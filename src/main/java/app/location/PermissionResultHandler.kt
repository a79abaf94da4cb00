/*
 * Logs each permission in the result, tagged as accepted when kind is 0 and as denied for any
 * other kind. In both cases it then calls the callback with false, so callers cannot tell the two
 * outcomes apart.
 */
package app.location

import android.util.Log

class PermissionResultHandler(
    private val kind: Int,
    private val callback: (Boolean) -> Unit
) : (List<String>) -> Unit {

    override fun invoke(p1: List<String>) {
        when (kind) {
            0 -> {
                for (permission in p1) {
                    Log.e("OnAccepted", "$permission")
                }
                callback.invoke(false)
            }
            else -> {
                for (permission in p1) {
                    Log.e("onDenied", "$permission")
                }
                callback.invoke(false)
            }
        }
    }
}

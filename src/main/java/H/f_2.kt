package H

import android.content.Context
import androidx.core.content.ContextCompat

/** androidx.core's ContextCompat under its decompiled name: a is checkSelfPermission. */
object f_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}

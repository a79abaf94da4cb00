/*
 * Static forwarders to ContextCompat that Java callers reach without an instance: one loads a
 * drawable by resource id, the other checks a permission.
 */
package H

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

// androidx.core.content.ContextCompat under its decompiled names.

object a_2 {
    /** ContextCompat.getDrawable. */
    @JvmStatic
    fun b(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}

/**
 * The result is ContextCompat's own, passed back unchanged.
 */
object f_2 {
    /** ContextCompat.checkSelfPermission: 0 when granted. */
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}

package res

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat.getColor under its decompiled name. */
object ColorResolver {
    @JvmStatic
    fun resolve(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}

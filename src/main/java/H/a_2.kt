package H

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** androidx.core's ContextCompat under its decompiled name: b loads a drawable resource. */
object a_2 {
    @JvmStatic
    fun b(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}

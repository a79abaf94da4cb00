// Stand-in for androidx.emoji2's default font-config factory under a decompiled name (not served): no provider.
package emojiconfig

import android.content.Context

class FontConfig(@JvmField val b: Any?)

object FontConfigFactory {
    @JvmStatic
    fun create(context: Context): FontConfig? = null
}

// Stand-in for EmojiCompat's FontRequestMetadataLoader: context a, lock d, callback h, font lookup b, cleanup a: not served; only what dispatch.TaskRunnable names.
package k0

import android.content.Context
import P.g_2
import R7.d_2

class o_2(@JvmField val a: Context) {
    @JvmField val d = Any()
    @JvmField var h: d_2? = null
    fun b(): g_2 = g_2(null, 1)
    fun a() {}
}

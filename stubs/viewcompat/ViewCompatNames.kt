// Stand-in for androidx.core's view-compat interfaces as the merged code names them (viewcompat.*).
package viewcompat

import android.content.ClipData
import android.view.ContentInfo
import android.view.View
import app.view.compat.WindowInsetsCompat

interface OnApplyWindowInsetsListener {
    fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat
}

interface ContentInfoSource {
    fun getClip2(): ClipData
    fun getFlags2(): Int
    fun getContentInfo(): ContentInfo
    fun getSource(): Int
}

object ViewTags {
    @JvmStatic
    val tagMap: Map<Any?, Any?> = emptyMap()
}

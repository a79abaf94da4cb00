// Stand-in for androidx.core's InputContentInfoCompat impl under its decompiled name (X.g_2).
package X

import android.content.ClipDescription
import android.net.Uri

interface g_2 {
    val description: ClipDescription
    fun b(): Any?
    fun c(): Uri
    fun d()
    fun e(): Uri?
}

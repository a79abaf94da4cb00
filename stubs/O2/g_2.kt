// Stand-in for androidx.core's API 31 ContentInfo helpers under their decompiled name (O2.g_2): i builds a
// platform ContentInfo.Builder, o/p/q set its flags, link URI and extras.
package O2

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import androidx.annotation.RequiresApi

@RequiresApi(31)
object g_2 {
    @JvmStatic fun i(data: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(data, source)

    @JvmStatic fun o(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    @JvmStatic fun p(builder: ContentInfo.Builder, uri: Uri?) {
        builder.setLinkUri(uri)
    }

    @JvmStatic fun q(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }
}

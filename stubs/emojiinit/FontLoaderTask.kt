// Stand-in for androidx.emoji2's background loader task under a decompiled name (not served): its context.
package emojiinit

import android.content.Context

class FontLoaderTask(@JvmField val context: Context)

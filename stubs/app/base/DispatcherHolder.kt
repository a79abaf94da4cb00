// Stand-in for Glide's QMediaStoreUriLoader as app.base.BaseController builds it: a loader that keeps
// its file and uri delegates for one data class.
package app.base

import android.content.Context
import loader.ConfigUtils

class DispatcherHolder(
    val context: Context,
    val fileDelegate: Any?,
    val uriDelegate: Any?,
    val dataClass: Class<*>
) : ConfigUtils

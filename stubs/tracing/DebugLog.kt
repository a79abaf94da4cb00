// Stand-in for Cronet's trace helper under a decompiled name (not served): begins an android.os.Trace section.
package tracing

import android.os.Trace

object DebugLog {
    @JvmStatic
    fun beginSection(name: String) = Trace.beginSection(name)
}

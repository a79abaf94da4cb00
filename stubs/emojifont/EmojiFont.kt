// Stand-in for androidx.emoji2's font-request loader internals under decompiled names (not served).
package emojifont

import emojicallbacks.LoaderCallback
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

interface MetadataLoader {
    fun load(callback: LoaderCallbackAdapter)
}

class FontMetadataLoader : MetadataLoader {
    @JvmField
    val lock = Any()

    @JvmField
    var executor: Executor? = null

    override fun load(callback: LoaderCallbackAdapter) {}
}

class LoaderCallbackAdapter(val callback: LoaderCallback, val executor: ThreadPoolExecutor)

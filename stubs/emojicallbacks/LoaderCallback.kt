// Stand-in for androidx.emoji2's metadata-loader callback under a decompiled name (emoji2 is not served).
package emojicallbacks

abstract class LoaderCallback {
    abstract fun onFailed(t: Throwable?)
}

// Stand-in for EmojiCompat's MetadataRepoLoaderCallback: r on success, q on failure: not served; only what dispatch.TaskRunnable names.
package R7

open class d_2 {
    open fun r(metadataRepo: Any?) {}
    open fun q(error: Throwable) {}
}

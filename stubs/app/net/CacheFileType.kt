// Stand-in for Lottie's FileExtension (app.net.CacheFileType in the merged code): cached network file kinds.
package app.net

enum class CacheFileType(@JvmField val extension: String) {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz")
}

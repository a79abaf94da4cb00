// Stand-in for DataStore's single-process store with its file producer and active-files set: not served; only what the merged classes name.
package app.alpn

class DataStoreFactory(@JvmField val produceFile: Any?) {
    companion object {
        @JvmField val activeFilesLock = Any()
        @JvmField val activeFiles = LinkedHashSet<String>()
    }
}

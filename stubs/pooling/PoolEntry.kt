// Stand-in for a pooled library entry (pooling.PoolEntry in the merged code): its payload and owner.
package pooling

class PoolEntry {
    @JvmField
    var payload: Any? = null

    @JvmField
    var owner: Any? = null
}

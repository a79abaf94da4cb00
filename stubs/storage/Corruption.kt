// Stand-in for DataStore's CorruptionException and its handler: not served; only what the merged classes name.
package storage

class CorruptionError(message: String? = null) : Exception(message)

interface CorruptionRecovery {
    fun handleCorruption(obj: CorruptionError): Any?
}

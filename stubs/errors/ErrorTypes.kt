// Stand-in for kotlin-reflect's ErrorUtils and ErrorTypeKind: not served; only what the merged classes name.
package errors

enum class ErrorKind { CANNOT_COMPUTE_ERASED_BOUND }

object ErrorTypes {
    fun create(kind: ErrorKind, vararg args: String): Any? = kind
}

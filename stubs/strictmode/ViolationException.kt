// Stand-in for fragment StrictMode's Violation: not served; only what the merged classes name.
package strictmode

open class ViolationException(message: String? = null) : RuntimeException(message)

// Stand-in for the dynamic-object wrapper and the deferred lifecycle action of Play services' lifecycle delegates: not served; only what the merged classes name.
package wrapping

class WrappedObject(val wrapped: Any?)

interface PendingAction {
    fun run()
    fun getState(): Int
}

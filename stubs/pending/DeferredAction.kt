// Stand-in for Play services' DeferredLifecycleHelper queued action (pending.DeferredAction in the merged code).
package pending

interface DeferredAction {
    fun run()
}

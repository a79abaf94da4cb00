// Stand-in for Play services' LifecycleDelegate (delegates.LifecycleDelegate in the merged code).
package delegates

interface LifecycleDelegate

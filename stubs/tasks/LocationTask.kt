// Stand-in for Play services' TaskCompletionSource as the merged code names it: not served; only what the merged classes name.
package tasks

class LocationTask {
    fun setResult(result: Boolean) {}
}

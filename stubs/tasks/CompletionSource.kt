// Stand-in for Play services' TaskCompletionSource as the merged code names it (tasks.CompletionSource).
package tasks

class CompletionSource {
    var result: Any? = null
        private set

    fun complete(value: Any?) {
        result = value
    }
}

// Stand-in for Play services' Task and Continuation as the merged code names them: not served; only what the merged classes name.
package tasks

class PendingTask

interface TaskContinuation {
    fun then(result: PendingTask): Any?
}

// Stand-in for OkHttp's TaskRunner (taskrunner.TaskRunner in the merged code): hands out task queues.
package taskrunner

class TaskRunner {
    fun newQueue(): Any = Any()

    companion object {
        @JvmField
        val INSTANCE = TaskRunner()
    }
}

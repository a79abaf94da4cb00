// Stand-in for Fotoapparat's camera executor queue (tasks.TaskQueue in the merged code): runs queued operations in order.
package tasks

import operations.ActionWrapper

class TaskQueue {
    fun enqueue(operation: ActionWrapper) {
        operation.action.invoke()
    }
}

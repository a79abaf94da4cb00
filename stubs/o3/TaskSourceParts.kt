// Stand-in for TaskCompletionSource's internal task (a) and its call r, named by app.bridge.ServiceBridge's
// library body (onSuccess); nothing runs.
package o3

class TaskSourceTask { fun r() {} }

val k.a: TaskSourceTask get() = TaskSourceTask()

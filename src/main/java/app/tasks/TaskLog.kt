package app.tasks

/** The log tag of the retried background actions. */
object TaskLog {
    const val TAG = "TaskLog"
}

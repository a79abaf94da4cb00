// Stand-in for WorkManager internals under decompiled names that the served work-runtime does not expose (its
// Processor, WorkerUpdater, CoroutineWorker and ConstraintTrackingWorker lambdas): the inlined library bodies import
// these instead of the served classes. They do nothing.
package workstate

class Processor {
    companion object {
        @JvmStatic
        fun c(processor: Processor?, token: WorkInfoHolder?, wrapper: Any?) {}
    }
}

object WorkerUpdater {
    @JvmStatic
    fun b(future: Any?, workManager: Any?, workRequest: Any?) {}
}

class CoroutineWorker {
    companion object {
        @JvmStatic
        fun a(worker: CoroutineWorker) {}
    }
}

class ConstraintTrackingWorker {
    companion object {
        @JvmStatic
        fun b(worker: ConstraintTrackingWorker) {}
    }
}

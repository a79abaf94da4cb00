// Stand-in for WorkManager internals under decompiled names that the served work-runtime does not expose (its
// Processor, WorkerUpdater, CoroutineWorker, ConstraintTrackingWorker, WorkerWrapper, TimeLimiter, ConstraintTracker and
// WorkForegroundRunnable lambdas): the inlined library bodies import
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
        fun a(job: Any?) {}

        @JvmStatic
        fun b(worker: ConstraintTrackingWorker) {}

        @JvmStatic
        fun c(worker: ConstraintTrackingWorker, token: WorkInfoHolder) {}
    }
}

class WorkerWrapper {
    companion object {
        @JvmStatic
        fun a(wrapper: WorkerWrapper, token: WorkInfoHolder) {}
    }
}

class TimeLimiter {
    companion object {
        @JvmStatic
        fun a(limiter: TimeLimiter, token: Any?) {}
    }
}

class ConstraintTracker<T> {
    companion object {
        @JvmStatic
        fun a(listeners: List<Any>, tracker: ConstraintTracker<Any>) {}
    }
}

class WorkForegroundRunnable {
    companion object {
        @JvmStatic
        fun a(runnable: WorkForegroundRunnable, future: Any?) {}
    }
}

// Stand-in for Firebase Crashlytics internals (not served): task continuations of the report coordinator and Utils.
package com.google.firebase.crashlytics.internal.common

import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch

class SessionReportingCoordinator {
    companion object {
        @JvmStatic
        fun b(coordinator: SessionReportingCoordinator, task: Task<Any?>): Any? = null
    }
}

object Utils {
    @JvmStatic
    fun a(latch: CountDownLatch, task: Task<Any?>): Any? {
        latch.countDown()
        return null
    }
}

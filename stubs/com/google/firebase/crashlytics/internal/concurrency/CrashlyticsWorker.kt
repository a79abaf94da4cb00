// Stand-in for Firebase Crashlytics' worker continuations (not served).
package com.google.firebase.crashlytics.internal.concurrency

import com.google.android.gms.tasks.Task

object CrashlyticsWorker {
    @JvmStatic
    fun d(runnable: Runnable, task: Task<Any?>): Any? = null

    @JvmStatic
    fun e(continuation: Any?, task: Task<Any?>): Any? = null
}

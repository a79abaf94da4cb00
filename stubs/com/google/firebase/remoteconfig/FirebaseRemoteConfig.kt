// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served:
// there is no server and the app registers no defaults, so a fetch completes at once and every
// value reads as Remote Config's static default ("" and false).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    /** Completes at once with true; the active values stay the defaults. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun getString(key: String): String = ""

    fun getBoolean(key: String): Boolean = false

    /** Completes at once; there is nothing to fetch. */
    fun fetch(): Task<Void?> = Tasks.forResult(null)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        /** The activate continuation the merged callback names (d(task source, task)); nothing to activate. */
        @JvmStatic
        fun d(source: Task<*>, task: Task<Any?>): Any? = null

        /** The fetch-then-activate continuation's steps (named by app.ads.RemoteConfigTask): activate answers true. */
        @JvmStatic
        fun g(config: FirebaseRemoteConfig, unused: Void?): Task<Boolean> = Tasks.forResult(true)

        @JvmStatic
        fun b(config: FirebaseRemoteConfig, task: Task<*>): Any? = task.result
    }
}

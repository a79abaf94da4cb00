/*
 * Adapts a FirebaseRemoteConfig to three Task callback interfaces, so one object can serve as
 * completion listener, continuation or success continuation. Each callback forwards to the stored
 * config, either through static FirebaseRemoteConfig helpers or by starting a fetch.
 */
package app.ads

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigTask(config: FirebaseRemoteConfig)  : OnCompleteListener<Any?>,
Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?> {
    private val config: FirebaseRemoteConfig

    init {
        this.config = config
    }

    @Suppress("UNCHECKED_CAST")
    override fun then( status: Any?): Task<Any?> {
        return FirebaseRemoteConfig.g( config, status as Void?) as Task<Any?>
    }

    override fun then(task: Task<Any?>): Any? {
        return FirebaseRemoteConfig.b( config, task)
    }

    override fun onComplete(task: Task<Any?>) {
        // The finished task's result is ignored; any completion, successful or failed, starts a
        // fetch.
        config.fetch()
    }
}

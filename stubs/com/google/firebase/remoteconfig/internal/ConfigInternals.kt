// Stand-in for Firebase Remote Config internals (not served): the config container and the get-parameter handler's
// listener call a(listener, key, container). Nothing is fetched.
package com.google.firebase.remoteconfig.internal

import config.ConfigParameterHandlerValue

open class ConfigContainer

object ConfigGetParameterHandler {
    @JvmStatic
    fun a(listener: ConfigParameterHandlerValue?, key: String?, container: ConfigContainer?) {}
}

class ConfigFetchHandler {
    class FetchResponse

    companion object {
        @JvmStatic
        fun b(response: FetchResponse, container: ConfigContainer): com.google.android.gms.tasks.Task<Any?> =
            com.google.android.gms.tasks.Tasks.forResult(null)
    }
}

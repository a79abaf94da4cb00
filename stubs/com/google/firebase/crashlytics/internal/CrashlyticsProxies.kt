// Stand-in for Firebase Crashlytics internals (not served): the deferred proxies' provider hand-off statics.
package com.google.firebase.crashlytics.internal

import com.google.firebase.inject.Provider

class CrashlyticsNativeComponentDeferredProxy {
    companion object {
        @JvmStatic
        fun b(proxy: CrashlyticsNativeComponentDeferredProxy, provider: Provider<Any?>) {}
    }
}

class CrashlyticsRemoteConfigListener

object RemoteConfigDeferredProxy {
    @JvmStatic
    fun a(listener: CrashlyticsRemoteConfigListener, provider: Provider<Any?>) {}
}

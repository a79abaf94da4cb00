// Stand-in for Firebase Database's token providers (not served): their deferred provider hand-off statics.
package com.google.firebase.database.android

import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.inject.Provider
import com.google.firebase.internal.InternalTokenResult

class AndroidAppCheckTokenProvider {
    companion object {
        @JvmStatic
        fun b(tokenProvider: AndroidAppCheckTokenProvider, provider: Provider<Any?>) {}

        @JvmStatic
        fun f(listener: TokenProvider.TokenChangeListener, result: AppCheckTokenResult) {}
    }
}

class AndroidAuthTokenProvider {
    companion object {
        @JvmStatic
        fun d(tokenProvider: AndroidAuthTokenProvider, provider: Provider<Any?>) {}

        @JvmStatic
        fun c(listener: TokenProvider.TokenChangeListener, result: InternalTokenResult) {}
    }
}

// Stand-in for Firebase Database's token providers (not served): their deferred provider hand-off statics.
package com.google.firebase.database.android

import com.google.firebase.inject.Provider

class AndroidAppCheckTokenProvider {
    companion object {
        @JvmStatic
        fun b(tokenProvider: AndroidAppCheckTokenProvider, provider: Provider<Any?>) {}
    }
}

class AndroidAuthTokenProvider {
    companion object {
        @JvmStatic
        fun d(tokenProvider: AndroidAuthTokenProvider, provider: Provider<Any?>) {}
    }
}

// Stand-in for Firebase components' Provider/Deferred (not served).
package com.google.firebase.inject

interface Provider<T> {
    fun get(): T
}

interface Deferred<T> {
    interface DeferredHandler<T> {
        fun handle(provider: Provider<T>)
    }
}

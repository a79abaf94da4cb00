package S5

// Kotlin's coroutine classes under their decompiled names.

typealias c_2 = kotlin.coroutines.Continuation<Any?>
typealias e_2 = kotlin.coroutines.ContinuationInterceptor
typealias f_2 = kotlin.coroutines.CoroutineContext.Element
typealias h_2 = kotlin.coroutines.CoroutineContext

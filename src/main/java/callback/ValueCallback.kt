package callback

/** A function of one argument (kotlin.jvm.functions.Function1) under its decompiled name. */
interface ValueCallback<P> : (P) -> Any?

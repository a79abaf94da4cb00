package lambdas

/** A function of no argument (kotlin.jvm.functions.Function0) under its decompiled name. */
interface Producer<R> : () -> R

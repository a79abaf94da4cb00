package callbacks

// Kotlin's function types under the names the decompiled code gives them; Java callers implement invoke.

/** A function of no argument: kotlin.jvm.functions.Function0. */
interface ActionCallback : () -> Any?

/** A function of one argument: kotlin.jvm.functions.Function1. */
interface ValueCallback : (Any?) -> Any?

/** A function of two arguments: kotlin.jvm.functions.Function2. */
interface BiValueCallback : (Any?, Any?) -> Any?

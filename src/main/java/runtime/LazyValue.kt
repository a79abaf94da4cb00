package runtime

/** Kotlin's Lazy under its decompiled name. */
typealias LazyValue = Lazy<Any?>

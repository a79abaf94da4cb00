package v7

/** kotlinx.coroutines' CoroutineScope under its decompiled name. */
typealias C_2 = kotlinx.coroutines.CoroutineScope

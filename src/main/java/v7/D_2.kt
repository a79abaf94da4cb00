package v7

/** kotlinx.coroutines' CoroutineStart under its decompiled name. */
typealias D_2 = kotlinx.coroutines.CoroutineStart

package v7

/** kotlinx.coroutines' ThreadContextElement under its decompiled name. */
typealias x0_2<S> = kotlinx.coroutines.ThreadContextElement<S>

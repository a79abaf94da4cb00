package app.callbacks2

/** kotlinx.coroutines' Mutex under its decompiled name. */
typealias SimpleMutex = kotlinx.coroutines.sync.Mutex

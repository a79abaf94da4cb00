package h9

/** Koin's scope registry under its decompiled name. */
typealias a_2 = registry.ScopeRegistry

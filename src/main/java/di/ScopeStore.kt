package di

/** Koin's scope registry, read for its root scope. */
typealias ScopeStore = registry.ScopeRegistry

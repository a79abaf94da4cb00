package container

/** Koin's scope registry, read for its root scope. */
typealias KoinContainer = registry.ScopeRegistry

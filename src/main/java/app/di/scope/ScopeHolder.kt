package app.di.scope

/** Koin's scope registry, read for its root scope. */
typealias ScopeHolder = registry.ScopeRegistry

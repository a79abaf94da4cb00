package app.di

/** Koin's scope registry, read for its root scope. */
typealias RootScopeSource = registry.ScopeRegistry

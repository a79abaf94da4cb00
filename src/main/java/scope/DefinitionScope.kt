package scope

/** Koin's root Scope, as ScopeRegistry.requireRootScope gives it. */
typealias DefinitionScope = scopes.ResolverScope

/** Koin's scope registry, read for its root scope. */
typealias RootScopeHolder = registry.ScopeRegistry

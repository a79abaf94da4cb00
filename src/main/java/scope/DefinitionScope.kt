package scope

/** Koin's root Scope, as ScopeRegistry.requireRootScope gives it. */
typealias DefinitionScope = scopes.ResolverScope

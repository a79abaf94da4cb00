package y8

/** Koin's Scope as the factory bodies in A7.ModuleDefinition receive it. */
typealias a_2 = scopes.ResolverScope

typealias DefinitionScope = scopes.ResolverScope

package scopes

import org.koin.core.definition.BeanDefinition

/** One scope's definitions, as Koin's scope registry holds them. */
class ScopeEntry(val definitions: Set<BeanDefinition<*>>)

@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package registry

import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition
import org.koin.core.qualifier.Qualifier
import scopes.ResolverScope
import scopes.ScopeEntry

/** Koin's scope registry: the root scope and the definitions each scope holds. */
class ScopeRegistry(val koin: Koin) {

    /** The definitions loaded into Koin, grouped by the qualifier of the scope they belong to. */
    val scopeDefinitions: HashMap<Qualifier, ScopeEntry>
        get() {
            val grouped = HashMap<Qualifier, HashSet<BeanDefinition<*>>>()
            for (factory in koin.instanceRegistry.instances.values) {
                val definition = factory.beanDefinition
                grouped.getOrPut(definition.scopeQualifier) { HashSet() }.add(definition)
            }
            return grouped.mapValuesTo(HashMap()) { ScopeEntry(it.value) }
        }

    fun requireRootScope(): ResolverScope = ResolverScope(koin.scopeRegistry.rootScope)

    fun rootScope(): ResolverScope = requireRootScope()

    fun c(): ResolverScope = requireRootScope()

    fun scope(): ResolverScope = requireRootScope()
}

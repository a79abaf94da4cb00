@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package container

import org.koin.core.Koin
import org.koin.core.logger.Logger
import org.koin.core.module.Module
import registry.ScopeRegistry

/**
 * Koin's container (org.koin.core.Koin) under the decompiled names. The decompiled callers read its scope
 * registry under several field names (registry, source, target, component, scopes, b_3, context, container); each is the same registry.
 */
class Container(val koin: Koin) {
    val logger: Logger get() = koin.logger
    val registry: ScopeRegistry get() = ScopeRegistry(koin)
    val source: ScopeRegistry get() = registry
    val target: ScopeRegistry get() = registry
    val component: ScopeRegistry get() = registry
    val scopes: ScopeRegistry get() = registry
    val b_3: ScopeRegistry get() = registry
    val context: ScopeRegistry get() = registry
    val container: ScopeRegistry get() = registry

    companion object {
        /** Koin.loadModules: indexes the modules' definitions into the container. */
        fun loadModules(container: Container, modules: List<Module>) {
            container.koin.loadModules(modules)
        }
    }
}

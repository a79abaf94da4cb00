package definitions

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier
import scopes.ResolverScope
import kotlin.reflect.KClass

/**
 * Koin's BeanDefinition for a type with no qualifier: [create] builds the instance from the resolving
 * scope (first argument) and the parameters (second argument). Koin 3.5 keeps no per-definition
 * options, and the modules here are never created at start (see [modules.newTag]).
 */
fun Definition(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    create: (Any?, Any?) -> Any?,
    kind: Kind,
    secondaryTypes: List<KClass<*>>,
    createdAtStart: Boolean,
): BeanDefinition<Any?> {
    return BeanDefinition(scopeQualifier, primaryType, null, { params -> create(ResolverScope(this), params) }, kind, secondaryTypes)
}

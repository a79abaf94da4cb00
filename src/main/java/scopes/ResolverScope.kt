package scopes

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * A Koin scope as the decompiled definitions receive it: resolve/get/a all look an instance up by
 * (qualifier, type, parameters) through Scope.get.
 */
open class ResolverScope(val scope: Scope) {

    fun resolve(qualifier: Qualifier?, clazz: KClass<*>, parameters: (() -> ParametersHolder)?): Any =
        scope.get<Any>(clazz, qualifier, parameters)

    fun get(qualifier: Qualifier?, clazz: KClass<*>, parameters: (() -> ParametersHolder)?): Any =
        resolve(qualifier, clazz, parameters)

    fun a(qualifier: Qualifier?, clazz: KClass<*>, parameters: (() -> ParametersHolder)?): Any =
        resolve(qualifier, clazz, parameters)
}

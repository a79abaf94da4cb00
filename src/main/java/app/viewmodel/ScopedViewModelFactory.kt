/*
 * Supplies view models by resolving them from a definition scope, using the qualifier, class and
 * parameter supplier carried in a ComponentHolder.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ComponentHolder
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass
import qualifier.ScopeQualifier
import y8.DefinitionScope

class ScopedViewModelFactory(
    private val scope: DefinitionScope,
    private val parameters: ComponentHolder
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored. A holder field of an unexpected type fails its cast, and source
        // must be non-null.
        return scope.resolve(
            parameters.primary as ScopeQualifier?,
            parameters.source as KClass<*>,
            parameters.secondary as (() -> ParametersHolder)?
        ) as T
    }
}

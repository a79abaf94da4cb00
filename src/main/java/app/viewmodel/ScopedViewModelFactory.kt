package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.ComponentHolder
import c6.ActionCallback
import kotlin.reflect.KClass
import w8.ScopeQualifier
import y8.DefinitionScope

class ScopedViewModelFactory(
    private val scope: DefinitionScope,
    private val parameters: ComponentHolder
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored; the model comes from scope using the holder's three values, cast
     * unchecked to T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return scope.resolve(
            parameters.secondary as ActionCallback,
            parameters.source as KClass<*>,
            parameters.primary as ScopeQualifier
        ) as T
    }
}

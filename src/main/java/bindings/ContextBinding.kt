package bindings

import android.app.Application
import android.content.Context
import modules.DefinitionModule
import org.koin.dsl.bind

/**
 * Module bodies that declare the Android context (koin-android's androidContext). Index 2 declares the
 * application as Application and binds it to Context.
 */
class ContextBinding(val app: Application, val index: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val module = (o as DefinitionModule).module
        module.single<Application> { app } bind Context::class
        return Unit
    }
}

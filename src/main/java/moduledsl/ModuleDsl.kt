package moduledsl

import callbacks.ValueCallback
import modules.DefinitionModule
import org.koin.core.module.Module

/** Koin's module { } DSL: a new Module filled by the given body. */
object ModuleDsl {
    fun module(body: ValueCallback): Module = org.koin.dsl.module { body.invoke(DefinitionModule(this)) }
}

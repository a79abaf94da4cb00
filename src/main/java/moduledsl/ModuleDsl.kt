package moduledsl

import modules.DefinitionModule
import org.koin.core.module.Module

/** Koin's module { } DSL: a new Module filled by the given body. */
object ModuleDsl {
    fun module(body: (Any?) -> Any?): Module = org.koin.dsl.module { body.invoke(DefinitionModule(this)) }
}

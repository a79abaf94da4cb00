package modules

import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier._q

/** Koin's Module as a module body receives it. */
typealias DefinitionModule = Module

/** The scope the module's definitions go to: Koin's root scope. */
val Module.scopeId: Qualifier get() = _q("_root_")

/** Where Registration.add puts definitions: the module's own index. */
val Module.definitionSet: Module get() = this

/** The options each new definition takes from its module: whether it is created at start; module { } says no. */
fun Module.newTag(): Boolean = false

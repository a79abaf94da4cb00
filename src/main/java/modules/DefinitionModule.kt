package modules

import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier._q

/** Koin's Module as a module body (ModuleDsl.module) receives it. */
class DefinitionModule(val module: Module) {

    /** The scope the module's definitions go to: Koin's root scope. */
    val scopeId: Qualifier get() = _q("_root_")

    /** Where Registration.add puts definitions: the module's own index. */
    val definitionSet: Module get() = module

    /** The options each new definition takes from its module: whether it is created at start; module { } says no. */
    fun newTag(): Boolean = false
}

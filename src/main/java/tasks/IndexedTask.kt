package tasks

import org.koin.core.KoinApplication
import org.koin.core.module.Module

/** Tasks chosen by index; 23 loads the modules into the application's Koin container. */
class IndexedTask(val index: Int, val target: Any?, val argument: Any?) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (index) {
            23 -> (target as KoinApplication).koin.loadModules(argument as List<Module>)
        }
        return Unit
    }
}

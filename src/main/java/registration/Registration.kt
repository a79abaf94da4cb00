package registration

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** What Koin's Module.single/factory do with a built definition. */
@OptIn(KoinInternalApi::class)
object Registration {

    /** Indexes the definition in the module under its types, wrapped in the instance factory of its kind. */
    fun add(module: Module, definition: BeanDefinition<*>) {
        val factory: InstanceFactory<*> = when (definition.kind) {
            Kind.Singleton -> SingleInstanceFactory(definition)
            Kind.Factory -> FactoryInstanceFactory(definition)
            Kind.Scoped -> ScopedInstanceFactory(definition)
        }
        module.indexPrimaryType(factory)
        module.indexSecondaryTypes(factory)
    }

    /**
     * Marks a view-model definition. Koin 3.5 makes view models plain factory definitions, so the
     * definition needs nothing more.
     */
    fun finishRegistration(definition: BeanDefinition<*>) {}
}

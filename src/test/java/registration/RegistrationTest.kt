/*
 * Builds a Koin application from a context binding and a module body that registers a single Store
 * and a factory Reader, then resolves through the root scope of the container's registry. The
 * Context resolves to the very Application passed in, each Reader request yields a new object, and
 * both Readers share one Store. A second ScopeRegistry on the same Koin instance must count three
 * definitions across its scope entries.
 */
package registration

import android.app.Application
import android.content.Context
import bindings.ContextBinding
import container.Container
import definitions.Definition
import definitions.DefinitionKind
import moduledsl.ModuleDsl
import modules.DefinitionModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.dsl.koinApplication
import registry.ScopeRegistry
import scopes.ResolverScope
import scopes.ScopeEntry

class RegistrationTest {
    class Store
    class Reader(val store: Store)

    // Creators chosen by index, as the app's KoinDefinitions: 0 a Store, 1 a Reader of the resolved Store
    class Creator(val index: Int) : (Any?, Any?) -> Any? {
        override fun invoke(o: Any?, o1: Any?): Any? =
            if (index == 0) Store() else Reader((o as ResolverScope).resolve(null, Store::class, null) as Store)
    }

    // A module body filled the way KoinSetup(app, other) fills app.appModule
    class Body : (Any?) -> Any? {
        override fun invoke(o: Any?): Any? {
            val module = o as DefinitionModule
            Registration.add(module.definitionSet, Definition(module.scopeId, Store::class, Creator(0), DefinitionKind.Single, emptyList(), module.newTag()))
            val reader = Definition(module.scopeId, Reader::class, Creator(1), DefinitionKind.Factory, emptyList(), module.newTag())
            Registration.add(module.definitionSet, reader)
            Registration.finishRegistration(reader)
            return Unit
        }
    }

    @Test
    fun contextSingleAndFactoryResolveThroughKoin() {
        val app = Application()
        val koin = koinApplication { modules(ModuleDsl.module(ContextBinding(app, 2)), ModuleDsl.module(Body())) }.koin
        val root = (Container(koin).registry as ScopeRegistry).requireRootScope()
        assertSame(app, root.get(null, Context::class, null))
        val first = root.get(null, Reader::class, null) as Reader
        val second = root.get(null, Reader::class, null) as Reader
        assertNotSame(first, second)
        // Holds because the Reader creator resolves Store through the scope and Store is
        // registered as Single, so both factory calls get one instance.
        assertSame(first.store, second.store)
        val counts = ScopeRegistry(koin).scopeDefinitions.values.map { (it as ScopeEntry).definitions.size }
        assertEquals(3, counts.sum())
    }
}

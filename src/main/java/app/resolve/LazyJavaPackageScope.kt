/*
 * Lazily resolves one Java package's classes into descriptors. Class lookups go through findClass,
 * which first checks a lazily computed set of class names and then asks a memoized function built
 * from the storage manager. When no name set is available, lookups and name listing fall back on
 * the Java package itself. The scope contributes no variables or implicit functions, so every
 * variable query returns empty.
 */
package app.resolve

import app.components.ComponentsContext
import app.descriptors.ClassDescriptor
import app.descriptors.ClassifierDescriptor
import app.descriptors.DeclarationDescriptor
import app.functions.AcceptAllNames
import app.javamodel.JavaClass
import app.javamodel.JavaPackage
import app.core.ComponentHolder
import app.loaders.LazyClassFactory
import app.lookup.LookupLocation
import app.names.Name
import app.scopes.DescriptorKindFilter
import app.storage.LazyClassCache
import app.storage.LazyMemberScope

class LazyJavaPackageScope(
    c: ComponentHolder,
    val javaPackage: JavaPackage,
    private val ownerDescriptor: PackageDescriptor
) : LazyJavaScope(c) {

    /**
     * Class names computed on demand. A null result means no set is known, and findClass and
     * getClassNames then skip the set check.
     */
    val classNames: LazyMemberScope = LazyMemberScope(
        (c.source as ComponentsContext).storageManager,
        LazyClassFactory(4, c, this)
    )

    val classCache: LazyClassCache

    init {
        classCache = (c.source as ComponentsContext).storageManager.createMemoizedFunction(
            PackageMemberLoader(2, this, c)
        )
    }

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<DeclarationDescriptor> {
        // Only a filter that accepts classifier kinds gets anything. From all descriptors it keeps
        // the ClassDescriptors whose names pass nameFilter.
        return if (!kindFilter.acceptsKinds(DescriptorKindFilter.CLASSIFIERS_MASK or DescriptorKindFilter.NON_SINGLETON_CLASSIFIERS_MASK)) {
            emptyList()
        } else {
            allDescriptors().filter { member ->
                member is ClassDescriptor && nameFilter(member.name)
            }
        }
    }

    override fun getContributedVariables(
        name: Name,
        location: LookupLocation
    ): Collection<PropertyDescriptor> {
        return emptyList()
    }

    override fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor? {
        // Passes no Java class, so the name must pass the known-name check before the cache is
        // asked.
        return findClass(name, null)
    }

    override fun getClassNames(kindFilter: DescriptorKindFilter, nameFilter: ((Name) -> Boolean)?): Set<Name> {
        // Only filters that accept non-singleton classifiers get names here.
        return if (!kindFilter.acceptsKinds(DescriptorKindFilter.NON_SINGLETON_CLASSIFIERS_MASK)) {
            emptySet()
        } else {
            // When classNames() returns null, the names come from the Java package's classes that
            // pass the name filter.
            classNames()?.mapTo(HashSet<Name>()) { Name.identifier(it) } ?: run {
                val actualNameFilter = nameFilter ?: AcceptAllNames
                javaPackage.getClasses(actualNameFilter).mapTo(LinkedHashSet<Name>()) { it.name }
            }
        }
    }

    override fun getVariableNames(kindFilter: DescriptorKindFilter, nameFilter: ((Name) -> Boolean)?): Set<Name> {
        return emptySet()
    }

    override fun getSourceKind(): SourceKind {
        return NoSourceKind
    }

    override fun addImplicitFunctions(result: LinkedHashSet<SimpleFunctionDescriptor>, name: Name) {
    }

    override fun getNonDeclaredVariableNames(kindFilter: DescriptorKindFilter): Set<Name> {
        return emptySet()
    }

    override fun getOwnerDescriptor(): DeclarationDescriptor {
        return ownerDescriptor
    }

    fun findClass(name: Name, jClass: JavaClass?): ClassDescriptor? {
        // An empty or special name never resolves to a class here.
        return if (name.asString().isNotEmpty() && !name.special) {
            val currentClassNames = classNames()
            // With a Java class in hand, or with no known name set, the cache is always asked.
            // Otherwise the name must be in the set, e.g. "Foo" missing from {"Bar"} gives null
            // without touching the cache.
            if (jClass != null || currentClassNames == null || currentClassNames.contains(name.asString())) {
                classCache(LazyClassRequest(name, jClass)) as ClassDescriptor?
            } else {
                null
            }
        } else {
            null
        }
    }
}

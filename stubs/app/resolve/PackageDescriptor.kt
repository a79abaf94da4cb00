// Stand-in for kotlin-reflect's lazy Java package fragment (app.resolve.PackageDescriptor in the merged code; the
// kotlin-reflect pieces stay out of the build): its lazily made package scope.
package app.resolve

class PackageScope {
    fun findClass(name: Any?, javaClass: Any?): descriptors.ClassDescriptor? = null
}

class LazyPackage(@JvmField val packageScope: PackageScope)

class PackageDescriptor(@JvmField val lazy: LazyPackage)

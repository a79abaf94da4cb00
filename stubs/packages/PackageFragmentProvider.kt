// Stand-in for kotlin-reflect's PackageFragmentProvider (packages.* in the merged code): not served.
package packages

interface PackageFragmentProvider {
    fun getPackageFragments(fqName: Any?): List<Any?>
}

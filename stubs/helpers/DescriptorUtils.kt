// Stand-in for kotlin-reflect's packageFragments helper: not served; only what the merged classes name.
package helpers

import descriptors.PackagePartSource

object DescriptorUtils {
    fun packageFragments(source: PackagePartSource, fqName: Any?): List<Any?> = emptyList()
}

// Stand-in for kotlin-reflect's class resolver: not served; only what the merged classes name.
package resolve

import descriptors.ClassNode

interface JavaClassResolver {
    fun resolveClass(node: ClassNode): Any?
}

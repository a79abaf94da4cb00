// Stand-in for kotlin-reflect's class deserializer and its excluded ids: not served; only what the merged classes name.
package deserialization

import names.NameTable

object ClassesHolder {
    @JvmField val excluded: Set<Any?> = emptySet()
}

class NameIndex {
    fun resolve(target: Any?, names: NameTable): List<Any?> = emptyList()
}

class ClassResolver(@JvmField val index: NameIndex = NameIndex())

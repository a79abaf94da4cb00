// Stand-in for kotlin-reflect's KotlinType and type holders: not served; only what the merged classes name.
package types

import descriptors.ClassDescriptorRef

interface KotlinType {
    fun memberScope(): Any?

    companion object {
        fun fromDescriptor(descriptor: ClassDescriptorRef): Any? = descriptor
    }
}

class TypeCapturedInfo(@JvmField val descriptor: Any?)

interface TypeHolder {
    fun types(): List<Any?>
}

class TypeCollection(val types: List<Any?>)

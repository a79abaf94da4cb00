// Stand-in for kotlin-reflect's class-data cache, wrappers and type-parameter holders: not served; only what the merged classes name.
package reflection

object ClassDataCache {
    fun lookup(jClass: Class<*>): Any? = null
}

class JavaClassHolder(@JvmField val jClass: Class<*>)

interface WrapperSource
interface WrapperSourceTwo
interface WrapperSourceThree

class WrapperOne(val source: WrapperSource)
class WrapperTwo(val source: WrapperSourceTwo)
class WrapperThree(val source: WrapperSourceThree)

class TypeParameterDescriptor(@JvmField val upperBounds: List<Any?>)

class TypeParameterHolder(@JvmField val descriptor: TypeParameterDescriptor)

class TypeProjection(val type: Any?, val extra: Any?)

// Stand-in for kotlin-reflect's deserialized class, member names and members: not served; only what the merged classes name.
package deserialized

import types.KotlinType

interface TypeSource {
    fun supertypes(): List<KotlinType>
}

class ProtoMember(@JvmField val name: Int)

class ClassProto(@JvmField val functionList: List<ProtoMember>, @JvmField val propertyList: List<ProtoMember>)

class DeserializationContext(@JvmField val a: Any?, @JvmField val b: Any?)

class LoadedClass(
    @JvmField val typeSource: TypeSource,
    @JvmField val classProto: ClassProto,
    @JvmField val context: DeserializationContext,
)

class NameTables(@JvmField val byName: Map<Any?, Any?>)

abstract class MemberNames(@JvmField val tables: NameTables) {
    abstract fun extraNames(): Set<Any?>?
    abstract fun baseNames(): Set<Any?>
}

class ClassMembers(@JvmField val context: DeserializationContext, @JvmField val target: Any?)

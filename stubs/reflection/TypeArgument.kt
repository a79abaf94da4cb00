// Stand-in for kotlin-reflect's type-argument rendering under the merged code's names: reflection.TypeArgument is the
// KTypeProjection, TypeArguments.a renders one as kotlin.jvm.internal.TypeReference does ("*", "in T", "out T", "T").
package reflection

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

typealias TypeArgument = KTypeProjection

object TypeArguments {
    @JvmStatic
    fun a(reference: TypeReference, argument: KTypeProjection): String {
        val type = argument.type ?: return "*"
        return when (argument.variance) {
            KVariance.IN -> "in $type"
            KVariance.OUT -> "out $type"
            else -> type.toString()
        }
    }
}

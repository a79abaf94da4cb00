/*
 * Holds a method's resolved return type, value and type parameters, and error messages, with value
 * equality over those four fields. equals, hashCode and toString also carry a receiver type that
 * is always null and a hasStableParameterNames flag that is always false. Each of these two adds a
 * constant 0 step to the hash.
 */
package app.resolve

import app.types.KotlinType

class MethodSignatureData(
    val returnType: KotlinType,
    val valueParameters: List<ValueParameterDescriptor>,
    val typeParameters: ArrayList<TypeParameterDescriptor>,
    val errors: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MethodSignatureData) return false
        
        return returnType == other.returnType && 
               null == null && // receiverType is explicitly null
               valueParameters == other.valueParameters &&
               typeParameters == other.typeParameters &&
               errors == other.errors
    }

    override fun hashCode(): Int {
        var result = returnType.hashCode()
        // The constant step still multiplies by 31, so a return type hash h becomes 31*h here.
        result = 31 * result + 0 // receiverType
        result = 31 * result + valueParameters.hashCode()
        result = 31 * result + typeParameters.hashCode()
        result = 31 * result + 0 // hasStableParameterNames
        result = 31 * result + errors.hashCode()
        return result
    }

    override fun toString(): String {
        return "MethodSignatureData(returnType=$returnType, receiverType=null, valueParameters=$valueParameters, typeParameters=$typeParameters, hasStableParameterNames=false, errors=$errors)"
    }
}

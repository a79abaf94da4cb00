// Stand-in for kotlin-reflect's annotation argument visitor that the merged code delegates to (delegates.ClassDelegate).
package delegates

import classfile.signature.AnnotationVisitor
import classfile.signature.MemberVisitor
import constants.AnnotationValue
import constants.ValueAnnotation
import names.ClassId
import names.Name

interface ClassDelegate {
    fun visitAnnotation(classId: ClassId, name: Name?): MemberVisitor?

    fun visitEnd()

    fun setArgument(name: Name?, value: ValueAnnotation)

    fun visitArray(name: Name?): AnnotationVisitor?

    fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name)

    fun visitClassLiteral(name: Name?, value: AnnotationValue)

    fun visit(name: Name?, value: Any?)
}

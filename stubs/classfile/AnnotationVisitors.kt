// Stand-in for kotlin-reflect's KotlinJvmBinaryClass annotation visitors (classfile.* in the merged code): not served.
package classfile

import constants.AnnotationValue
import names.ClassId
import names.Name

interface AnnotationArgumentVisitor {
    fun visit(name: Name, argument: Any?)
    fun visitClassLiteral(name: Name, classLiteral: AnnotationValue)
    fun visitEnum(name: Name, enumClassId: ClassId, enumEntryName: Name)
    fun visitAnnotation(classId: ClassId, name: Name): AnnotationArgumentVisitor?
    fun visitArray(name: Name): AnnotationArrayVisitor?
    fun visitEnd()
}

interface AnnotationArrayVisitor

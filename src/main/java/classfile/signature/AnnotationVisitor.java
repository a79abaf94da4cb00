/*
 * Declares the callbacks for visiting one annotation value. visitAnnotation hands back a
 * MemberVisitor for a nested annotation, so this type and MemberVisitor call into each other as
 * the traversal goes deeper.
 */
package classfile.signature;

public interface AnnotationVisitor {

    void visitEnum(Q6.b_2 classId, Q6.f_2 name);

    void visitArrayEnd(V6.f_2 annotationValue);

    void visitEnd();

    void visitValue(Object value);

    MemberVisitor visitAnnotation(Q6.b_2 classId);
}

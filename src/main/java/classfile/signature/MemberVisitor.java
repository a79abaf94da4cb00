/*
 * Declares the callbacks for visiting members and values. visitNestedClass returns another
 * MemberVisitor and visitFieldAnnotation returns an AnnotationVisitor, which lets a traversal go
 * down into nested classes and field annotations and come back through visitEnd.
 */
package classfile.signature;

public interface MemberVisitor {

    MemberVisitor visitNestedClass(Q6.b_2 classId, Q6.f_2 name);

    void visitEnd();

    AnnotationVisitor visitFieldAnnotation(Q6.f_2 name);

    void visitEnumConstant(Q6.f_2 name, Q6.b_2 classId, Q6.f_2 name1);

    void visitEnumValue(Q6.f_2 name, V6.f_2 annotationValue);

    void visitValue(Q6.f_2 name, Object value);
}

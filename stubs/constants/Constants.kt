// Stand-in for kotlin-reflect's constant values as the merged code names them: AnnotationValue is V6.f_2,
// ValueAnnotation a constant holding one annotation.
package constants

typealias AnnotationValue = V6.f_2

class ValueAnnotation(val annotation: descriptors.Annotation)

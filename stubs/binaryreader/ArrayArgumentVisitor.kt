// Stand-in for kotlin-reflect's array-argument visitor (binaryreader.ArrayArgumentVisitor in the merged code).
package binaryreader

import classfile.AnnotationArrayVisitor

class ArrayArgumentVisitor(val owner: Any?, val kind: Int) : AnnotationArrayVisitor

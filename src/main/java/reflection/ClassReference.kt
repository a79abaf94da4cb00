// Joins Kotlin's KClass as the merged code names it (reflection.ClassReference).
package reflection

typealias ClassReference = kotlin.reflect.KClass<*>

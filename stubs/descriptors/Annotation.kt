// Stand-in for kotlin-reflect's annotation descriptor (descriptors.Annotation): not served. A plain holder.
package descriptors

class Annotation(val classId: names.ClassId?)

/** kotlin-reflect's ClassDescriptor as the merged code reads it: its static scope. */
open class ClassDescriptor(@JvmField val staticScope: ClassScope?)

/** kotlin-reflect's member scope: finds a classifier by name. */
open class ClassScope {
    open fun findClassifier(name: Any?, location: lookup.LookupLocation): Any? = null
}

// Stand-in for kotlin-reflect's annotation descriptor (descriptors.Annotation): not served. A plain holder.
package descriptors

class Annotation(val classId: names.ClassId?)

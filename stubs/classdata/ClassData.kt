// Stand-in for kotlin-reflect's ClassData and ClassDataFinder: not served; only what the merged classes name.
package classdata

import names.ClassIdentifier

class ClassDataRecord

interface ClassDataSource {
    fun findClassData(classId: ClassIdentifier): ClassDataRecord?
}

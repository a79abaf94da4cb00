// Stand-in for kotlin-reflect's JavaClassFinder.Request: not served; only what the merged classes name.
package lookup

import names.ClassIdentifier

class ClassRequest(val classId: ClassIdentifier)

// Stand-in for kotlin-reflect's DeserializedPackageFragment: not served; only what the merged classes name.
package deserialization

import classdata.ClassDataSource

class DeserializedPackagePart(val classDataFinder: ClassDataSource)

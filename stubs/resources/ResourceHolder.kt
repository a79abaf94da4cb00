// Stand-in for kotlin-reflect's class-id table holder: not served; only what the merged classes name.
package resources

class IdTable(@JvmField val items: LinkedHashMap<Any?, Any?> = LinkedHashMap())

class ResourceHolder(@JvmField val table: IdTable = IdTable())

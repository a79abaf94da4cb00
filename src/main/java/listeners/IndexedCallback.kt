package listeners

/**
 * Result listener of the map picker: [target] is the object that receives the picked point, [kind] the role
 * it was registered for.
 */
class IndexedCallback(@JvmField val kind: Int, @JvmField val target: Any?)

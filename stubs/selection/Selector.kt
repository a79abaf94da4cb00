// Stand-in for Fotoapparat's selector: not served; only what the merged classes name.
package selection

class Selector(val kind: Int, val value: Any?)

// Stand-in for kotlin-reflect's name lookup in a name table: not served; only what the merged classes name.
package typeresolve

import names.NameTable

object TypeResolver {
    fun nameOf(names: NameTable, index: Int): Any? = index
}

// Stand-in for a library merged lambda under its decompiled name (c5.d_2): three values and a kind; nothing runs.
package c5

class d_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Int)

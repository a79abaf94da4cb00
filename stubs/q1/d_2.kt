// Stand-in for an androidx.core holder under its decompiled name (q1.d_2): a kind and the object it serves.
package q1

class d_2(@JvmField val kind: Int, @JvmField val b: Any?)

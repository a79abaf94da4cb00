// Stand-in for androidx.core's InputContentInfoCompat under its decompiled name (q1.c_2): its impl b_3.
package q1

class c_2(@JvmField val b_3: Any?)

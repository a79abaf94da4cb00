// Stand-in for a library holder under its decompiled name (androidx.lifecycle.m0_2): a kind (a) and the object it
// holds (b). A plain holder.
package androidx.lifecycle

class m0_2(@JvmField val a: Int, @JvmField val b: Any?)

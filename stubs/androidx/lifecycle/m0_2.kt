// Stand-in for a measurement holder of a context under a decompiled name (m0_2): not served; only what the merged classes name.
package androidx.lifecycle

class m0_2(@JvmField val b: Any?)

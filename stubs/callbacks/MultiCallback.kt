// Stand-in for a library's shared callback class under a decompiled name (callbacks.MultiCallback): not served; only what the merged classes name.
package callbacks

class MultiCallback(@JvmField val kind: Int, @JvmField val target: Any?)

// Stand-in for a library merged lambda under its decompiled name (F6.p_2): kind, a completer and a deferred; nothing runs.
package F6

class p_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?)

// Stand-in for a library task owner under a decompiled name (s2.j_2): executor d: not served; only what dispatch.TaskRunnable names.
package s2

class j_2(@JvmField val d: Any?)

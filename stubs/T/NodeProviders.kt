// Stand-in for androidx.core's accessibility node provider internals under decompiled names (T.o_2 for API 26+,
// T.n_2 below, T.m_2 AccessibilityNodeInfoCompat) that app.adapter.WrapperAdapter names. Plain holders.
package T

open class n_2(@JvmField val compat: Any?)

class o_2(compat: Any?) : n_2(compat)

class m_2

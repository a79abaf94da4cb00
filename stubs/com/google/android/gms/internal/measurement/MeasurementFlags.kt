// Stand-in for Firebase Analytics' obfuscated measurement flag holders (com.google.android.gms.internal.measurement,
// not served): each holder's b.get() and each flag's a() answer a plain default (off, 0, empty).
package com.google.android.gms.internal.measurement

class MeasurementFlag(private val value: Any) { fun a(): Any = value }

class MeasurementFlagHolder { fun get(): Any = this }

class l4_2 { companion object { @JvmField val b = MeasurementFlagHolder() } }
class p3_2 { companion object { @JvmField val b = MeasurementFlagHolder() } }
class v3_2 { companion object { @JvmField val b = MeasurementFlagHolder() } }
class B3_2 { companion object { @JvmField val b = MeasurementFlagHolder() } }
class O3 { companion object { @JvmField val b = MeasurementFlagHolder() } }
class e3_2 { companion object { @JvmField val b = MeasurementFlagHolder() } }
class k3_2 { companion object { @JvmField val b = MeasurementFlagHolder() } }
class f4_2 { companion object { @JvmField val b = MeasurementFlagHolder() } }
class y4_2 { companion object { @JvmField val b = MeasurementFlagHolder() } }
class w3_2 { companion object { @JvmField val b = MeasurementFlagHolder() } }
class n4_2 { companion object { @JvmField val j = MeasurementFlag(false); @JvmField val a = MeasurementFlag(false); @JvmField val b = MeasurementFlag(false); } }
class r3_2 { companion object { @JvmField val c = MeasurementFlag(false); @JvmField val b = MeasurementFlag(false); } }
class x3_2 { companion object { @JvmField val c = MeasurementFlag(false); } }
class D3_2 { companion object { @JvmField val a = MeasurementFlag(false); } }
class Q3 { companion object { @JvmField val a = MeasurementFlag(false); } }
class m3_2 { companion object { @JvmField val c = MeasurementFlag(false); } }
class h4_2 { companion object { @JvmField val a = MeasurementFlag(false); @JvmField val b = MeasurementFlag(0L); } }
class A4_2 { companion object { @JvmField val a = MeasurementFlag(false); } }
class y3_2 { companion object { @JvmField val b = MeasurementFlag(false); } }
class g3_2 { companion object { @JvmField val T = MeasurementFlag(0L); @JvmField val p = MeasurementFlag(0L); @JvmField val d0 = MeasurementFlag(0L); @JvmField val B = MeasurementFlag(0L); @JvmField val F = MeasurementFlag(0L); @JvmField val k = MeasurementFlag(0L); @JvmField val q = MeasurementFlag(0L); @JvmField val L = MeasurementFlag(0L); @JvmField val n = MeasurementFlag(0L); @JvmField val I = MeasurementFlag(""); @JvmField val j = MeasurementFlag(""); @JvmField val u = MeasurementFlag(0L); @JvmField val z = MeasurementFlag(false); } }

// Stand-in for Play services' obfuscated com.google.android.gms.internal.measurement.S1_2 (not served):
// a holder of one wrapped object (a) and one value (c).
package com.google.android.gms.internal.measurement

class S1_2(@JvmField val a: Any?) {
    @JvmField
    var c: Any? = null
}

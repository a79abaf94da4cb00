// Stand-in for library types under decompiled names (H1.s_2 built from four K1.e_2, two H1.o_2 and a b1.C_2; H1.o_2)
// that app.adapter.WrapperAdapter names. Plain holders.
package H1

class s_2(
    val a: K1.e_2, val b: K1.e_2, val c: K1.e_2, val d: K1.e_2,
    val e: o_2, val f: o_2, val g: b1.C_2,
)

open class o_2

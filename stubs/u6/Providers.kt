// Stand-in for kotlin-reflect's AdditionalClassPartsProvider (u6.b_2), PlatformDependentDeclarationFilter (u6.d_2)
// and their defaults (u6.a_2: b None, d All) under decompiled names. Plain holders.
package u6

interface b_2

interface d_2

class a_2 : b_2, d_2 {
    companion object {
        @JvmField val b: b_2 = a_2()
        @JvmField val d: d_2 = a_2()
    }
}

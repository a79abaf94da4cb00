// Stand-in for play-services-base's ConnectionResult under its decompiled name (H2.b_2): i is RESULT_SUCCESS, c isSuccess.
package H2

class b_2(@JvmField val code: Int) {
    fun c(): Boolean = code == 0

    companion object {
        @JvmField val i = b_2(0)
    }
}

// Stand-in for kotlin-reflect's class-header reading under decompiled names: the header fields (e_2), the header
// kind (a_2, by id in b) and the array-argument reader (c_2). Plain holders.
package K6

class e_2 {
    @JvmField var a: IntArray? = null
    @JvmField var b: String? = null
    @JvmField var c: Int = 0
    @JvmField var g: a_2? = null
}

enum class a_2(val id: Int) {
    UNKNOWN(0), CLASS(1), FILE_FACADE(2), SYNTHETIC_CLASS(3), MULTIFILE_CLASS(4), MULTIFILE_CLASS_PART(5);

    companion object {
        @JvmField val b: Map<Int, a_2> = values().associateBy { it.id }
    }
}

class c_2(@JvmField val owner: Any?, @JvmField val kind: Int) : J6.n_2

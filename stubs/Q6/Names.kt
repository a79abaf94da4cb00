// Stand-in for kotlin-reflect's obfuscated names (Q6.b_2 ClassId, Q6.f_2 Name): not served. Plain holders.
package Q6

class b_2(val asString: String)

class f_2(val asString: String) {
    fun b(): String = asString

    companion object {
        @JvmStatic
        fun e(name: String): f_2 = f_2(name)
    }
}

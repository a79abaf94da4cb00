// Stand-in for a decompiled string helper (A.f_2.n): prefix, the type's name, suffix.
package A

object f_2 {
    @JvmStatic
    fun n(type: Class<*>, prefix: String, suffix: String): String = prefix + type.name + suffix
}

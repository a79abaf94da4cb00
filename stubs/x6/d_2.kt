// Stand-in for kotlin-reflect's ErrorReporter under its decompiled name (x6.d_2): b is the default reporter.
package x6

class d_2 {
    companion object {
        @JvmField val b = d_2()
    }
}

// Stand-in for androidx.webkit's posted start-up result task under its decompiled name (J.m_2): runs nothing.
package J

class m_2(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {}
}

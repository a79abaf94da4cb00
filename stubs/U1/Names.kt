// Stand-in for library types under decompiled names (U1.n_2, U1.l_2) that app.adapter.WrapperAdapter names: n_2
// opens a file channel (v), l_2 is the fragment its kind 24 holds. Plain holders.
package U1

import java.nio.channels.FileChannel

interface n_2 {
    fun v(): FileChannel
    fun t(): Any
}

open class l_2

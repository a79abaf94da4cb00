// Stand-in for Play services maps' OnMapReadyCallback and MapsInitializer: not served; only what the merged classes name.
package mapsinit

import android.content.Context

interface MapCallback

object MapsSetup {
    fun initialize(context: Context) {}
}

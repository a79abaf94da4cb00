// Stand-in for SupportMapFragment's lifecycle delegate: not served; only what the merged classes name.
package mapsupport

import com.google.android.gms.maps.SupportMapFragment
import mapsinit.MapCallback

class MapFragmentHandle(val fragment: SupportMapFragment?, val delegate: Any?) : delegates.LifecycleDelegate {
    fun addCallback(callback: MapCallback) {}
}

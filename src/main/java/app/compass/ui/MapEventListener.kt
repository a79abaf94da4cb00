package app.compass.ui

import com.google.android.gms.maps.GoogleMap

/**
 * The map picker's camera-move-started listener (LocationMapFragment.enableMyLocation). It holds
 * no fragment, so a move start changes nothing; the picked point is read when the camera is idle.
 */
class MapEventListener(val kind: Int) : GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {}
}

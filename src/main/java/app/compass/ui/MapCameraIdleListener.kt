package app.compass.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The map picker's camera idle listener: once a drag settles, the camera target becomes the
 * picked point, its coordinates are shown with six decimals (48.8583701 as "48.858370") and its
 * address is looked up, with the shimmer shown until LocationUiAction kind 0 hides it.
 */
class MapCameraIdleListener(val fragment: LocationMapFragment) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        // Nothing happens unless the picker is attached.
        if (!LocationMapFragment.isShowing) return
        val target = fragment.googleMap?.cameraPosition?.target
        val currentLat = target?.latitude
        val currentLng = target?.longitude
        (fragment.binding.dots as TextView).text = String.format("%.6f", currentLat)
        (fragment.binding.recycler as TextView).text = String.format("%.6f", currentLng)
        fragment.currentLatLng = LatLng(currentLat!!, currentLng!!)
        (fragment.binding.overlay as TextView).text = ""
        (fragment.binding.caption as ShimmerFrameLayout).visibility = View.VISIBLE
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            setMapLocationCoroutine(fragment, currentLat, currentLng, LocationUiAction(fragment, 0))
        }
    }
}

/*
 * Reuses the SupportMapFragment it was given or, when none was passed, adds a new one to the
 * host's mapFragment container through a child transaction, then registers the host as the map
 * callback through getMapAsync.
 */
package app.compass.ui

import qibla.compass.finddirection.hijricalendar.R
import com.google.android.gms.maps.SupportMapFragment

internal class MapFragmentLoader(private var mapRef: SupportMapFragment?, private val host: CompassFragment3) {
    fun load() {
        if (this.mapRef == null) {
            this.mapRef = SupportMapFragment()
            val fm = this.host.childFragmentManager
            val tx = fm.beginTransaction()
            tx.add(R.id.mapFragment, this.mapRef!!)
            tx.commit()
        }
        this.mapRef?.getMapAsync(this.host)
    }
}

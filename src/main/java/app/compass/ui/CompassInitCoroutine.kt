package app.compass.ui

import android.location.Location
import androidx.core.content.res.ResourcesCompat
import app.core.ComponentHolder
import app.geo.PermissionUtils
import qibla.compass.finddirection.hijricalendar.worker.CitiesData

internal suspend fun CompassFragment.initCompass() {
    val primaryDrawable = ResourcesCompat.getDrawable(resources, 2131230979, null)
    val endDrawable = ResourcesCompat.getDrawable(resources, 2131230981, null)
    val startDrawable = ResourcesCompat.getDrawable(resources, 2131230978, null)
    val secondaryDrawable = ResourcesCompat.getDrawable(resources, 2131230980, null)
    val directionState = ComponentHolder(
        host = this,
        primary = primaryDrawable,
        secondary = endDrawable,
        start = startDrawable,
        end = secondaryDrawable,
        kind = 5
    )

    // Without a current city no target is set, but the direction notifier is still attached below.
    val cityData = this.locationViewModel.repository.currentCity.value as CitiesData?
    if (cityData != null) {
        val bearing = PermissionUtils.calculateBearing(cityData.latitude, cityData.longitude)
        val compassHelper = this.compassHelper
        // Only latitude and longitude are set on this Location.
        val dummyLocation = Location("dummyProvider").apply {
            latitude = cityData.latitude
            longitude = cityData.longitude
        }
        // The bearing is truncated toward zero, so 291.7 becomes 291.
        compassHelper.updateTarget(dummyLocation, bearing.toInt())
    }

    this.compassHelper.setDirectionNotifier(directionState)
}

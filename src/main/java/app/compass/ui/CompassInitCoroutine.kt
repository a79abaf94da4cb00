/*
 * Sets up the compass on a CompassFragment. It loads four dial drawables and wraps them with the
 * fragment in a ComponentHolder. If the repository holds a current city, it first points the
 * compass helper at that city with a Qibla bearing, then hands the helper the holder as its
 * direction notifier. CompassInitCoroutine and coroutineBlock let this suspend setup be passed to
 * coroutine launchers as a plain Function2 of scope and continuation.
 */
package app.compass.ui

import qibla.compass.finddirection.hijricalendar.R
import android.location.Location
import androidx.core.content.res.ResourcesCompat
import app.core.ComponentHolder
import app.geo.PermissionUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun CompassFragment.initCompass() {
    val primaryDrawable = ResourcesCompat.getDrawable(resources, R.drawable.compass_dial_primary, null)
    val endDrawable = ResourcesCompat.getDrawable(resources, R.drawable.compass_dial_end, null)
    val startDrawable = ResourcesCompat.getDrawable(resources, R.drawable.compass_dial_start, null)
    val secondaryDrawable = ResourcesCompat.getDrawable(resources, R.drawable.compass_dial_secondary, null)
    val directionState = ComponentHolder(
        source = this,
        primary = primaryDrawable,
        secondary = endDrawable,
        target = startDrawable,
        payload = secondaryDrawable,
        kind = 5
    )

    // With no current city the target update is skipped, and only the notifier below is set.
    val cityData = this.locationViewModel.dataRepo.currentCity.value
    if (cityData != null) {
        val bearing = PermissionUtils.calculateQibla(cityData.latitude, cityData.longitude)
        val compassHelper = this.compassHelper
        // The Location carries only the city's coordinates; the provider string is just a label.
        val dummyLocation = Location("dummyProvider").apply {
            latitude = cityData.latitude
            longitude = cityData.longitude
        }
        // toInt truncates the bearing toward zero, so 271.9 degrees is passed as 271.
        compassHelper.updateTarget(dummyLocation, bearing.toInt())
    }

    // This runs after the optional target update, so the notifier is registered whether or not a
    // city exists.
    this.compassHelper.setDirectionNotifier(directionState)
}

/**
 * initCompass as the coroutine block its launchers start. The continuation argument is the
 * launcher's placeholder and is not used.
 */
class CompassInitCoroutine(
    fragment: CompassFragment,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> by coroutineBlock({
    fragment.initCompass()
})

/** A suspend block in the Function2 form that the coroutine launchers take. */
@Suppress("UNCHECKED_CAST")
internal fun coroutineBlock(block: suspend CoroutineScope.() -> Unit) =
    block as Function2<CoroutineScope, Continuation<Unit>, Any?>

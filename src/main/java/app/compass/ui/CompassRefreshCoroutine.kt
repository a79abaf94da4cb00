/*
 * Refreshes the compass image. On the calling dispatcher it checks that the compass helper is
 * available and a current city is set, and reads the vibrate preference. It then switches to the
 * main dispatcher to run CompassImageCoroutine with those flags, the two icons and the direction
 * state. CompassRefreshCoroutine exposes this as a launcher block.
 */
package app.compass.ui

import android.graphics.drawable.Drawable
import compass.DirectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun CompassFragment.refreshCompass(
    primaryDrawable: Drawable,
    secondaryDrawable: Drawable,
    directionState: DirectionState
) {
    val hasTargetReference = this.compassHelper.isAvailable() && this.locationViewModel.dataRepo.currentCity.value != null
    // A missing isVibrate key reads as true, so vibration is on by default.
    val shouldVibrate = tinyDb.getBoolean("isVibrate", true)

    withContext(Dispatchers.Main) {
        CompassImageCoroutine(
            useActiveIcon = hasTargetReference,
            compassFragment = this@refreshCompass,
            activeIcon = primaryDrawable,
            inactiveIcon = secondaryDrawable,
            canVibrate = shouldVibrate,
            directionState = directionState
        ).run()
    }
}

/**
 * refreshCompass as the coroutine block its launchers start. The continuation argument is the
 * launcher's placeholder and is not used.
 */
class CompassRefreshCoroutine(
    fragment: CompassFragment,
    primary: Drawable?,
    secondary: Drawable?,
    directionState: DirectionState,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> by coroutineBlock({
    /**
     * Both drawables must be non-null by the time the block runs; a null one throws
     * NullPointerException here.
     */
    fragment.refreshCompass(primary!!, secondary!!, directionState)
})

/*
 * Updates the compass drawable. It works out whether a target reference exists, meaning the helper
 * is available and a current city is set. It then runs SetDrawableSuspend on the main dispatcher
 * with that flag and both drawables. CompassUpdateCoroutine wraps the call as a launcher block.
 */
package app.compass.ui

import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal suspend fun CompassFragment.updateCompass(
    primaryDrawable: Drawable,
    secondaryDrawable: Drawable
) {
    val hasTargetReference = this.compassHelper.isAvailable() && this.locationViewModel.dataRepo.currentCity.value != null

    // SetDrawableSuspend is cast to a suspend block so that withContext can run it; the compiler
    // does not check that cast.
    @Suppress("UNCHECKED_CAST")
    withContext(
        Dispatchers.Main,
        SetDrawableSuspend(
            hasTargetReference,
            this@updateCompass,
            primaryDrawable,
            secondaryDrawable,
            null
        ) as suspend CoroutineScope.() -> Unit
    )
}

/**
 * updateCompass as the coroutine block its launchers start. The continuation argument is the
 * launcher's placeholder and is not used.
 */
class CompassUpdateCoroutine(
    fragment: CompassFragment,
    primary: Drawable?,
    secondary: Drawable?,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> by coroutineBlock({
    fragment.updateCompass(primary!!, secondary!!)
})

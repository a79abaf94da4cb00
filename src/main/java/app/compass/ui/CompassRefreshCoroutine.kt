package app.compass.ui

import android.graphics.drawable.Drawable
import compass.DirectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CompassFragment.refreshCompass(
    primaryDrawable: Drawable,
    secondaryDrawable: Drawable,
    directionState: DirectionState
) {
    // Both checks run on the caller's context before switching to the main dispatcher. A missing
    // current city means there is no target reference.
    val hasTargetReference = this.compassHelper.isAvailable() && this.locationViewModel.repository.currentCity.value != null
    // Defaults to true when the preference was never stored.
    val shouldVibrate = tinyDb.getBoolean("isVibrate", true)

    withContext(Dispatchers.Main) {
        CompassImageCoroutine(
            hasTargetReference = hasTargetReference,
            compassFragment = this@refreshCompass,
            primary = primaryDrawable,
            secondary = secondaryDrawable,
            shouldVibrate = shouldVibrate,
            directionState = directionState
        ).recomputeCompass(this)
    }
}

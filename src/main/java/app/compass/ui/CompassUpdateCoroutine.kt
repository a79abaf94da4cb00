package app.compass.ui

import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CompassFragment.updateCompass(
    primaryDrawable: Drawable,
    secondaryDrawable: Drawable
) {
    // Evaluated before switching dispatchers. A target exists only with an available helper and a
    // non-null current city.
    val hasTargetReference = this.compassHelper.isAvailable() && this.locationViewModel.repository.currentCity.value != null

    withContext(Dispatchers.Main) {
        SetDrawableSuspend(
            hasTargetReference = hasTargetReference,
            compassFragment = this@updateCompass,
            primary = primaryDrawable,
            secondary = secondaryDrawable
        ).recomputeCompass(this)
    }
}

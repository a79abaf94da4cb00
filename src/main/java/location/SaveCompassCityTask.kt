package location

import app.compass.ui.CompassFragment3
import app.remote.config.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import qibla.compass.finddirection.hijricalendar.worker.CitiesData
import kotlin.coroutines.Continuation

/**
 * Coroutine body launched once a city is looked up on the compass map: saves it through the fragment's
 * SettingsViewModel.
 */
class SaveCompassCityTask(
    private val fragment: CompassFragment3,
    private val city: CitiesData,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        fragment.viewModel.value.saveCity(city)
        return Unit
    }
}

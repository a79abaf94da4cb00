package app.remote.config

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * SettingsViewModel's start-up work: a stored city (any non-zero coordinate) becomes the
 * repository's current city.
 */
class SettingsViewModelInit(
    private val viewModel: SettingsViewModel,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val repository = viewModel.dataRepo
        val city = repository.getSavedCity()
        if (city.latitude != 0.0 || city.longitude != 0.0) {
            repository.currentCity.postValue(city)
        }
        return Unit
    }
}

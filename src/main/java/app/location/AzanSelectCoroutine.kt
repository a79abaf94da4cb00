package app.location

import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.CounterActivtiy

class AzanSelectCoroutine(private val activity: CounterActivtiy, private val model: AzanModel) {
    /**
     * Must run inside a coroutine. The download is handed to the repository.
     */
    suspend fun invokeSuspend() {
    activity.viewModel.dataRepo.downloadAzan(model, activity)
}
}

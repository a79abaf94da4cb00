/*
 * Connects the tasbeeh view model's data flow to the detail binding.
 */
package app.ui.callbacks

class TasbeehFlowCollector(
    val activity: qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity,
    val binding: app.ui.binding.DetailBinding
) {

    suspend fun collectState() {
        // Suspends for as long as the flow emits, and each value reaches the views through
        // DataCollector branch 0 on the main dispatcher.
        activity.viewModel.tasbeehData.collect(
            DataCollector(0, binding)
        )
    }
}

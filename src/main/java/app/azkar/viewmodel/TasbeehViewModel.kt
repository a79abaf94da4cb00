package app.azkar.viewmodel

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapter.DatabaseWrapper
import app.ads.manager.AppDataRepository
import app.ui.callbacks.TasbeehClickListener
import app.ui.callbacks.TasbeehFlowCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prayer.PrayerRepository
import qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel
import qibla.compass.finddirection.hijricalendar.domain.models.TasbeehData
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity

/**
 * The tasbeeh counter: the phrases to count, the count of the selected one, and its stored
 * counts in the tasbeeh table (one row per phrase, keyed by its serial number).
 */
class TasbeehViewModel(
    val tasbeehDao: DatabaseWrapper,
    val prayerRepository: PrayerRepository,
    val dataRepository: AppDataRepository
) : ViewModel() {

    private val _tasbeehData = MutableStateFlow(TasbeehData(0, 33, 0, 0))
    val tasbeehData: StateFlow<TasbeehData> = _tasbeehData
    val tasbeehCounter = TasbeehCounter(_tasbeehData)

    /** The more button asks for the loop size dialog; the thumbnail counts a tap. */
    val showDialogEvent = TasbeehEvent()
    val thumbnailClickedEvent = TasbeehEvent()

    /** The phrases of the carousel; serialNo is the index_value of each one's stored count. */
    val tasbeehItems: List<DuasItemModel> = listOf(
        "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u0650",
        "\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u064e\u0647\u0650",
        "\u0627\u0644\u0644\u0651\u064e\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f",
        "\u0644\u064e\u0627 \u0625\u0650\u0644\u064e\u0670\u0647\u064e \u0625\u0650\u0644\u0651\u064e\u0627 \u0627\u0644\u0644\u0651\u064e\u0647\u064f",
        "\u0623\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u0651\u064e\u0647\u064e"
    ).mapIndexed { index, title -> DuasItemModel(index + 1, index + 1, title) }

    fun updateLoopSize(size: Int) {
        tasbeehCounter.loopSize = size
        tasbeehCounter.update()
    }

    /** Shows the stored count of the phrase [serialNo] (0 when none is stored). */
    fun loadTasbeehCount(serialNo: Int) {
        val job = Ref.ObjectRef<Job?>()
        job.element = viewModelScope.launch(Dispatchers.IO) {
            TasbeehCountObserver(this@TasbeehViewModel, serialNo, job).run()
        }
    }

    /** Starts the shown count again from 0; the stored counts stay. */
    fun clear() {
        tasbeehCounter.count = 0
        tasbeehCounter.update()
    }

    /** Starts the shown count again from 0 and deletes every stored count. */
    fun resetCount() {
        clear()
        viewModelScope.launch(Dispatchers.IO) {
            TasbeehCountResetter(this@TasbeehViewModel).run()
        }
    }

    /**
     * Shows each count (the current one in [counterText], all four through TasbeehFlowCollector)
     * and answers the screen's events until the caller's coroutine is cancelled.
     */
    suspend fun collectState(activity: TasbeehActivity, counterText: TextView, thumbnail: View, root: View) {
        coroutineScope {
            launch {
                tasbeehData.collect {
                    withContext(Dispatchers.Main) { counterText.text = it.currentCount.toString() }
                }
            }
            launch { TasbeehFlowCollector(activity, activity.binding).collectState() }
            launch {
                showDialogEvent.events.collect {
                    withContext(Dispatchers.Main) { TasbeehClickListener(activity, 2).onClick(root) }
                }
            }
            launch {
                thumbnailClickedEvent.events.collect {
                    withContext(Dispatchers.Main) { TasbeehClickListener(activity, 3).onClick(thumbnail) }
                }
            }
        }
    }
}

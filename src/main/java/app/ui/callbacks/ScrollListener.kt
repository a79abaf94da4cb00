/*
 * Reacts to RecyclerView scrolling for two unrelated screens, and the constructor used sets id and
 * fixes what arg1 to arg3 hold. With id 0, the tasbeeh carousel saves the snapped position when
 * scrolling stops and starts loading counts for that item. With id 1, each scroll step computes a
 * month from the first or last visible position and writes its formatted label to a button, which
 * is read aloud once scrolling stops.
 */
package app.ui.callbacks

import android.icu.text.DateFormat
import android.icu.text.DisplayContext
import android.icu.util.TimeZone
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.azkar.viewmodel.TasbeehCountObserver
import app.snap.PagerSnapHelperCompat
import app.ui.binding.DetailBinding
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale
import qibla.compass.finddirection.hijricalendar.presentation.activities.TasbeehActivity
import qibla.compass.finddirection.hijricalendar.presentation.adapters.utils.CarouselLayoutManager

class ScrollListener : RecyclerView.OnScrollListener {

    /**
     * The id decides both which callbacks act and how arg1 to arg3 are cast.
     */
    val id: Int
    val arg1: Any
    val arg2: Any
    val arg3: Any

    /**
     * Sets id 0 with arg1 as the snap helper, arg2 as the binding and arg3 as the activity.
     */
    constructor(
        snapHelper: PagerSnapHelperCompat,
        binding: DetailBinding,
        activity: TasbeehActivity
    ) : super() {
        id = 0
        arg1 = snapHelper
        arg2 = binding
        arg3 = activity
    }

    /**
     * Sets id 1 and stores the calendar view in arg3, the pager adapter in arg1 and the button in
     * arg2.
     */
    constructor(
        calendarView: com.google.android.material.datepicker.i_2,
        pagerAdapter: com.google.android.material.datepicker.p_2,
        button: MaterialButton
    ) : super() {
        id = 1
        arg3 = calendarView
        arg1 = pagerAdapter
        arg2 = button
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (id) {
            0 -> {
                // State 0 is RecyclerView's idle state, so the work runs once per finished scroll
                // and not on every frame.
                if (newState == 0) {
                    val layoutManager = (arg2 as DetailBinding).recycler.layoutManager!! as CarouselLayoutManager
                    val snapView: View? = (arg1 as PagerSnapHelperCompat).findSnapView(layoutManager)
                    // The position stays -1 when no view is snapped, and then nothing is stored or
                    // loaded.
                    var position = -1
                    if (snapView != null) {
                        position = layoutManager.getPosition(snapView)
                    }
                    if (position != -1) {
                        val activity = arg3 as TasbeehActivity
                        val tasbeehAdapter = activity.tasbeehAdapter
                        tasbeehAdapter.position = position
                        tasbeehAdapter.notifyDataSetChanged()
                        activity.tinyDb.putInt(activity.tasbeehIndexKey, position)

                        val viewModel = activity.viewModel
                        // The serial number is read back at the position just set on the adapter,
                        // so it matches the snapped item.
                        val serialNo = (activity.tasbeehAdapter.items[activity.tasbeehAdapter.position] as qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel).serialNo

                        // The Ref is filled only after launch returns, so the coroutine sees its
                        // own Job through the wrapper instead of a value fixed at launch time.
                        val job = Ref.ObjectRef<Job?>()
                        job.element = viewModel.viewModelScope.launch(Dispatchers.IO) {
                            TasbeehCountObserver(viewModel, serialNo, job).run()
                        }
                    }
                }
            }
            else -> {
                if (newState == 0) {
                    // Every other id announces the button's current text to accessibility services
                    // once scrolling stops.
                    recyclerView.announceForAccessibility((arg2 as MaterialButton).text)
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (id) {
            // Only id 1 acts on scroll steps, and the tasbeeh listener ignores them.
            1 -> {
                val calendarView = arg3 as com.google.android.material.datepicker.i_2
                // When scrolling backwards (dx < 0), the first visible position is used, and
                // otherwise the last one is used, so the label follows the edge that is coming
                // into view.
                val monthsToScroll = if (dx < 0) {
                    (calendarView.d0.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } else {
                    (calendarView.d0.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }

                val constraints = (arg1 as com.google.android.material.datepicker.p_2).d
                val calendar = com.google.android.material.datepicker.t_2.a(constraints.a.a)
                calendar.add(2, monthsToScroll)

                calendarView.Z = com.google.android.material.datepicker.l_2(calendar)

                // A second copy is offset the same way and adjusted with set(5, 1) before its time
                // in milliseconds is taken for the label.
                val calendar2 = com.google.android.material.datepicker.t_2.a(constraints.a.a)
                calendar2.add(2, monthsToScroll)
                calendar2.set(5, 1)

                val calendar3 = com.google.android.material.datepicker.t_2.a(calendar2)
                calendar3.get(2)
                calendar3.get(1)

                calendar3.getMaximum(7)
                calendar3.getActualMaximum(5)
                calendar3.getTimeInMillis()

                val timeInMillis = calendar3.getTimeInMillis()

                val locale = Locale.getDefault()
                // The "yMMMM" skeleton asks for the year and the full month name in the default
                // locale, formatted in UTC with standalone capitalisation.
                val simpleDateFormat = DateFormat.getInstanceForSkeleton("yMMMM", locale)
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
                simpleDateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE)

                (arg2 as MaterialButton).text = simpleDateFormat.format(Date(timeInMillis))
            }
        }
    }

}

/*
 * Shows a month grid of paired day numbers, with month, year and range labels around it, and steps
 * through months with previous and next buttons. onCreateView inflates the binding. onViewCreated
 * looks up the views, builds the grid adapter and the events list, then calls updateCalendarView,
 * which takes its starting month from the current time shifted by the repository's Hijri
 * adjustment. Each fill clears the adapter and the shared dayCells list, walks one month a day at
 * a time with CalendarHelper, prepends blank cells counted from CalendarActivity.displayCount and
 * hands the list to the adapter. onClick moves currentMonth and currentYear, wrapping between 12
 * and 1, and refills, while onDestroyView drops the cached views, so the view-touching methods
 * work only between onViewCreated and onDestroyView.
 */
package app.compass.ui

import adapters.CalendarGridAdapter
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import compass.CalendarDay
import app.calendar.CalendarHelper
import drawables.DrawableUtils
import events.EventsAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.databinding.FragmentEventsCalendarBinding
import qibla.compass.finddirection.hijricalendar.presentation.activities.CalendarActivity
import qibla.compass.finddirection.hijricalendar.utils.ExpandableHeightGridView
import app.remote.config.SettingsViewModel

/**
 * The fragment is its own click listener, so onClick tells the two arrow buttons apart by
 * comparing the clicked view with the cached fields.
 */
class CalendarFragment : Fragment(), View.OnClickListener {

    /**
     * Supplies dataRepo, whose getHijriAdjustment value is read afresh on every fill and on every
     * day of each loop rather than cached.
     */
    val settings: SettingsViewModel by viewModel()
    /**
     * Created with the fragment, not its view, so it outlives onDestroyView; only the
     * RecyclerView's link to it is cleared there.
     */
    val eventsAdapter = EventsAdapter(1)

    /**
     * Null outside the onCreateView to onDestroyView window, which is why every access goes
     * through safe calls.
     */
    var binding: FragmentEventsCalendarBinding? = null
    /**
     * Not assigned in this class; while it is null, updateCalendarView skips writing today's dates
     * into the activity's labels.
     */
    var hostActivity: CalendarActivity? = null

    private var gridAdapter: CalendarGridAdapter? = null
    private var calendarGrid: ExpandableHeightGridView? = null

    private var previousButton: AppCompatImageView? = null
    private var nextButton: AppCompatImageView? = null

    private var yearHeader: AppCompatTextView? = null
    private var yearSubheader: AppCompatTextView? = null
    private var rightMonthLabel: AppCompatTextView? = null
    private var leftMonthLabel: AppCompatTextView? = null
    private var hijriRangeLabel: AppCompatTextView? = null
    private var gregorianNextLabel: AppCompatTextView? = null
    private var gregorianPrevLabel: AppCompatTextView? = null

    /**
     * Rebuilt on every fill: day cells are appended in order, blanks are inserted at the front,
     * and then the list goes to gridAdapter through addAll.
     */
    private var dayCells: ArrayList<CalendarDay>? = null

    /**
     * Kept in 1..12 by onClick, one above the month index that fillDaysBackward passes to
     * CalendarHelper.setDate after subtracting 1.
     */
    private var currentMonth = 0
    private var currentYear = 0

    /**
     * With this set to true, every branch in onClick calls fillDaysBackward.
     */
    private val useHijri = true

    /**
     * Reset to true at the start of each fill so that the first loop pass, day 1, records
     * CalendarActivity.displayCount and later days skip that step.
     */
    private var isFirstLoad = true

    /**
     * These keep their values between fills because they are set only when the loop reaches day 1
     * and day 29; in a month the loop leaves before day 29, endHijriName still holds the name from
     * an earlier fill.
     */
    private var startHijriName: String? = null
    private var endHijriName: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root view itself.
        val binding = FragmentEventsCalendarBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches eventsAdapter first, because the adapter lives as long as the fragment and
        // would otherwise stay linked to the destroyed RecyclerView.
        binding?.headerView?.adapter = null
        super.onDestroyView()
        // Clearing the cached views lets the old view hierarchy be collected while the fragment
        // instance stays alive, for example on the back stack.
        gridAdapter = null
        calendarGrid = null
        previousButton = null
        nextButton = null
        yearHeader = null
        yearSubheader = null
        rightMonthLabel = null
        leftMonthLabel = null
        hijriRangeLabel = null
        gregorianNextLabel = null
        gregorianPrevLabel = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each cast throws if the id is missing or names another view type, and the later !! uses
        // rely on these lookups succeeding.
        leftMonthLabel = view.findViewById<View>(R.id.leftMonthLabel) as AppCompatTextView
        rightMonthLabel = view.findViewById<View>(R.id.rightMonthLabel) as AppCompatTextView

        hijriRangeLabel = view.findViewById<View>(R.id.hijriRangeLabel) as AppCompatTextView
        gregorianNextLabel = view.findViewById<View>(R.id.gregorianNextLabel) as AppCompatTextView
        gregorianPrevLabel = view.findViewById<View>(R.id.gregorianPrevLabel) as AppCompatTextView

        yearHeader = view.findViewById<View>(R.id.yearHeader) as AppCompatTextView
        yearSubheader = view.findViewById<View>(R.id.yearSubheader) as AppCompatTextView

        previousButton = view.findViewById<View>(R.id.previousButton) as AppCompatImageView
        nextButton = view.findViewById<View>(R.id.nextButton) as AppCompatImageView

        nextButton!!.setOnClickListener(this)
        previousButton!!.setOnClickListener(this)

        dayCells = ArrayList()

        // The adapter's second argument is the Hijri adjustment as read now; each fill passes the
        // current value again through setWeekStart.
        val gridAdapterLocal = context?.let {
            val weekStart = settings.dataRepo.getHijriAdjustment()
            CalendarGridAdapter(
                it,
                weekStart
            )
        }
        gridAdapter = gridAdapterLocal
        calendarGrid = view.findViewById<View>(R.id.calendarGrid) as ExpandableHeightGridView
        calendarGrid?.setGridExpanded(true)
        calendarGrid!!.setAdapter(gridAdapter)


        // The events list is a vertical linear list in headerView; a fixed size tells RecyclerView
        // that its own bounds do not change with the adapter's contents.
        binding?.headerView?.adapter = eventsAdapter
        binding?.headerView?.layoutManager = LinearLayoutManager(binding?.headerView?.context)
        binding?.headerView?.setHasFixedSize(true)

        context?.let { ctx ->
            val dividerItemDecoration = DividerItemDecoration(ctx, 0)

            // The constructor received 0, which is DividerItemDecoration.HORIZONTAL, so the
            // orientation is switched to VERTICAL here to draw lines between stacked rows.
            dividerItemDecoration.setOrientation(DividerItemDecoration.VERTICAL)

            // If the drawable cannot be loaded, the decoration keeps the theme's default list
            // divider.
            DrawableUtils.getDrawable(ctx, R.drawable.divider)?.let {
                dividerItemDecoration.setDrawable(it)
            }

            binding
                ?.headerView
                ?.addItemDecoration(dividerItemDecoration)
        }

        // Runs last because it writes to the views and the adapter set up above.
        updateCalendarView()
    }

    /**
     * Takes month as a CalendarHelper month index directly, whereas fillDaysBackward subtracts 1
     * first; each cell pairs a day with the date shifted forward by the adjustment, the full
     * displayCount of blanks is prepended without reducing it mod 7, and the Hijri range is shown
     * underlined.
     */
    private fun fillDaysForward(context: Context, month: Int, year: Int) {

        isFirstLoad = true

        gridAdapter!!.clear()
        dayCells!!.clear()

        leftMonthLabel!!.text = this.context?.let {
            d_2.q(it, month - 1)
        }

        rightMonthLabel!!.text = this.context?.let {
            d_2.v(it, month)
        }


        setHeaderText(year, d_2.q(context, month - 1))

        gridAdapter!!.isForward = true

        val calendar = CalendarHelper().apply {
            setDate(year, month, 1)
        }
        // Walks from the 1st, one day per pass, until adding a day moves calendar into the next
        // month, so each day of the month gets one cell.
        while (month == calendar.month) {
            val weekStartDays = settings.dataRepo.getHijriAdjustment()
            // Uses a fresh helper for each day, set to the same instant plus the adjustment in
            // days; with an adjustment of 2, day 10 is paired with the date two days later.
            val calendar2 = CalendarHelper().apply {
                setTimeInMillis(calendar.calendar.timeInMillis)
                add(Calendar.DAY_OF_MONTH, weekStartDays)
            }

            calendar2.weekOffset(7)
            dayCells!!.add(
                CalendarDay(
                    calendar.day,
                    calendar2.day,
                    calendar2.month
                )
            )
            // Only on day 1: the weekOffset(7) result for the first day becomes the number of
            // blanks prepended after the loop.
            if (isFirstLoad) {
                CalendarActivity.displayCount = calendar.weekOffset(7)
                isFirstLoad = false
            }


            if (calendar.day == 1)
                startHijriName = this.context?.let {
                    d_2.v(
                        it,
                        calendar2.month - 1
                    )
                }

            if (calendar.day == 29)
                endHijriName = this.context?.let {
                    d_2.v(
                        it,
                        calendar2.month - 1
                    )
                }

            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // Wrapped in <u> and parsed by Html.fromHtml so that the range is drawn underlined.
        val heading = "<u>$startHijriName - $endHijriName</u>"

        hijriRangeLabel!!.text = Html.fromHtml(heading, Html.FROM_HTML_MODE_LEGACY)

        // Inserting at index 0 each time puts the blanks ahead of day 1; with displayCount 3, the
        // list starts with three (-1, -1, -1) cells.
        for (i in 0 until CalendarActivity.displayCount) {
            dayCells!!.add(0, CalendarDay(-1, -1, -1))
        }

        gridAdapter!!.addAll(dayCells!!)

        // Passes the adjustment again once the list is in place, then notifies the grid so it
        // redraws.
        gridAdapter?.setWeekStart(settings.dataRepo.getHijriAdjustment())
        gridAdapter!!.notifyDataSetChanged()
    }

    /**
     * Treats month as 1-based: month - 1 is the index given to setDate and used for the loop test,
     * so currentMonth 5 fills index 4. Each cell pairs a day with the date shifted back by the
     * adjustment, the blank count is taken mod 7, and afterwards events are loaded for
     * currentYear.
     */
    private fun fillDaysBackward(context: Context, month: Int, year: Int) {
        val monthAdjusted = month - 1

        isFirstLoad = true

        gridAdapter!!.clear()
        dayCells!!.clear()

        leftMonthLabel?.text = this.context?.let {
            d_2.v(it, monthAdjusted)
        }

        rightMonthLabel?.text = this.context?.let {
            d_2.v(it, month)
        }

        setHeaderText(year, d_2.v(context, monthAdjusted))

        val calendar = CalendarHelper().apply {
            setDate(year, monthAdjusted, 1)
        }

        gridAdapter!!.isForward = false
        // The same day-by-day walk as the forward fill, ending when calendar leaves monthAdjusted.
        while (monthAdjusted == calendar.month) {
            val weekStartDays = settings.dataRepo.getHijriAdjustment()

            // The second calendar is shifted back by the adjustment, while the forward fill shifts
            // it forward. Each cell pairs calendar.day with this shifted day.
            val calendar2 = CalendarHelper(null, 3).apply {
                setTimeInMillis(calendar.calendar.timeInMillis)
                add(Calendar.DAY_OF_MONTH, -weekStartDays)
            }

            // Computed once, from day 1, as weekOffset(7) minus the adjustment; the result can be
            // negative and is corrected after the loop.
            if (isFirstLoad) {
                CalendarActivity.displayCount =
                    calendar.weekOffset(7) - settings.dataRepo.getHijriAdjustment()
                isFirstLoad = false
            }


            if (calendar.day == 1)
                startHijriName = this.context?.let {
                    d_2.q(
                        it,
                        calendar2.month
                    )
                }

            // On day 29 this also sets gregorianNextLabel from calendar2.month + 1; in a month the
            // loop leaves before day 29, that label keeps its old text.
            if (calendar.day == 29) {
                endHijriName = this.context?.let {
                    d_2.q(
                        it,
                        calendar2.month
                    )
                }

                gregorianNextLabel!!.text = this.context?.let {
                    d_2.q(
                        it,
                        calendar2.month + 1
                    )
                }
            }

            calendar.weekOffset(7)
            // The third field is the month argument as passed in, not calendar2.month as in the
            // forward fill.
            dayCells!!.add(
                CalendarDay(
                    calendar.day,
                    calendar2.day,
                    month
                )
            )

            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        AppLogger.d("OD : $year")

        val heading = "$startHijriName - $endHijriName"

        hijriRangeLabel!!.text = heading

        // Example: weekOffset gives 1 and the adjustment is 3, so displayCount is -2; it becomes 5
        // here and five blanks are prepended. A count of 7 gives 7 % 7 = 0 blanks. A count still
        // negative after the single +7 gives a negative remainder and no blanks.
        if (CalendarActivity.displayCount < 0)
            CalendarActivity.displayCount += 7

        for (i in 0 until CalendarActivity.displayCount % 7) {
            dayCells!!.add(0, CalendarDay(-1, -1, -1))
        }

        gridAdapter!!.addAll(dayCells!!)

        gridAdapter?.setWeekStart(settings.dataRepo.getHijriAdjustment())
        gridAdapter!!.notifyDataSetChanged()

        // Copies currentYear before launching, so later clicks that change the field do not change
        // the year passed to loadEvents.
        val shownYear = currentYear
        // lifecycleScope belongs to the fragment rather than its view, so this job is cancelled
        // only when the fragment itself is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            loadEvents(shownYear)
        }

    }

    /**
     * Writes "<month> <year>" into iconView, with the year string passed through e_2.f first;
     * nothing is written when context or binding is null.
     */
    private fun setHeaderText(year: Int, monthHeader: String?) {
        context?.let {
            binding?.iconView?.text = monthHeader + " " + e_2.f(it, year.toString())
        }
    }

    /**
     * A public entry point that reads the current time, so calling it again jumps back to today's
     * month; it dereferences the cached views with !!, so it needs onViewCreated to have run.
     */
    fun updateCalendarView() {

        // Holds today's instant in a helper built with (null, 3); the default helper below holds
        // the same instant moved forward by the adjustment, and its month and year seed the
        // navigation state.
        val currentCalendar = CalendarHelper(null, 3)
        currentCalendar.setTimeInMillis(System.currentTimeMillis())

        val weekStartDays = settings.dataRepo.getHijriAdjustment()

        val calendar = CalendarHelper().apply {
            setTimeInMillis(currentCalendar.calendar.timeInMillis)
            add(Calendar.DAY_OF_MONTH, weekStartDays)
        }

        var monthNumber = calendar.month
        // fillDaysBackward below sets leftMonthLabel, rightMonthLabel and hijriRangeLabel again
        // whenever context is present, so its values are the ones shown; gregorianPrevLabel is set
        // only here.
        leftMonthLabel!!.text = context?.let {
            d_2.v(it, monthNumber)
        }

        monthNumber += 1
        rightMonthLabel!!.text = context?.let {
            d_2.v(it, monthNumber)
        }

        hijriRangeLabel!!.text = context?.let {
            d_2.q(
                it,
                currentCalendar.month
            )
        }
        gregorianPrevLabel!!.text = context?.let {
            d_2.q(
                it,
                currentCalendar.month - 1
            )
        }

        // Stored one above calendar.month to match the 1-based numbering that fillDaysBackward
        // undoes, so index 3 becomes currentMonth 4.
        currentMonth = calendar.month + 1
        currentYear = calendar.year
        yearHeader!!.text = context?.let {
            e_2.f(it, "$currentYear")
        }

        yearSubheader!!.text = context?.let {
            e_2.f(it, "$currentYear")
        }

        context?.let {
            fillDaysBackward(it, currentMonth, currentYear)
        }

        // Inside apply, this is the host activity: its context, its viewModel's repository and its
        // own binding are used here, not the fragment's.
        hostActivity?.apply {
            val todayCalendar = CalendarHelper(null, 3)
            todayCalendar.setTimeInMillis(System.currentTimeMillis())
            val monthName = d_2.q(this, todayCalendar.month)
            // SimpleDateFormat uses the default locale and reads a fresh Date, separately from
            // todayCalendar.
            val yearValue = e_2.f(
                this,
                SimpleDateFormat("yyyy").format(Date()).toString()
            )

            val dateValue = e_2.f(
                this,
                SimpleDateFormat("dd").format(Date()).toString()
            )

            // The result's day, month and year feed the Hijri label, with month - 1 passed to
            // d_2.v.
            val hijriDate = f_2.E(
                this,
                todayCalendar.day,
                todayCalendar.month,
                todayCalendar.year,
                viewModel.dataRepo.getHijriAdjustment()
            )

            val monthName2 = d_2.v(
                this,
                hijriDate.month - 1
            )

            val yearValue2 = hijriDate.year
            this.binding.hijriLabel.text =
                hijriDate.day.toString() + " " + monthName2 + ", " + yearValue2.toString() + " " + getString(
                    R.string.calendar_islamic
                )

            this.binding.gregorianLabel.text =
                dateValue + " " + monthName + ", " + yearValue
        }

    }

    override fun onClick(v: View) {
        // Next: 12 + 1 = 13 wraps to month 1 of currentYear + 1, and the year labels are rewritten
        // only on a wrap before the refill.
        if (v == nextButton) {
            currentMonth += 1
            if (currentMonth >= 13) {
                currentMonth = 1
                currentYear += 1
                yearHeader!!.text = context?.let {
                    e_2.f(
                        it,
                        "$currentYear"
                    )
                }

                yearSubheader!!.text = context?.let {
                    e_2.f(
                        it,
                        "$currentYear"
                    )
                }

                if (useHijri)
                    context?.let {
                        fillDaysBackward(
                            it,
                            currentMonth,
                            currentYear
                        )
                    }
                else
                    context?.let {
                        fillDaysForward(
                            it,
                            currentMonth,
                            currentYear
                        )
                    }

            } else {

                // The converted text reaches only the log line below; the fill itself uses
                // currentYear.
                var yearNumberString: String? = null

                context?.let { ctx ->
                    yearNumberString = currentYear.toString()

                    // Arabic-Indic digits are turned into Western digits when the UI language is Arabic
                    try {
                        val locale: Locale = ctx.resources.configuration.locales.get(0)
                        val displayLanguage = locale.displayLanguage
                        if (displayLanguage == "العربية") {
                            val pattern: Pattern = Pattern.compile("٠")
                            val matcher = pattern.matcher(yearNumberString)
                            yearNumberString = matcher.replaceAll("0")

                            val pattern1: Pattern = Pattern.compile("١")
                            val matcher1 = pattern1.matcher(yearNumberString)
                            yearNumberString = matcher1.replaceAll("1")

                            val pattern2: Pattern = Pattern.compile("٢")
                            val matcher2 = pattern2.matcher(yearNumberString)
                            yearNumberString = matcher2.replaceAll("2")

                            val pattern3: Pattern = Pattern.compile("٣")
                            val matcher3 = pattern3.matcher(yearNumberString)
                            yearNumberString = matcher3.replaceAll("3")

                            val pattern4: Pattern = Pattern.compile("٤")
                            val matcher4 = pattern4.matcher(yearNumberString)
                            yearNumberString = matcher4.replaceAll("4")

                            val pattern5: Pattern = Pattern.compile("٥")
                            val matcher5 = pattern5.matcher(yearNumberString)
                            yearNumberString = matcher5.replaceAll("5")

                            val pattern6: Pattern = Pattern.compile("٦")
                            val matcher6 = pattern6.matcher(yearNumberString)
                            yearNumberString = matcher6.replaceAll("6")

                            val pattern7: Pattern = Pattern.compile("٧")
                            val matcher7 = pattern7.matcher(yearNumberString)
                            yearNumberString = matcher7.replaceAll("7")

                            val pattern8: Pattern = Pattern.compile("٨")
                            val matcher8 = pattern8.matcher(yearNumberString)
                            yearNumberString = matcher8.replaceAll("8")

                            val pattern9: Pattern = Pattern.compile("٩")
                            val matcher9 = pattern9.matcher(yearNumberString)
                            yearNumberString = matcher9.replaceAll("9")
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                AppLogger.d("Year $yearNumberString")

                if (useHijri)
                    context?.let {
                        fillDaysBackward(
                            it,
                            currentMonth,
                            currentYear
                        )
                    }
                else
                    context?.let {
                        fillDaysForward(
                            it,
                            currentMonth,
                            currentYear
                        )
                    }
            }

        } else if (v == previousButton) {
            // Previous: 1 - 1 = 0 wraps to month 12 of currentYear - 1; both branches refill the
            // same way, and the wrap branch also rewrites the year labels.
            currentMonth -= 1
            if (currentMonth < 1) {
                currentMonth = 12
                currentYear -= 1
                yearHeader!!.text = context?.let {
                    e_2.f(
                        it,
                        "$currentYear"
                    )
                }

                yearSubheader!!.text = context?.let {
                    e_2.f(
                        it,
                        "$currentYear"
                    )
                }

                if (useHijri)
                    context?.let {
                        fillDaysBackward(
                            it,
                            currentMonth,
                            currentYear
                        )
                    }
                else
                    context?.let {
                        fillDaysForward(
                            it,
                            currentMonth,
                            currentYear
                        )
                    }


            } else {
                if (useHijri)
                    context?.let {
                        fillDaysBackward(
                            it,
                            currentMonth,
                            currentYear
                        )
                    }
                else
                    context?.let {
                        fillDaysForward(
                            it,
                            currentMonth,
                            currentYear
                        )
                    }
            }
        }
    }

}

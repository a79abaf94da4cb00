/*
 * Lets the user pick a date on three NumberPickers, in either Hijri or Gregorian mode, and shows
 * that date converted to the other calendar. onCreateView inflates the layout and checks every
 * required child view. onViewCreated then loads the month names, takes the pickers, starts in
 * Hijri mode through configurePickers and attaches click listeners to the two mode tabs and a
 * container. configurePickers sets the ranges and today's date, and updateToggleStyle recolours
 * the tabs. updateSummary reads the pickers, applies the stored Hijri adjustment from the settings
 * view model, and writes both the converted summary and the picked date.
 */
package app.compass.ui

import qibla.compass.finddirection.hijricalendar.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.calendar.CalendarHelper
import app.ui.binding.ChoiceBinding
import app.remote.config.SettingsViewModel
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import org.koin.androidx.viewmodel.ext.android.viewModel

class DatePickerFragment : Fragment() {
    /**
     * The settings view model, resolved from Koin on first use. Each use casts its value to
     * SettingsViewModel.
     */
    val lazyCalendar: Lazy<*> = viewModel<SettingsViewModel>()

    /**
     * Set in onCreateView once every required child view has been found; each later use checks it
     * for null before touching it.
     */
    var binding: ChoiceBinding? = null
    /**
     * Text view that receives the converted date, or the invalid-date message when the conversion
     * throws.
     */
    var summaryView: TextView? = null

    /**
     * The three pickers are assigned in onViewCreated; month values run 0 to 11 and index the
     * month-name arrays.
     */
    var monthPicker: NumberPicker? = null
    var dayPicker: NumberPicker? = null
    var yearPicker: NumberPicker? = null
    /**
     * Both arrays hold twelve names and stay null if the fragment had no context when
     * onViewCreated ran.
     */
    var gregorianMonthNames: Array<String>? = null
    var hijriMonthNames: Array<String>? = null
    /**
     * Current mode, written only by configurePickers; updateSummary uses it to choose the
     * conversion direction.
     */
    var isHijri = false
    /**
     * Set true on every updateSummary call, even when that call returns early for lack of a
     * context.
     */
    var initialized = false

    fun updateSummary() {
        try {
            initialized = true
            if (this.context == null) {
                return
            }
            // Hijri mode: the picker values go into the no-argument helper, the same kind
            // configurePickers fills with Hijri values, and are carried over in milliseconds to a
            // CalendarHelper(null, 3) for display.
            if (isHijri) {
                val picked = CalendarHelper()
                picked.setDate(this.yearPicker!!.value, this.monthPicker!!.value, this.dayPicker!!.value)
                val offset = (lazyCalendar.value as SettingsViewModel).dataRepo.getHijriAdjustment()
                val converted = CalendarHelper(null, 3)
                converted.setTimeInMillis(picked.calendar.timeInMillis)
                // Shifts by the negated adjustment, undoing the +offset that configurePickers and
                // the Gregorian branch add going the other way; with an adjustment of 1, the shown
                // date lands one day before the raw conversion.
                converted.add(5, -offset)
                val dayText = e_2.f(this.requireContext(), converted.day.toString())
                // The converted month name comes from d_2.q here, while the picked month below
                // uses d_2.v; the Gregorian branch swaps the two.
                val monthText = d_2.q(this.requireContext(), converted.month)
                this.summaryView!!.text = dayText + " " + monthText + " " + e_2.f(this.requireContext(), "" + converted.year)
                val colorContext = this.context
                if (colorContext != null) {
                    this.summaryView!!.setTextColor(ContextCompat.getColor(colorContext, R.color.date_summary_text))
                }
                // Also writes the picked date itself, as day, month name and year, into
                // choiceThree.
                val currentBinding = this.binding
                if (currentBinding != null) {
                    val dateView = currentBinding.choiceThree as TextView
                    val day = this.dayPicker!!.value
                    val monthName = d_2.v(this.requireContext(), this.monthPicker!!.value)
                    dateView.text = day.toString() + " " + monthName + " " + this.yearPicker!!.value
                }
                // Returns so that the Gregorian branch below does not also run.
                return
            }
            // Gregorian mode: the picked date moves into the no-argument helper and is shifted
            // forward by the adjustment, the inverse of the Hijri branch.
            val picked = CalendarHelper(null, 3)
            // The month is the picker's zero-based value, and the day is not clamped to the
            // month's length (up to 31 in this mode); any exception from the helper ends in the
            // catch block.
            picked.setDate(this.yearPicker!!.value, this.monthPicker!!.value, this.dayPicker!!.value)
            val offset = (lazyCalendar.value as SettingsViewModel).dataRepo.getHijriAdjustment()
            val converted = CalendarHelper()
            converted.setTimeInMillis(picked.calendar.timeInMillis)
            converted.add(5, offset)
            val dayText = e_2.f(this.requireContext(), "" + converted.day)
            val monthText = d_2.v(this.requireContext(), converted.month)
            // The whole summary passes through e_2.f once more, on top of the day and year that
            // already went through it.
            this.summaryView!!.text = e_2.f(this.requireContext(), dayText + " " + monthText + " " + e_2.f(this.requireContext(), "" + converted.year))
            val colorContext = this.context
            if (colorContext != null) {
                this.summaryView!!.setTextColor(ContextCompat.getColor(colorContext, R.color.date_summary_text))
            }
            val currentBinding = this.binding
            if (currentBinding != null) {
                val dateView = currentBinding.choiceThree as TextView
                val day = this.dayPicker!!.value
                val monthName = d_2.q(this.requireContext(), this.monthPicker!!.value)
                dateView.text = day.toString() + " " + monthName + " " + this.yearPicker!!.value
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On any exception the summary shows the invalid_date string instead of a date, and
            // choiceThree keeps its previous text.
            this.summaryView!!.text = this.requireContext().getString(R.string.invalid_date)
        }
    }

    /**
     * Sets the three pickers' ranges for the chosen calendar, moves them to today's date in that
     * calendar and records the mode; it does not refresh the summary.
     */
    fun configurePickers(isHijri: Boolean) {
        if (isHijri) {
            // The twelve names cover exactly the values 0 to 11 set just below, so each month
            // value has a label.
            this.monthPicker?.displayedValues = hijriMonthNames
            this.monthPicker?.minValue = 0
            this.monthPicker?.maxValue = 11
            // Hijri days stop at 30 and Gregorian days at 31; neither range depends on the
            // selected month.
            this.dayPicker?.maxValue = 30
            this.dayPicker?.minValue = 1
            // Both calendars share the year range 0 to 3000.
            this.yearPicker?.maxValue = 3000
            this.yearPicker?.minValue = 0
            // Today's time is converted with the same +offset that updateSummary's Gregorian
            // branch uses, so the pickers open on the adjusted Hijri date.
            val today = CalendarHelper(null, 3)
            today.setTimeInMillis(System.currentTimeMillis())
            val offset = (lazyCalendar.value as SettingsViewModel).dataRepo.getHijriAdjustment()
            val converted = CalendarHelper()
            converted.setTimeInMillis(today.calendar.timeInMillis)
            converted.add(5, offset)
            this.yearPicker?.value = converted.year
            this.dayPicker?.value = converted.day
            this.monthPicker?.value = converted.month
            this.isHijri = true
        } else {
            this.monthPicker?.displayedValues = gregorianMonthNames
            this.monthPicker?.minValue = 0
            this.monthPicker?.maxValue = 11
            this.dayPicker?.maxValue = 31
            this.dayPicker?.minValue = 1
            this.yearPicker?.maxValue = 3000
            this.yearPicker?.minValue = 0
            val today = CalendarHelper(null, 3)
            today.setTimeInMillis(System.currentTimeMillis())
            // Gregorian mode needs no conversion: today's fields from CalendarHelper(null, 3) go
            // straight into the pickers.
            this.yearPicker?.value = today.year
            this.dayPicker?.value = today.day
            this.monthPicker?.value = today.month
            this.isHijri = false
        }
    }

    /**
     * Highlights the active calendar's tab with the selected background and accent colour, greys
     * the other tab, and sets choiceFour to the active calendar's name; it does nothing without a
     * context.
     */
    fun updateToggleStyle(isHijri: Boolean) {
        val ctx = this.context
        if (ctx != null) {
            val accentColor = ContextCompat.getColor(ctx, R.color.colorAccent)
            val greyColor = ContextCompat.getColor(ctx, R.color.colorGrey)
            val transparent = R.drawable.date_tab_transparent
            val firstBinding = this.binding
            if (firstBinding != null) {
                val d = firstBinding.choiceTwo as TextView
                // choiceTwo is styled as the Hijri tab, and choiceOne below as the Gregorian tab.
                d.setBackgroundResource(if (isHijri) R.drawable.date_tab_selected else R.drawable.date_tab_transparent)
                d.setTextColor(if (isHijri) accentColor else greyColor)
            }
            val secondBinding = this.binding
            if (secondBinding != null) {
                val c = secondBinding.choiceOne as TextView
                c.setBackgroundResource(if (!isHijri) R.drawable.date_tab_selected else transparent)
                c.setTextColor(if (isHijri) greyColor else accentColor)
            }
            val thirdBinding = this.binding
            if (thirdBinding != null) {
                (thirdBinding.choiceFour as TextView).setText(if (isHijri) R.string.hijri else R.string.gregorian)
            }
        }
    }

    /**
     * Inflates with an inflater taken from the fragment's context rather than the one passed in,
     * without attaching to the container, then confirms each required child exists before building
     * ChoiceBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(this.context).inflate(R.layout.fragment_date_converter, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.reset
        // Each step first records the next id it will check, so when a lookup fails, missingId
        // names that view; the nesting stops at the first missing one.
        val reset = ViewBindings.findChildViewById<TextView>(view, R.id.reset)
        if (reset != null) {
            missingId = R.id.reset2
            val reset2 = ViewBindings.findChildViewById<TextView>(view, R.id.reset2)
            if (reset2 != null) {
                missingId = R.id.date_picker_view_0125
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.date_picker_view_0125) != null) {
                    missingId = R.id.date_picker_view_02db
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.date_picker_view_02db) != null) {
                        missingId = R.id.date_picker_view_02f4
                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.date_picker_view_02f4) != null) {
                            missingId = R.id.date_picker_view_02f5
                            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.date_picker_view_02f5) != null) {
                                missingId = R.id.date_picker_view_0377
                                // The picker, summary and container ids checked here are the ones
                                // onViewCreated later casts after findViewById, so passing this
                                // chain keeps those casts from meeting a missing view.
                                if (ViewBindings.findChildViewById<NumberPicker>(view, R.id.date_picker_view_0377) != null) {
                                    missingId = R.id.date_picker_view_0378
                                    if (ViewBindings.findChildViewById<NumberPicker>(view, R.id.date_picker_view_0378) != null) {
                                        missingId = R.id.date_picker_view_0379
                                        if (ViewBindings.findChildViewById<NumberPicker>(view, R.id.date_picker_view_0379) != null) {
                                            missingId = R.id.date_picker_view_0429
                                            if (ViewBindings.findChildViewById<View>(view, R.id.date_picker_view_0429) != null) {
                                                missingId = R.id.date_picker_view_04a3
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.date_picker_view_04a3) != null) {
                                                    missingId = R.id.date_picker_view_04a4
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.date_picker_view_04a4) != null) {
                                                        missingId = R.id.actual15
                                                        val actual15 = ViewBindings.findChildViewById<TextView>(view, R.id.actual15)
                                                        if (actual15 != null) {
                                                            missingId = R.id.actual16
                                                            val actual16 = ViewBindings.findChildViewById<TextView>(view, R.id.actual16)
                                                            if (actual16 != null) {
                                                                // The root must be a ConstraintLayout; ChoiceBinding
                                                                // receives it together with the four found text
                                                                // views.
                                                                val root = view as ConstraintLayout
                                                                this.binding = ChoiceBinding(root, reset, reset2, actual15, actual16, 3)
                                                                return root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the full resource name of the
        // first missing id, for example reset2 when reset exists but reset2 does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The month names must be loaded before configurePickers(true), which hands hijriMonthNames to
     * the month picker, so the fragment opens in Hijri mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ctx = this.context
        if (ctx != null) {
            this.gregorianMonthNames = arrayOf(this.getString(R.string.gregorian_month_1), this.getString(R.string.gregorian_month_2), this.getString(R.string.gregorian_month_3), this.getString(R.string.gregorian_month_4), this.getString(R.string.gregorian_month_5), this.getString(R.string.gregorian_month_6), this.getString(R.string.gregorian_month_7), this.getString(R.string.gregorian_month_8), this.getString(R.string.gregorian_month_9), this.getString(R.string.gregorian_month_10), this.getString(R.string.gregorian_month_11), this.getString(R.string.gregorian_month_12))
            this.hijriMonthNames = arrayOf(this.getString(R.string.hijri_month_1), this.getString(R.string.hijri_month_2), this.getString(R.string.hijri_month_3), this.getString(R.string.hijri_month_4), this.getString(R.string.hijri_month_5), this.getString(R.string.hijri_month_6), this.getString(R.string.hijri_month_7), this.getString(R.string.hijri_month_8), this.getString(R.string.hijri_month_9), this.getString(R.string.hijri_month_10), this.getString(R.string.hijri_month_11), this.getString(R.string.hijri_month_12))
        }
        // The day picker is id 0377 and the month picker 0378, not the reverse.
        this.summaryView = view.findViewById<View>(R.id.date_picker_view_04a3) as TextView
        this.monthPicker = view.findViewById<View>(R.id.date_picker_view_0378) as NumberPicker
        this.dayPicker = view.findViewById<View>(R.id.date_picker_view_0377) as NumberPicker
        this.yearPicker = view.findViewById<View>(R.id.date_picker_view_0379) as NumberPicker
        this.configurePickers(true)
        // The Hijri tab choiceTwo gets listener code 0, the Gregorian tab choiceOne gets code 1
        // and the 0125 container gets code 2; the container's non-null assertion holds because
        // onCreateView already checked that id.
        this.binding?.let { binding -> binding.choiceTwo.setOnClickListener(DatePickerClickListener(this, 0)) }
        this.binding?.let { binding -> binding.choiceOne.setOnClickListener(DatePickerClickListener(this, 1)) }
        view.findViewById<View>(R.id.date_picker_view_0125)!!.setOnClickListener(DatePickerClickListener(this, 2))
    }
}

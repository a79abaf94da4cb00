package app.compass.ui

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

    var binding: ChoiceBinding? = null
    var summaryView: TextView? = null

    var monthPicker: NumberPicker? = null
    var dayPicker: NumberPicker? = null
    var yearPicker: NumberPicker? = null
    /**
     * Filled in onViewCreated with 12 names each, matching the month range 0..11. Both stay null
     * if there was no context then.
     */
    var gregorianMonthNames: Array<String>? = null
    var hijriMonthNames: Array<String>? = null
    /**
     * Which calendar the pickers hold. configurePickers sets it and updateSummary reads it.
     */
    var isHijri = false
    var initialized = false

    /**
     * Converts the three picker values to the other calendar and shows the result in summaryView.
     * choiceThree repeats the raw picker values. Any exception replaces the summary with a
     * fallback string.
     */
    fun updateSummary() {
        try {
            // Set before the context check, so it is true even when nothing was drawn.
            initialized = true
            // Detached from its context: the requireContext calls below would throw.
            if (this.context == null) {
                return
            }
            if (isHijri) {
                val picked = CalendarHelper()
                picked.setDate(this.yearPicker!!.value, this.monthPicker!!.value, this.dayPicker!!.value)
                val offset = (lazyCalendar.value as SettingsViewModel).dataRepo.getHijriAdjustment()
                val converted = CalendarHelper(null, 3)
                converted.setTimeInMillis(picked.calendar.timeInMillis)
                // The adjustment runs the opposite way in each branch: minus here, plus in the
                // other branch and in configurePickers. So the CalendarHelper() date is always
                // offset ahead of the CalendarHelper(null, 3) date for the same instant. Flipping
                // one sign breaks the round trip.
                converted.add(5, -offset)
                val dayText = e_2.f(this.requireContext(), converted.day.toString())
                val monthText = d_2.q(this.requireContext(), converted.month)
                this.summaryView!!.text = dayText + " " + monthText + " " + e_2.f(this.requireContext(), "" + converted.year)
                val colorContext = this.context
                if (colorContext != null) {
                    this.summaryView!!.setTextColor(ContextCompat.getColor(colorContext, 2131100891))
                }
                val currentBinding = this.binding
                if (currentBinding != null) {
                    val dateView = currentBinding.choiceThree as TextView
                    val day = this.dayPicker!!.value
                    // choiceThree uses the other month-name helper than the summary (v here, q
                    // there). The two swap in the other branch.
                    val monthName = d_2.v(this.requireContext(), this.monthPicker!!.value)
                    dateView.text = day.toString() + " " + monthName + " " + this.yearPicker!!.value
                }
                return
            }
            val picked = CalendarHelper(null, 3)
            picked.setDate(this.yearPicker!!.value, this.monthPicker!!.value, this.dayPicker!!.value)
            val offset = (lazyCalendar.value as SettingsViewModel).dataRepo.getHijriAdjustment()
            val converted = CalendarHelper()
            converted.setTimeInMillis(picked.calendar.timeInMillis)
            // Same adjustment as configurePickers(true), the reverse of the Hijri branch.
            converted.add(5, offset)
            val dayText = e_2.f(this.requireContext(), "" + converted.day)
            val monthText = d_2.v(this.requireContext(), converted.month)
            this.summaryView!!.text = e_2.f(this.requireContext(), dayText + " " + monthText + " " + e_2.f(this.requireContext(), "" + converted.year))
            val colorContext = this.context
            if (colorContext != null) {
                this.summaryView!!.setTextColor(ContextCompat.getColor(colorContext, 2131100891))
            }
            val currentBinding = this.binding
            if (currentBinding != null) {
                val dateView = currentBinding.choiceThree as TextView
                val day = this.dayPicker!!.value
                val monthName = d_2.q(this.requireContext(), this.monthPicker!!.value)
                dateView.text = day.toString() + " " + monthName + " " + this.yearPicker!!.value
            }
        } catch (e: Exception) {
            // If summaryView was never assigned, this line throws too.
            e.printStackTrace()
            this.summaryView!!.text = this.requireContext().getString(2131952005)
        }
    }

    /**
     * Resets the ranges and moves the pickers to today. It does not refresh the summary, so call
     * updateSummary afterwards if needed.
     */
    fun configurePickers(isHijri: Boolean) {
        if (isHijri) {
            // The month picker shows names from this array, so it must hold at least 12 entries
            // for the span 0..11.
            this.monthPicker?.displayedValues = hijriMonthNames
            this.monthPicker?.minValue = 0
            this.monthPicker?.maxValue = 11
            // Fixed per calendar, not per month. For example, 31 can be picked together with any
            // month.
            this.dayPicker?.maxValue = 30
            this.dayPicker?.minValue = 1
            this.yearPicker?.maxValue = 3000
            this.yearPicker?.minValue = 0
            val today = CalendarHelper(null, 3)
            today.setTimeInMillis(System.currentTimeMillis())
            // Today's instant moved forward by offset. The Hijri branch of updateSummary subtracts
            // it again, so the summary shows today's CalendarHelper(null, 3) date.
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
            // The Gregorian start needs no adjustment.
            val today = CalendarHelper(null, 3)
            today.setTimeInMillis(System.currentTimeMillis())
            this.yearPicker?.value = today.year
            this.dayPicker?.value = today.day
            this.monthPicker?.value = today.month
            this.isHijri = false
        }
    }

    /**
     * Only one of choiceOne and choiceTwo gets background 2131231116: choiceTwo in Hijri mode,
     * choiceOne otherwise. choiceFour's label follows the same flag.
     */
    fun updateToggleStyle(isHijri: Boolean) {
        val ctx = this.context
        if (ctx != null) {
            val accentColor = ContextCompat.getColor(ctx, 2131099778)
            val greyColor = ContextCompat.getColor(ctx, 2131099781)
            val transparent = 2131231118
            val firstBinding = this.binding
            if (firstBinding != null) {
                val d = firstBinding.choiceTwo as TextView
                d.setBackgroundResource(if (isHijri) 2131231116 else 2131231118)
                d.setTextColor(if (isHijri) accentColor else greyColor)
            }
            val secondBinding = this.binding
            if (secondBinding != null) {
                val c = secondBinding.choiceOne as TextView
                c.setBackgroundResource(if (!isHijri) 2131231116 else transparent)
                c.setTextColor(if (isHijri) greyColor else accentColor)
            }
            val thirdBinding = this.binding
            if (thirdBinding != null) {
                (thirdBinding.choiceFour as TextView).setText(if (isHijri) 2131951979 else 2131951967)
            }
        }
    }

    /**
     * Checks required children in a fixed order and throws naming the first one missing. Only four
     * of them go into ChoiceBinding; the rest are just checked. The root must be a
     * ConstraintLayout or the cast fails.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(this.context).inflate(2131558513, container, false)
        // Id of the first required child view that could not be found
        var missingId = 2131362026
        val reset = ViewBindings.findChildViewById<TextView>(view, 2131362026)
        if (reset != null) {
            missingId = 2131362036
            val reset2 = ViewBindings.findChildViewById<TextView>(view, 2131362036)
            if (reset2 != null) {
                missingId = 2131362085
                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362085) != null) {
                    missingId = 2131362523
                    if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362523) != null) {
                        missingId = 2131362548
                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362548) != null) {
                            missingId = 2131362549
                            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362549) != null) {
                                missingId = 2131362679
                                if (ViewBindings.findChildViewById<NumberPicker>(view, 2131362679) != null) {
                                    missingId = 2131362680
                                    if (ViewBindings.findChildViewById<NumberPicker>(view, 2131362680) != null) {
                                        missingId = 2131362681
                                        if (ViewBindings.findChildViewById<NumberPicker>(view, 2131362681) != null) {
                                            missingId = 2131362857
                                            if (ViewBindings.findChildViewById<View>(view, 2131362857) != null) {
                                                missingId = 2131362979
                                                if (ViewBindings.findChildViewById<TextView>(view, 2131362979) != null) {
                                                    missingId = 2131362980
                                                    if (ViewBindings.findChildViewById<TextView>(view, 2131362980) != null) {
                                                        missingId = 2131363005
                                                        val actual15 = ViewBindings.findChildViewById<TextView>(view, 2131363005)
                                                        if (actual15 != null) {
                                                            missingId = 2131363199
                                                            val actual16 = ViewBindings.findChildViewById<TextView>(view, 2131363199)
                                                            if (actual16 != null) {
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Order matters. The names must load before configurePickers, or the months show as numbers.
     * The pickers must be assigned first, or the ?. calls skip silently. The fragment opens in
     * Hijri mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ctx = this.context
        if (ctx != null) {
            this.gregorianMonthNames = arrayOf(this.getString(2131952162), this.getString(2131952164), this.getString(2131952166), this.getString(2131952168), this.getString(2131952170), this.getString(2131952172), this.getString(2131952174), this.getString(2131952176), this.getString(2131952178), this.getString(2131952157), this.getString(2131952159), this.getString(2131952161))
            this.hijriMonthNames = arrayOf(this.getString(2131952155), this.getString(2131952163), this.getString(2131952165), this.getString(2131952167), this.getString(2131952169), this.getString(2131952171), this.getString(2131952173), this.getString(2131952175), this.getString(2131952177), this.getString(2131952156), this.getString(2131952158), this.getString(2131952160))
        }
        this.summaryView = view.findViewById<View>(2131362979) as TextView
        this.monthPicker = view.findViewById<View>(2131362680) as NumberPicker
        this.dayPicker = view.findViewById<View>(2131362679) as NumberPicker
        this.yearPicker = view.findViewById<View>(2131362681) as NumberPicker
        this.configurePickers(true)
        this.binding?.let { binding -> binding.choiceTwo.setOnClickListener(DatePickerClickListener(this, 0)) }
        this.binding?.let { binding -> binding.choiceOne.setOnClickListener(DatePickerClickListener(this, 1)) }
        // This id is one of those checked in onCreateView.
        view.findViewById<View>(2131362085)!!.setOnClickListener(DatePickerClickListener(this, 2))
    }
}

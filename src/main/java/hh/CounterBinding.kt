package hh

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import qibla.compass.finddirection.hijricalendar.R

/**
 * The per-prayer alert screen's view binding (layout activity_counter_activtiy), with the names its
 * callers use: the alarm switch and the two time rows it swaps, the five sound options
 * (radioTwo mute, radioThree vibrate, radioFour beep, radioFive azan, radioSix full azan), and the
 * azan lists: l and r for the downloaded ones, d for the ones still online.
 */
class CounterBinding(
    private val rootLayout: ConstraintLayout,
    val ivBack: ImageView,
    val tvTitle: TextView,
    val alarmSwitch: SwitchCompat,
    val checkedView: View,
    val uncheckedView: View,
    val tvAlarmTime: TextView,
    val prayerTimeText: TextView,
    val radioTwo: CheckBox,
    val radioThree: CheckBox,
    val radioFour: CheckBox,
    val radioFive: CheckBox,
    val radioSix: CheckBox,
    val l: View,
    val r: RecyclerView,
    val d: RecyclerView
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootLayout

    companion object {
        fun inflate(inflater: LayoutInflater): CounterBinding =
            bind(inflater.inflate(R.layout.activity_counter_activtiy, null, false))

        /** The first missing view throws a NullPointerException that names its resource. */
        fun bind(view: View): CounterBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return CounterBinding(
                view as ConstraintLayout, find(R.id.iv_back), find(R.id.tv_title), find(R.id.alarm_switch),
                find(R.id.checked_view), find(R.id.unchecked_view), find(R.id.tv_alarm_time),
                find(R.id.prayer_time_text), find(R.id.radio_two), find(R.id.radio_three), find(R.id.radio_four),
                find(R.id.radio_five), find(R.id.radio_six), find(R.id.l), find(R.id.r), find(R.id.d)
            )
        }
    }
}

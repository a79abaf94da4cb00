package qibla.compass.finddirection.hijricalendar.prayerpkg

import a0.SkipChecker
import android.content.Context
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import dh.PlaybackCompletionListener
import e.BaseActivity
import e.DialogParams
import e6.ViewLookup
import hh.CounterBinding
import ib.PrefsStore
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import k7.NotifySwitchListener
import l7.DialogHelper
import lh.ActionClickListener
import lh.CheckedChangeListener
import lh.PrayerTimesProvider
import lh.ToggleClickListener
import qibla.compass.finddirection.hijricalendar.R
import vh.Logger
import w7.PickerListener
import z8.StringFormatter

class CounterActivtiy : BaseActivity() {

    /**
     * Each holds a stored "H:mm" value for one prayer, or whatever PrefsStore returns for an
     * absent key.
     */
    var fajrAlarm: String? = null
    var dhuhrAlarm: String? = null
    var asrAlarm: String? = null
    var maghribAlarm: String? = null
    var ishaAlarm: String? = null
    var sunriseAlarm: String? = null

    var prayerName: String? = null
    /**
     * Stays -1 until onCreate reads the intent.
     */
    var counterIndex = -1

    var timeText: String? = null
    lateinit var binding: CounterBinding

    //  Modes
    var fajrMode = 0
    var sunriseMode = 0
    var dhuhrMode = 0
    var asrMode = 0
    var maghribMode = 0

    // Devices
    val deviceBrand = "xiaomi"
    var isSoundEnabled = false
    var isVibrateEnabled = false

    var mediaPlayer: MediaPlayer? = null

    val tinyDb by lazy(LazyThreadSafetyMode.NONE) {
        PrefsStore(this)
    }
    var timeHourFormat = 1

    fun formatTo12Hour(hour: Int, minute: Int): String {
        // Hours past 12 wrap: 15 gives 3 and 12 stays 12. The period switches to PM from 12 on, so
        // 15:05 becomes "3:05 PM".
        val displayHour = if (hour > 12) hour % 12 else hour
        // Pads single-digit minutes, so 7 becomes "07".
        val citme = if (minute < 10) "0$minute" else minute
        val period = if (hour >= 12) "PM" else "AM"
        return "$displayHour:$citme $period"
    }

    /**
     * Shows the checkbox dialog unless it should be skipped.
     */
    fun showSkipDialog() {
        // When SkipChecker says so, no dialog is built at all.
        if (SkipChecker(this).shouldSkip()) {
            return
        }
        val helper = DialogHelper(this)
        val inflater: LayoutInflater = layoutInflater
        val view: View? = inflater.inflate(R.layout.checkbox, null)
        (helper.params as DialogParams).view = view
        // The dialog is created first because the exit button's listener below dismisses it.
        var dialog = helper.create()
        val chkBox: CheckBox? = view?.findViewById(R.id.chkbox)
        val btn_exit: AppCompatTextView? = view?.findViewById(R.id.btn_exit)
        btn_exit?.setOnClickListener {
            if (chkBox?.isChecked == true) {
                // The skip choice is saved only if the box is ticked when exit is pressed.
                // Dismissing any other way saves nothing.
                tinyDb.putString("skipMessage", "checked")
            }
            dialog.dismiss()
        }
        // Once "checked" is stored, the dialog is built but never shown.
        if (!tinyDb.getString("skipMessage").equals("checked")) {
            dialog.show()
        }
    }

    fun saveAlarmTime(alarmValue: String) {
        // A prayerName outside these six writes nothing, but the result is still set to OK below.
        when (prayerName) {
            "fajar" -> {
                tinyDb.putString("fajaralarm", alarmValue)
            }
            "sunrise" -> {
                tinyDb.putString("sunrisealarm", alarmValue)
            }
            "dhuhr" -> {
                tinyDb.putString("dhuhralarm", alarmValue)
            }
            "asr" -> {
                tinyDb.putString("asralarm", alarmValue)
            }
            "maghrib" -> {
                tinyDb.putString("maghribalarm", alarmValue)
            }
            "isha" -> {
                tinyDb.putString("ishaalarm", alarmValue)
            }
        }
        // RESULT_OK is set on every save, including an empty value. countyes is set only for a
        // non-empty value and is never cleared here.
        setResult(RESULT_OK)
        if (alarmValue != "") {
            tinyDb.putBoolean("countyes", true)
        }
    }

    /**
     * Expects "H:mm" with numeric parts. Null, empty or colonless input leaves the display and
     * switch unchanged, and a non-numeric part makes toInt throw. "5:7" shows as "(05:07)" in
     * 24-hour mode.
     */
    fun showFormattedTime(time: String?) {
        if (time.isNullOrEmpty()) return
        if (!time.contains(":")) return
        binding.switchNotify.isChecked = true
        val parts = time.split(":")
        val hour = parts[0].toInt()
        val minute = parts[1].toInt()
        val hourStr = String.format("%02d", hour)
        val minuteStr = String.format("%02d", minute)
        val clockFormat = "$hourStr:$minuteStr"
        // 1 selects the 24-hour display
        val value: String = if (timeHourFormat == 1) {
            clockFormat
        } else {
            formatTo12Hour(hour, minute)
        }
        binding.txtDefaultTime.text = "($value)"
    }

    /**
     * Counter indices 0..5 map to the keys for fajr, sunrise, dhuhr, asr, maghrib and isha, the
     * same order onCreate reads them. Any other index stores nothing.
     */
    fun saveAlarmMode(counter: Int, namz: Int) {
        val key = when(counter) {
            0 -> "f1"
            1 -> "s1"
            2 -> "d1"
            3 -> "a1"
            4 -> "m1"
            5 -> "i1"
            else -> return
        }
        tinyDb.putInt(key, namz)
    }

    fun openTimePicker() {
        val item = 0
        val prayerTimes = PrayerTimesProvider.current
        val eftr: String
        if (prayerTimes == null) {
            Logger.log()
            eftr = ""
        } else {
            val prays = prayerTimes.calendars
            // The index must fall inside the calendars list before it is read.
            eftr = if (counterIndex >= 0 && prays != null && counterIndex < prays.size) {
                val calendartime: GregorianCalendar = prays[counterIndex]
                val myFormat = "HH:mm"
                val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
                sdf.format(calendartime.time)
            } else {
                Logger.log()
                null!!
            }
        }
        // With no prayer times, eftr is empty and splits to one part, so the picker opens at 0:00.
        // "05:12" gives (5, 12). item is 0 and serves as both the hour index and the fallback.
        val (hours, minits) = eftr.split(":").let {
            if (it.size > 1) Pair(it[item].toInt(), it[1].toInt()) else Pair(item, item)
        }
        // The picker always uses a 12-hour clock, whatever timeHourFormat is.
        val materialTimePicker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setHour(hours)
            .setMinute(minits)
            .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
            .setPositiveButtonText(getString(R.string.save))
            .setTitleText(R.string.settime)
            .setTheme(R.style.MyTimePickerTheme)
            .build()
        materialTimePicker.addOnPositiveButtonClickListener(PickerListener(materialTimePicker, 8, this))
        materialTimePicker.show(supportFragmentManager, "materialTimePickerBuilder")
    }

    /**
     * Stop, reset, then release, and finally clear the field so a second call does nothing.
     * onPause, onDestroy and playSound all rely on this.
     */
    fun releasePlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun playSound(resId: Int) {
        // The previous player is released first, so at most one MediaPlayer exists at a time.
        releasePlayer()
        // MediaPlayer.create returns null when the resource cannot be prepared. The safe calls
        // below then skip listener and start.
        mediaPlayer = MediaPlayer.create(this, resId)
        mediaPlayer?.setOnCompletionListener(PlaybackCompletionListener(this, 1))
        mediaPlayer?.start()
    }

    override fun attachBaseContext(newBase: Context?) {
        // A fresh Configuration, so only the locale is set on the wrapped context.
        val conf = Configuration()
        // The saved language tag overrides the device language, which is the fallback when nothing
        // is stored.
        val savedLanguage = tinyDb.getString(
            "Locale.Helper.Selected.Language",
            Locale.getDefault().language
        )
        conf.setLocale(Locale.forLanguageTag(savedLanguage))
        super.attachBaseContext(newBase?.createConfigurationContext(conf))
    }

    /**
     * Sound stops as soon as the screen loses focus, not only on destroy.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_counter_activtiy, null, false)
        val layout = view as ConstraintLayout
        // missingId is set before each lookup, so if the loop breaks, the exception below names
        // the first view that was absent.
        var missingId = R.id.btn_calc_mthd
        var viewBinding: CounterBinding? = null
        // Every required child view must be present in the inflated layout
        bind@ do {
            if (ViewLookup.findChildViewById<ConstraintLayout>(view, missingId) == null) break@bind
            missingId = R.id.btn_notifyat
            val btnNotifyat = ViewLookup.findChildViewById<ImageView>(view, missingId) ?: break@bind
            missingId = R.id.btn_notifyat_left
            val btnNotifyatLeft = ViewLookup.findChildViewById<ImageView>(view, missingId) ?: break@bind
            missingId = R.id.cb_azan
            if (ViewLookup.findChildViewById<CheckBox>(view, missingId) == null) break@bind
            missingId = R.id.cb_beep
            if (ViewLookup.findChildViewById<CheckBox>(view, missingId) == null) break@bind
            missingId = R.id.cb_fullazan
            if (ViewLookup.findChildViewById<CheckBox>(view, missingId) == null) break@bind
            missingId = R.id.cb_mute
            if (ViewLookup.findChildViewById<CheckBox>(view, missingId) == null) break@bind
            missingId = R.id.cb_vib
            if (ViewLookup.findChildViewById<CheckBox>(view, missingId) == null) break@bind
            missingId = R.id.cl_azan
            if (ViewLookup.findChildViewById<ConstraintLayout>(view, missingId) == null) break@bind
            missingId = R.id.cl_azan_full
            if (ViewLookup.findChildViewById<ConstraintLayout>(view, missingId) == null) break@bind
            missingId = R.id.cl_beep
            if (ViewLookup.findChildViewById<ConstraintLayout>(view, missingId) == null) break@bind
            missingId = R.id.cl_mute
            if (ViewLookup.findChildViewById<ConstraintLayout>(view, missingId) == null) break@bind
            missingId = R.id.cl_vib
            if (ViewLookup.findChildViewById<ConstraintLayout>(view, missingId) == null) break@bind
            missingId = R.id.counter_azan_options_group
            if (ViewLookup.findChildViewById<Group>(view, missingId) == null) break@bind
            missingId = R.id.iv_azan
            if (ViewLookup.findChildViewById<AppCompatImageView>(view, missingId) == null) break@bind
            missingId = R.id.iv_beep
            if (ViewLookup.findChildViewById<AppCompatImageView>(view, missingId) == null) break@bind
            missingId = R.id.iv_collapse
            val ivCollapse = ViewLookup.findChildViewById<AppCompatImageView>(view, missingId) ?: break@bind
            missingId = R.id.iv_fullazan
            if (ViewLookup.findChildViewById<AppCompatImageView>(view, missingId) == null) break@bind
            missingId = R.id.iv_mute
            if (ViewLookup.findChildViewById<AppCompatImageView>(view, missingId) == null) break@bind
            missingId = R.id.iv_vib
            if (ViewLookup.findChildViewById<AppCompatImageView>(view, missingId) == null) break@bind
            missingId = R.id.ll_top_view
            if (ViewLookup.findChildViewById<LinearLayoutCompat>(view, missingId) == null) break@bind
            missingId = R.id.scroll_counter
            if (ViewLookup.findChildViewById<ScrollView>(view, missingId) == null) break@bind
            missingId = R.id.switch_notify
            val switchNotify = ViewLookup.findChildViewById<SwitchCompat>(view, missingId) ?: break@bind
            missingId = R.id.textView4
            if (ViewLookup.findChildViewById<TextView>(view, missingId) == null) break@bind
            missingId = R.id.tv_azan
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) == null) break@bind
            missingId = R.id.tv_azanfull
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) == null) break@bind
            missingId = R.id.tv_beep
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) == null) break@bind
            missingId = R.id.tv_head
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) == null) break@bind
            missingId = R.id.tv_mute
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) == null) break@bind
            missingId = R.id.tv_title
            val tvTitle = ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) ?: break@bind
            missingId = R.id.tv_vib
            if (ViewLookup.findChildViewById<AppCompatTextView>(view, missingId) == null) break@bind
            missingId = R.id.txt_default_time
            val txtDefaultTime = ViewLookup.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = R.id.txt_sub_notify
            if (ViewLookup.findChildViewById<TextView>(view, missingId) == null) break@bind
            missingId = R.id.v1
            if (ViewLookup.findChildViewById<View>(view, missingId) == null) break@bind
            missingId = R.id.v2
            if (ViewLookup.findChildViewById<View>(view, missingId) == null) break@bind
            missingId = R.id.v3
            if (ViewLookup.findChildViewById<View>(view, missingId) == null) break@bind
            missingId = R.id.v4
            if (ViewLookup.findChildViewById<View>(view, missingId) == null) break@bind
            // Reached only when every lookup succeeded. Only these seven views are kept in the
            // binding; the rest are checked here and fetched again with findViewById further down.
            viewBinding = CounterBinding(
                layout, btnNotifyat, btnNotifyatLeft, ivCollapse,
                switchNotify, tvTitle, txtDefaultTime
            )
        } while (false)
        // viewBinding stays null after any break, so a layout lacking one required id fails here
        // instead of later.
        binding = viewBinding ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        setContentView(binding.root)

        // A stored "1" selects 24-hour display, and anything else numeric selects 12-hour. The
        // default "2" means 12-hour. This replaces the field's initial 1.
        timeHourFormat = tinyDb.getString("time_hour_f", "2")!!.toInt()
        // Keys use "fajar" as spelled; the same spelling must match here, in saveAlarmTime and in
        // the title branch.
        prayerName = intent.getStringExtra("namaz")
        // A missing extra defaults to 0, the fajr slot. counterIndex is -1 only before this line
        // runs.
        counterIndex = intent.getIntExtra("counter", 0)
        timeText = intent.getStringExtra("time")
        // Shows the time extra as passed. The prayer branch below overwrites it when a stored
        // alarm holds a colon.
        binding.txtDefaultTime.text = "($timeText)"
        fajrAlarm = tinyDb.getString("fajaralarm")
        dhuhrAlarm = tinyDb.getString("dhuhralarm")
        asrAlarm = tinyDb.getString("asralarm")
        maghribAlarm = tinyDb.getString("maghribalarm")
        ishaAlarm = tinyDb.getString("ishaalarm")
        sunriseAlarm = tinyDb.getString("sunrisealarm")

        binding.ivCollapse.setOnClickListener(ActionClickListener(this, 0))
        val muteCb = findViewById<CheckBox>(R.id.cb_mute)
        val vibCb = findViewById<CheckBox>(R.id.cb_vib)
        val beepCb = findViewById<CheckBox>(R.id.cb_beep)
        val azanCb = findViewById<CheckBox>(R.id.cb_azan)
        val fullAzanCb = findViewById<CheckBox>(R.id.cb_fullazan)
        fajrMode = tinyDb.getInt("f1", 0)
        sunriseMode = tinyDb.getInt("s1", 0)
        dhuhrMode = tinyDb.getInt("d1", 0)
        asrMode = tinyDb.getInt("a1", 0)
        maghribMode = tinyDb.getInt("m1", 0)
        val ishaMode = tinyDb.getInt("i1", 0)
        // Modes: 0 mute, 1 azan, 2 vibrate, 3 beep, 4 full azan
        when (counterIndex) {
            0 -> {
                when (fajrMode) {
                    0 -> {
                        muteCb.isChecked = true
                    }
                    1 -> {
                        azanCb.isChecked = true
                    }
                    2 -> {
                        vibCb.isChecked = true
                    }
                    3 -> {
                        beepCb.isChecked = true
                    }
                    4 -> {
                        fullAzanCb.isChecked = true
                    }
                }
            }
            1 -> {
                // Sunrise hides the azan options group and restores only modes 0, 2 and 3. Any
                // other stored value, here or for the prayers, leaves every box unchecked.
                findViewById<Group>(R.id.counter_azan_options_group).visibility = View.GONE
                when (sunriseMode) {
                    0 -> {
                        muteCb.isChecked = true
                    }
                    2 -> {
                        vibCb.isChecked = true
                    }
                    3 -> {
                        beepCb.isChecked = true
                    }
                }
            }
            2 -> {
                when (dhuhrMode) {
                    0 -> {
                        muteCb.isChecked = true
                    }
                    1 -> {
                        azanCb.isChecked = true
                    }
                    2 -> {
                        vibCb.isChecked = true
                    }
                    3 -> {
                        beepCb.isChecked = true
                    }
                    4 -> {
                        fullAzanCb.isChecked = true
                    }
                }
            }
            3 -> {
                when (asrMode) {
                    0 -> {
                        muteCb.isChecked = true
                    }
                    1 -> {
                        azanCb.isChecked = true
                    }
                    2 -> {
                        vibCb.isChecked = true
                    }
                    3 -> {
                        beepCb.isChecked = true
                    }
                    4 -> {
                        fullAzanCb.isChecked = true
                    }
                }
            }
            4 -> {
                when (maghribMode) {
                    0 -> {
                        muteCb.isChecked = true
                    }
                    1 -> {
                        azanCb.isChecked = true
                    }
                    2 -> {
                        vibCb.isChecked = true
                    }
                    3 -> {
                        beepCb.isChecked = true
                    }
                    4 -> {
                        fullAzanCb.isChecked = true
                    }
                }
            }
            5 -> {
                when (ishaMode) {
                    0 -> {
                        muteCb.isChecked = true
                    }
                    1 -> {
                        azanCb.isChecked = true
                    }
                    2 -> {
                        vibCb.isChecked = true
                    }
                    3 -> {
                        beepCb.isChecked = true
                    }
                    4 -> {
                        fullAzanCb.isChecked = true
                    }
                }
            }
        }
        // The last argument orders the boxes mute, vibrate, beep, azan, full azan. This is not the
        // stored mode order (0 mute, 1 azan, 2 vibrate, 3 beep, 4 full azan), so the two
        // numberings are not interchangeable.
        muteCb.setOnClickListener(ToggleClickListener(muteCb, this, 0))
        vibCb.setOnClickListener(ToggleClickListener(vibCb, this, 1))
        beepCb.setOnClickListener(ToggleClickListener(beepCb, this, 2))
        azanCb.setOnClickListener(ToggleClickListener(azanCb, this, 3))
        fullAzanCb.setOnClickListener(ToggleClickListener(fullAzanCb, this, 4))

        // Each checkbox's change listener gets the other four boxes. These are attached after the
        // saved mode was restored above, so that restore does not fire them.
        muteCb.setOnCheckedChangeListener(CheckedChangeListener(vibCb, beepCb, azanCb, fullAzanCb, this, 0))
        vibCb.setOnCheckedChangeListener(CheckedChangeListener(muteCb, beepCb, azanCb, fullAzanCb, this, 1))
        beepCb.setOnCheckedChangeListener(CheckedChangeListener(muteCb, vibCb, azanCb, fullAzanCb, this, 2))
        azanCb.setOnCheckedChangeListener(CheckedChangeListener(muteCb, beepCb, vibCb, fullAzanCb, this, 3))
        fullAzanCb.setOnCheckedChangeListener(CheckedChangeListener(muteCb, beepCb, vibCb, azanCb, this, 4))

        binding.btnNotifyat.setOnClickListener(ActionClickListener(this, 1))
        binding.btnNotifyatLeft.setOnClickListener(ActionClickListener(this, 2))
        binding.switchNotify.setOnCheckedChangeListener(NotifySwitchListener(this, 1))

        // The switch listener is already attached, so the isChecked = true set inside
        // showFormattedTime triggers NotifySwitchListener when a stored alarm time is found.
        when (prayerName) {
            "fajar" -> {
                showFormattedTime(fajrAlarm)
                binding.tvTitle.text = getString(R.string.fajr) + " " + StringFormatter.format(getString(R.string.prayer))
            }
            "sunrise" -> {
                showFormattedTime(sunriseAlarm)
                // Sunrise is not a prayer, so its title gets no prayer suffix.
                binding.tvTitle.text = getString(R.string.sunrise) + " "
            }
            "dhuhr" -> {
                showFormattedTime(dhuhrAlarm)
                binding.tvTitle.text = getString(R.string.dhuhr) + " " + StringFormatter.format(getString(R.string.prayer))
            }
            "asr" -> {
                showFormattedTime(asrAlarm)
                binding.tvTitle.text = getString(R.string.asr) + " " + StringFormatter.format(getString(R.string.prayer))
            }
            "maghrib" -> {
                showFormattedTime(maghribAlarm)
                binding.tvTitle.text = getString(R.string.maghrib) + " " + StringFormatter.format(getString(R.string.prayer))
            }
            "isha" -> {
                showFormattedTime(ishaAlarm)
                binding.tvTitle.text = getString(R.string.isha) + " " + StringFormatter.format(getString(R.string.prayer))
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

package qibla.compass.finddirection.hijricalendar.presentation.prayerpkg

import adapters.ChoiceAdapter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.manager.AzanDownloadListener
import app.ads.manager.SwitchingClickListener
import app.callbacks.LambdaDispatcher
import app.location.CounterActivityOpener
import app.location.CounterOptionClickListener
import app.location.ExclusiveCheckListener
import app.location.PrayerAlarms
import app.remote.config.SettingsViewModel
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.FunctionObserver
import com.belrivio.firebase.utils.TinyDB
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import hh.CounterBinding
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localserver.LocalServerSettings
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.data.daos.AzanDao
import qibla.compass.finddirection.hijricalendar.data.entities.AzanModel
import widgets.CheckedChangeListener

class CounterActivtiy : BaseActivity(), AzanDownloadListener {

    /**
     * Each holds a stored "HH:mm" value for one prayer, or "" when none is stored.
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
    var prayerIndex = -1

    /** The prayer's time as the prayer table passed it. */
    var prayerTime: String? = null
    lateinit var binding: CounterBinding

    // Devices
    val ignoredBatteryOptimizationNotifications = "xiaomi"
    var isPlaying = false
    var isSkipChecked = false
    /** True while a downloaded azan's preview plays (see AzanSelectListener). */
    var isPreviewPlaying = false

    var mediaPlayer: MediaPlayer? = null

    val prefs: TinyDB by inject()
    val viewModel: SettingsViewModel by viewModel()
    var timeFormat = 1

    /** The azan rows seen so far, by azanId; the downloaded ones are listed in availableAdapter, the rest in downloadedAdapter. */
    val azanModels = LinkedHashMap<Int, AzanModel>()
    val availableAdapter by lazy(LazyThreadSafetyMode.NONE) { ChoiceAdapter(this) }
    val downloadedAdapter by lazy(LazyThreadSafetyMode.NONE) { ChoiceAdapter(this) }
    val optionHandler = OptionHandler()

    /** Told of every change to a sound option box. */
    inner class OptionHandler {
        /** A sound option replaces a downloaded azan as the choice shown. */
        fun onOptionChanged() {
            availableAdapter.clearSelection()
        }
    }

    /**
     * Shows the checkbox dialog unless "checked" is stored; its button opens the app's notification
     * settings (ClickHandler kind 3).
     */
    fun showSkipDialog() {
        val inflater: LayoutInflater = layoutInflater
        val view: View? = inflater.inflate(R.layout.checkbox, null)
        // The dialog is created first because the exit button's listener below dismisses it.
        var dialog = AlertDialog.Builder(this).setView(view).create()
        val chkBox: CheckBox? = view?.findViewById(R.id.chkbox)
        val btn_exit: AppCompatTextView? = view?.findViewById(R.id.btn_exit)
        if (chkBox != null) {
            btn_exit?.setOnClickListener(ClickHandler(this, chkBox, dialog, 3))
        }
        // Once "checked" is stored, the dialog is built but never shown.
        if (!prefs.getString("skipMessage").equals("checked")) {
            dialog.show()
        }
    }

    /** Saves the prayer's time override ("HH:mm", or "" for none) where PrayerAlarms reads it. */
    fun saveAlarmSound(alarmValue: String) {
        // A prayerName outside these six writes nothing, but the result is still set to OK below.
        if (prayerName in setOf("fajar", "sunrise", "dhuhr", "asr", "maghrib", "isha")) {
            prefs.putString(prayerName + "alarm", alarmValue)
        }
        // RESULT_OK is set on every save, including an empty value. countyes is set only for a
        // non-empty value and is never cleared here.
        setResult(RESULT_OK)
        if (alarmValue != "") {
            prefs.putBoolean("countyes", true)
        }
    }

    /**
     * Expects "H:mm" with numeric parts. Null, empty or colonless input leaves the display and
     * switch unchanged, and a non-numeric part makes toInt throw. "5:7" shows as "05:07" in
     * 24-hour mode.
     */
    fun showFormattedTime(time: String?) {
        if (time.isNullOrEmpty()) return
        if (!time.contains(":")) return
        binding.alarmSwitch.isChecked = true
        val parts = time.split(":")
        val hour = parts[0].toInt()
        val minute = parts[1].toInt()
        val hourStr = String.format("%02d", hour)
        val minuteStr = String.format("%02d", minute)
        val clockFormat = "$hourStr:$minuteStr"
        // 1 selects the 24-hour display
        val value: String = if (timeFormat == 1) {
            clockFormat
        } else {
            formatTime12(hour, minute)
        }
        binding.tvAlarmTime.text = value
    }

    /**
     * Prayer indices 0..5 map to the keys for fajr, sunrise, dhuhr, asr, maghrib and isha, the
     * same keys ForegroundWorker reads. Any other index stores nothing. A downloaded azan (-100)
     * also keeps its file, which ForegroundWorker plays, and its name, which marks its row.
     */
    fun saveAzanChoice(index: Int, code: Int, path: String?, name: String?) {
        val key = soundKey(index) ?: return
        prefs.putInt(key, code)
        val azanKey = azanKey(index) ?: return
        if (path != null) prefs.putString(azanKey + "Path", path)
        if (name != null) prefs.putString(azanKey + "Name", name)
    }

    /** Checks the box of the prayer's saved sound, or marks its downloaded azan's row. */
    fun restoreSavedChecks() {
        val key = soundKey(prayerIndex) ?: return
        // Modes: 0 mute, 1 azan, 2 vibrate, 3 beep, 4 full azan, -100 a downloaded azan
        when (prefs.getInt(key, 0)) {
            0 -> binding.radioTwo.isChecked = true
            2 -> binding.radioThree.isChecked = true
            3 -> binding.radioFour.isChecked = true
            // Sunrise restores only modes 0, 2 and 3.
            1 -> if (prayerIndex != 1) binding.radioFive.isChecked = true
            4 -> if (prayerIndex != 1) binding.radioSix.isChecked = true
            -100 -> {
                availableAdapter.selected = prefs.getString(azanKey(prayerIndex) + "Name")
                availableAdapter.notifyDataSetChanged()
            }
        }
    }

    fun openTimePicker() {
        val item = 0
        val prays = PrayerAlarms.computePrayerTimes(
            this, GregorianCalendar(), prefs.getDouble("latitude", 0.0), prefs.getDouble("longi", 0.0), prefs
        ).calendars
        // The index must fall inside the calendars list before it is read.
        val calendartime: GregorianCalendar? = prays.getOrNull(prayerIndex)
        val eftr: String = if (calendartime != null) {
            val myFormat = "HH:mm"
            val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
            sdf.format(calendartime.time)
        } else {
            ""
        }
        // With no prayer time, eftr is empty and splits to one part, so the picker opens at 0:00.
        // "05:12" gives (5, 12). item is 0 and serves as both the hour index and the fallback.
        val (hours, minits) = eftr.split(":").let {
            if (it.size > 1) Pair(it[item].toInt(), it[1].toInt()) else Pair(item, item)
        }
        // The picker always uses a 12-hour clock, whatever timeFormat is.
        val materialTimePicker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setHour(hours)
            .setMinute(minits)
            .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
            .setPositiveButtonText(getString(R.string.save))
            .setTitleText(R.string.settime)
            .setTheme(R.style.MyTimePickerTheme)
            .build()
        materialTimePicker.addOnPositiveButtonClickListener(SwitchingClickListener(9, materialTimePicker, this))
        materialTimePicker.show(supportFragmentManager, "materialTimePickerBuilder")
    }

    /**
     * Stop, reset, then release, and finally clear the field so a second call does nothing.
     * onPause, onDestroy and playAzan all rely on this.
     */
    fun releasePlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun playAzan(resId: Int) {
        // The previous player is released first, so at most one MediaPlayer exists at a time.
        releasePlayer()
        // MediaPlayer.create returns null when the resource cannot be prepared. The safe calls
        // below then skip listener and start.
        mediaPlayer = MediaPlayer.create(this, resId)
        startPlayer()
    }

    /** Plays a downloaded azan file. */
    fun playAzan(uri: Uri) {
        releasePlayer()
        mediaPlayer = MediaPlayer.create(this, uri)
        startPlayer()
    }

    private fun startPlayer() {
        mediaPlayer?.setOnCompletionListener {
            isPlaying = false
            isSkipChecked = false
            isPreviewPlaying = false
            releasePlayer()
        }
        mediaPlayer?.start()
    }

    /** The back action: leaves the screen. */
    fun onCounterCallback() {
        finish()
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
        binding = CounterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A stored "1" selects 24-hour display, and anything else numeric selects 12-hour. The
        // default "2" means 12-hour. This replaces the field's initial 1.
        timeFormat = prefs.getString("time_hour_f", "2").toInt()
        // Keys use "fajar" as spelled; the same spelling must match here, in saveAlarmSound and in
        // the title branch.
        prayerName = intent.getStringExtra("namaz")
        // A missing extra defaults to 0, the fajr slot. prayerIndex is -1 only before this line
        // runs.
        prayerIndex = intent.getIntExtra("counter", 0)
        prayerTime = intent.getStringExtra("time")
        // Shows the time extra as passed. The prayer branch below shows a stored override instead.
        binding.prayerTimeText.text = prayerTime ?: ""
        binding.tvAlarmTime.text = prayerTime ?: ""
        fajrAlarm = prefs.getString("fajaralarm")
        dhuhrAlarm = prefs.getString("dhuhralarm")
        asrAlarm = prefs.getString("asralarm")
        maghribAlarm = prefs.getString("maghribalarm")
        ishaAlarm = prefs.getString("ishaalarm")
        sunriseAlarm = prefs.getString("sunrisealarm")

        binding.ivBack.setOnClickListener(compass.ClickHandler(13, this))
        onBackPressedDispatcher.addCallback(this) { CounterActivityOpener(this@CounterActivtiy, 0).invoke() }
        val muteCb = binding.radioTwo
        val vibCb = binding.radioThree
        val beepCb = binding.radioFour
        val azanCb = binding.radioFive
        val fullAzanCb = binding.radioSix
        if (prayerIndex == 1) {
            // Sunrise is not a prayer: no azan options.
            azanCb.visibility = View.GONE
            fullAzanCb.visibility = View.GONE
        }

        // The azan lists: rows come from Room (LambdaDispatcher 18 splits them). Downloading
        // needs the full version, which ChoiceAdapter reads from fullMode.
        val fullVersion = prefs.getBoolean("inApp")
        availableAdapter.fullMode = fullVersion
        downloadedAdapter.fullMode = fullVersion
        binding.r.layoutManager = LinearLayoutManager(this)
        binding.r.adapter = availableAdapter
        binding.d.layoutManager = LinearLayoutManager(this)
        binding.d.adapter = downloadedAdapter
        val azanDao = viewModel.dataRepo.roomDatabase.azanDao()
        if (!prefs.getBoolean(AZAN_LIST_SEEDED)) {
            lifecycleScope.launch(Dispatchers.IO) { seedAzanList(azanDao, prefs) }
        }
        azanDao.getAzanDownloadedListLive().observe(this, FunctionObserver(0, LambdaDispatcher(18, this)))

        restoreSavedChecks()
        // The last argument orders the boxes mute, vibrate, beep, azan, full azan. This is not the
        // stored mode order (0 mute, 1 azan, 2 vibrate, 3 beep, 4 full azan), so the two
        // numberings are not interchangeable.
        muteCb.setOnClickListener(CounterOptionClickListener(vibCb, beepCb, azanCb, fullAzanCb, this, muteCb, 0))
        vibCb.setOnClickListener(CounterOptionClickListener(muteCb, beepCb, azanCb, fullAzanCb, this, vibCb, 1))
        beepCb.setOnClickListener(CounterOptionClickListener(muteCb, vibCb, azanCb, fullAzanCb, this, beepCb, 2))
        azanCb.setOnClickListener(CounterOptionClickListener(muteCb, beepCb, vibCb, fullAzanCb, this, azanCb, 3))
        fullAzanCb.setOnClickListener(CounterOptionClickListener(muteCb, beepCb, vibCb, azanCb, this, fullAzanCb, 4))

        // Each checkbox's change listener gets the other four boxes. These are attached after the
        // saved mode was restored above, so that restore does not fire them.
        muteCb.setOnCheckedChangeListener(ExclusiveCheckListener(this, vibCb, beepCb, azanCb, fullAzanCb, 0))
        vibCb.setOnCheckedChangeListener(ExclusiveCheckListener(this, muteCb, beepCb, azanCb, fullAzanCb, 1))
        beepCb.setOnCheckedChangeListener(ExclusiveCheckListener(this, muteCb, vibCb, azanCb, fullAzanCb, 2))
        azanCb.setOnCheckedChangeListener(ExclusiveCheckListener(this, muteCb, beepCb, vibCb, fullAzanCb, 3))
        fullAzanCb.setOnCheckedChangeListener(ExclusiveCheckListener(this, muteCb, beepCb, vibCb, azanCb, 4))

        binding.tvAlarmTime.setOnClickListener { openTimePicker() }
        binding.alarmSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 2))

        // The switch listener is already attached, so the isChecked = true set inside
        // showFormattedTime shows the override row when a stored alarm time is found.
        when (prayerName) {
            "fajar" -> {
                showFormattedTime(fajrAlarm)
                binding.tvTitle.text = getString(R.string.fajr) + " " + getString(R.string.prayer)
            }
            "sunrise" -> {
                showFormattedTime(sunriseAlarm)
                // Sunrise is not a prayer, so its title gets no prayer suffix.
                binding.tvTitle.text = getString(R.string.sunrise) + " "
            }
            "dhuhr" -> {
                showFormattedTime(dhuhrAlarm)
                binding.tvTitle.text = getString(R.string.dhuhr) + " " + getString(R.string.prayer)
            }
            "asr" -> {
                showFormattedTime(asrAlarm)
                binding.tvTitle.text = getString(R.string.asr) + " " + getString(R.string.prayer)
            }
            "maghrib" -> {
                showFormattedTime(maghribAlarm)
                binding.tvTitle.text = getString(R.string.maghrib) + " " + getString(R.string.prayer)
            }
            "isha" -> {
                showFormattedTime(ishaAlarm)
                binding.tvTitle.text = getString(R.string.isha) + " " + getString(R.string.prayer)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val REQUEST_CODE = 1001
        private const val AZAN_LIST_SEEDED = "azanListSeeded"

        /** The azans offered for download, served as "azan/<localName>.mp3". */
        private val AZANS = listOf(1 to "Makkah", 2 to "Madina", 3 to "Al-Aqsa")

        /** The sound-mode keys of fajr, sunrise, dhuhr, asr, maghrib and isha. */
        private fun soundKey(index: Int): String? = listOf("f1", "s1", "d1", "a1", "m1", "i1").getOrNull(index)

        /** Prefix of the keys that hold a prayer's downloaded azan ("...Path", "...Name"); sunrise has none. */
        private fun azanKey(index: Int): String? = when (index) {
            0 -> "fajarAzan"
            2 -> "dhuhurAzan"
            3 -> "asrAzan"
            4 -> "maghribAzan"
            5 -> "ishaAzan"
            else -> null
        }

        fun formatTime12(hour: Int, minute: Int): String {
            // Hours past 12 wrap: 15 gives 3 and 12 stays 12. The period switches to PM from 12 on, so
            // 15:05 becomes "3:05 PM".
            val displayHour = if (hour == 0) 12 else if (hour > 12) hour % 12 else hour
            // Pads single-digit minutes, so 7 becomes "07".
            val minuteText = if (minute < 10) "0$minute" else minute
            val period = if (hour >= 12) "PM" else "AM"
            return "$displayHour:$minuteText $period"
        }

        /**
         * Puts the azan rows in Room once (inserting replaces a row, so it is not repeated): each
         * starts online with its link on the azan server.
         */
        fun seedAzanList(azanDao: AzanDao, prefs: TinyDB) {
            for ((id, name) in AZANS) {
                val localName = name.lowercase(Locale.ROOT)
                azanDao.addAudioItem(
                    AzanModel(id, name, localName, null, LocalServerSettings.baseUrl() + "azan/" + localName + ".mp3")
                )
            }
            prefs.putBoolean(AZAN_LIST_SEEDED, true)
        }
    }
}

package qibla.compass.finddirection.hijricalendar.presentation.prayerpkg

import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ads.manager.AppDataRepository
import app.geo.GeneralUtils
import app.location.CoordinatesTextUpdate
import app.location.CounterIntentAction
import app.location.FillPrayerTableCoroutine
import app.location.HijriDateCoroutine
import app.location.LocationHelper
import app.location.PrayerAlarms
import app.location.PrayerClickListener
import app.location.PrayerDependencyProvider
import app.location.PrayerRowThemer
import app.location.PrayerTimesAction
import app.location.PrayerTimesLoader
import app.location.displayPrayerInfo
import app.location.fetchPrayerTimes
import app.remote.config.SettingsViewModel
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.EdgeToEdgeActivity
import app.ui.callbacks.LocationUpdateCallback
import app.ui.callbacks.NetworkCallback
import com.belrivio.firebase.utils.TinyDB
import app.dispatch.DispatchRunnable
import java.util.Calendar
import java.util.GregorianCalendar
import jalsaro.calendar.CalendarReceiver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.databinding.ActivityPrayerTimesMainBinding

/**
 * The prayer times screen: the Gregorian and Hijri date of the shown day, the day's six prayer
 * times for the saved location ("latitude", "longi"), the current prayer highlighted and a
 * countdown to the next one. The settings dialog (PrayerSettingsFragment) and the hijri
 * adjustment send "com.example.(android.)prayertimes.UPDATE", on which the table is recomputed.
 */
class PrayerTimesMain : EdgeToEdgeActivity() {

    companion object {
        /** Request code of the per-prayer alert screen (CounterActivtiy). */
        const val REQUEST_CODE = 1214

        /**
         * Whether the status text counts down to the next prayer (true) or names the prayer that
         * began up to six minutes ago (false); the table loader sets it with that text.
         */
        @JvmStatic
        fun setLoading(activity: PrayerTimesMain, loading: Boolean) {
            activity.loading = loading
        }
    }

    lateinit var binding: ActivityPrayerTimesMainBinding

    fun binding(): ActivityPrayerTimesMainBinding = binding

    /** Rows of the table: name, placeholder and time of each of the six prayers. */
    @JvmField
    var timeTable: Array<Array<TextView?>?>? = null

    val prayerViews: Array<Array<TextView?>?>?
        get() = timeTable

    /** The row shown in bold (the next prayer). */
    @JvmField
    var highlightedRow = -1

    @JvmField
    var loadingText: TextView? = null

    var loading = false
    var currentPrayerIndex = 0
    var timeView: TextView? = null
    var refreshHandler: Handler? = null
    var refreshRunnable: Runnable? = null

    @Suppress("UNCHECKED_CAST")
    val tinyDbLazy: Lazy<TinyDB> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, PrayerDependencyProvider(this, 0)) as Lazy<TinyDB>

    @Suppress("UNCHECKED_CAST")
    private val settingsLazy: Lazy<TinyDB> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, PrayerDependencyProvider(this, 2)) as Lazy<TinyDB>

    @Suppress("UNCHECKED_CAST")
    val appDataRepository: Lazy<AppDataRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, PrayerDependencyProvider(this, 1)) as Lazy<AppDataRepository>

    private val viewModel: SettingsViewModel by viewModel()

    val tinyDb: TinyDB
        get() = settingsLazy.value

    fun tinyDb(): TinyDB = tinyDb

    fun getTinyDB(): TinyDB = tinyDb

    fun settingsViewModel(): SettingsViewModel = viewModel

    fun getPrayerViewModel(): SettingsViewModel = viewModel

    var latitude = 0.0
    var longitude = 0.0
    var locationRequested = false
    var isStopping = false
    var locationHelper: LocationHelper? = null
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    val connectivityManager: ConnectivityManager by lazy {
        getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /** The day the table shows, and the day the Hijri header shows (month zero-based). */
    var timesDay = 0
    var timesMonth = 0
    var timesYear = 0
    var calendarDay = 0
    var calendarMonth = 0
    var calendarYear = 0

    private var receiverRegistered = false
    private val updateReceiver = CalendarReceiver(5, this)

    /** Opens the per-prayer alert screen; its result reloads the table. */
    @JvmField
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadPrayerTimes() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrayerTimesMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (android.os.Build.VERSION.SDK_INT > 34) {
            applySystemBarsPadding(binding.root)
        }
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 10))

        timeTable = arrayOf(
            arrayOf(binding.firstPrayerName, binding.firstPrayerPlaceholder, binding.fajrTime),
            arrayOf(binding.secondPrayerName, binding.secondPrayerPlaceholder, binding.sunriseTime),
            arrayOf(binding.thirdPrayerName, binding.thirdPrayerPlaceholder, binding.dhuhrTime),
            arrayOf(binding.fourthPrayerName, binding.fourthPrayerPlaceholder, binding.asrTime),
            arrayOf(binding.fifthPrayerName, binding.fifthPrayerPlaceholder, binding.maghribTime),
            arrayOf(binding.sixthPrayerName, binding.sixthPrayerPlaceholder, binding.ishaTime)
        )
        loadingText = binding.loadingText
        timeView = binding.timeView

        binding.backButton.setOnClickListener(PrayerClickListener(this, 12))
        binding.actionButton.setOnClickListener { PrayerTimesAction(this, 1).invoke() }
        binding.nearbyMosqueButton.setOnClickListener { PrayerTimesAction(this, 0).invoke() }
        binding.ramadanButton.setOnClickListener { PrayerTimesAction(this, 2).invoke() }
        binding.hijriAdjustButton.setOnClickListener { PrayerTimesAction(this, 3).invoke() }
        binding.nextDayButton.setOnClickListener { PrayerTimesAction(this, 4).invoke() }
        binding.previousDayButton.setOnClickListener { PrayerTimesAction(this, 5).invoke() }
        binding.firstPrayerRow.setOnClickListener(PrayerClickListener(this, 0))
        binding.firstPrayerArrow.setOnClickListener(PrayerClickListener(this, 3))
        binding.secondPrayerRow.setOnClickListener(PrayerClickListener(this, 4))
        binding.secondPrayerArrow.setOnClickListener(PrayerClickListener(this, 5))
        binding.thirdPrayerRow.setOnClickListener(PrayerClickListener(this, 6))
        binding.thirdPrayerArrow.setOnClickListener(PrayerClickListener(this, 7))
        binding.fourthPrayerRow.setOnClickListener(PrayerClickListener(this, 8))
        binding.fourthPrayerArrow.setOnClickListener(PrayerClickListener(this, 9))
        binding.fifthPrayerRow.setOnClickListener(PrayerClickListener(this, 10))
        binding.fifthPrayerArrow.setOnClickListener(PrayerClickListener(this, 11))
        binding.sixthPrayerRow.setOnClickListener(PrayerClickListener(this, 1))
        binding.sixthPrayerArrow.setOnClickListener(PrayerClickListener(this, 2))

        refreshLocation()
        PrayerAlarms.updatePrayerTimes2(applicationContext, true, tinyDb)
        loadNextPrayer()
        loadDate()
        loadPrayerTimes()
        refreshCity()
        if (!GeneralUtils.isNetworkAvailable(this)) {
            // The city name needs the network: the screen reloads once it is back.
            val callback = NetworkCallback(7, this)
            networkCallback = callback
            connectivityManager.registerDefaultNetworkCallback(callback)
        }
    }

    override fun onStart() {
        super.onStart()
        isStopping = false
        // Location permission and exact-alarm checks.
        PrayerTimesAction(this, 9).invoke()
        PrayerTimesAction(this, 8).invoke()
    }

    override fun onResume() {
        super.onResume()
        if (!receiverRegistered) {
            val filter = IntentFilter()
            filter.addAction("com.example.prayertimes.UPDATE")
            filter.addAction("com.example.android.prayertimes.UPDATE")
            filter.addAction(Intent.ACTION_TIME_CHANGED)
            filter.addAction(Intent.ACTION_DATE_CHANGED)
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
            ContextCompat.registerReceiver(this, updateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            receiverRegistered = true
        }
        updateTimer()
        updateHighlight()
    }

    override fun onPause() {
        super.onPause()
        refreshRunnable?.let { refreshHandler?.removeCallbacks(it) }
        if (receiverRegistered) {
            unregisterReceiver(updateReceiver)
            receiverRegistered = false
        }
    }

    override fun onStop() {
        isStopping = true
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The location client connects again once its connection failure has been resolved.
        if (requestCode == LocationHelper.RESOLUTION_REQUEST && resultCode == RESULT_OK) {
            locationHelper?.googleApiClient?.connect()
        }
    }

    override fun onDestroy() {
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        networkCallback = null
        refreshRunnable?.let { refreshHandler?.removeCallbacks(it) }
        super.onDestroy()
    }

    /** Today's table, status text and row highlight, computed off the main thread. */
    fun loadPrayerTimes() {
        lifecycleScope.launch(Dispatchers.IO) { PrayerTimesLoader().loadPrayerTimes(this@PrayerTimesMain) }
    }

    /** Sets the shown day to today and fills the date header, which names [loadNextPrayer]'s current prayer. */
    fun loadDate() {
        setShownDay(GregorianCalendar())
        refreshCalendar(calendarDay, calendarMonth, calendarYear)
    }

    /** Makes [date] the shown day of both the times and the calendar header. */
    private fun setShownDay(date: Calendar) {
        timesDay = date.get(Calendar.DAY_OF_MONTH)
        timesMonth = date.get(Calendar.MONTH)
        timesYear = date.get(Calendar.YEAR)
        calendarDay = timesDay
        calendarMonth = timesMonth
        calendarYear = timesYear
    }

    /** Recomputes today's prayer times and marks the next prayer's row. */
    fun loadNextPrayer() {
        PrayerAlarms.updatePrayerTimes2(applicationContext, false, tinyDb)
        currentPrayerIndex = PrayerAlarms.getCurrentPrayerIndex()
        highlightedRow = PrayerAlarms.getNextPrayerIndex() % 6
    }

    /** Restarts the once-a-second countdown to the next prayer. */
    fun updateTimer() {
        val handler = refreshHandler ?: Handler(Looper.getMainLooper()).also { refreshHandler = it }
        refreshRunnable?.let { handler.removeCallbacks(it) }
        val runnable = DispatchRunnable(24, this, Ref.BooleanRef())
        refreshRunnable = runnable
        handler.post(runnable)
    }

    fun updateHighlight() {
        lifecycleScope.launch(Dispatchers.Main) { PrayerRowThemer().themePrayerRows(this@PrayerTimesMain) }
    }

    fun refreshLocation() {
        latitude = tinyDb.getDouble("latitude", 0.0)
        longitude = tinyDb.getDouble("longi", 0.0)
    }

    /** The city of the saved coordinates, or the coordinates themselves, in the coordinates line. */
    fun refreshCity() {
        val lat = latitude
        val lng = longitude
        lifecycleScope.launch {
            fetchPrayerTimes(this@PrayerTimesMain, lat, lng, object : () -> Any? {
                override fun invoke(): Any? = Unit
            })
        }
    }

    fun refreshDates() {
        loadDate()
    }

    fun refreshPrayerTimes() {
        loadPrayerTimes()
    }

    fun refreshNextPrayer() {
        loadNextPrayer()
        updateHighlight()
    }

    /** The table for another day (month zero-based): today's goes through [loadPrayerTimes]. */
    fun refreshTimes(day: Int, month: Int, year: Int) {
        val date = GregorianCalendar(year, month, day)
        val today = GregorianCalendar()
        displayPrayerInfo(this, currentPrayerIndex, day, month, year)
        if (date.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            date.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
        ) {
            loadPrayerTimes()
            return
        }
        val lat = latitude
        val lng = longitude
        if (lat == 0.0 && lng == 0.0) return
        lifecycleScope.launch(Dispatchers.IO) {
            val times = PrayerAlarms.getFormattedPrayerTimes(this@PrayerTimesMain, date, lat, lng)
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                FillPrayerTableCoroutine(this@PrayerTimesMain, times.values.toList(), null).invokeSuspend(Unit)
            }
        }
    }

    /** The Hijri date (with the stored adjustment) and the Gregorian date of a day in the header. */
    fun refreshCalendar(day: Int, month: Int, year: Int) {
        val hijri = com.bumptech.glide.f_2.F(this, GregorianCalendar(year, month, day))
        lifecycleScope.launch(Dispatchers.Main) {
            HijriDateCoroutine(hijri.day, this@PrayerTimesMain, hijri.month - 1, hijri.year, null).invokeSuspend(Unit)
        }
        displayPrayerInfo(this, currentPrayerIndex, day, month, year)
    }

    /** Moves the shown day one day forward or back. */
    fun shiftDate(forward: Boolean) {
        val date = GregorianCalendar(timesYear, timesMonth, timesDay)
        date.add(Calendar.DAY_OF_MONTH, if (forward) 1 else -1)
        setShownDay(date)
        refreshTimes(timesDay, timesMonth, timesYear)
        refreshCalendar(calendarDay, calendarMonth, calendarYear)
    }

    /** Whether a prayer text can be shown (not blank). */
    fun isValidTime(text: String): Boolean = text.isNotBlank()

    /** Opens the alert settings of one prayer (counter 0 fajr .. 5 isha) with its shown time. */
    fun openCounter(counter: Int, name: String, time: String) {
        CounterIntentAction(this, name, counter, time).invoke()
    }

    /** Shows a prayer's alert as on (1) or off (0). */
    fun updateChoice(state: Int, imageView: ImageView) {
        imageView.alpha = if (state == 1) 1.0f else 0.4f
    }

    /** Location permission answered: a grant starts the location lookup, else the saved place is used. */
    fun prepareApiClientHelper(granted: Boolean) {
        tinyDb.putBoolean("granted", granted)
        if (granted) {
            loadLocation()
        } else {
            tinyDb.putBoolean("deny", true)
            refreshLocation()
            loadPrayerTimes()
        }
    }

    /** Asks the location helper for the device position; without a grant the saved place stays. */
    fun loadLocation() {
        binding.loadingProgress.visibility = View.VISIBLE
        if (locationHelper == null && ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            locationHelper = LocationHelper(this, LocationUpdateCallback(this, 1))
        } else {
            finishLocationRequest(false)
        }
    }

    /** A new device position was saved: the whole screen is recomputed for it. */
    fun onLocationUpdated(latitude: Double, longitude: Double, location: Location) {
        this.latitude = latitude
        this.longitude = longitude
        tinyDb.putBoolean("locationUpdated", true)
        PrayerAlarms.updatePrayerTimes2(applicationContext, true, tinyDb)
        refreshCity()
    }

    fun finishLocationRequest(updated: Boolean) {
        binding.loadingProgress.visibility = View.GONE
        if (updated) {
            loadNextPrayer()
            loadPrayerTimes()
        }
    }
}

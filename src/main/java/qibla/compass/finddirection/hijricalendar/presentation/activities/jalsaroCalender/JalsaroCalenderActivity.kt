/*
 * Shows a calendar screen backed by a RecyclerView and CalendarAdapter. onCreate inflates the
 * layout and wires back handling, click listeners and an observer on the repository's config
 * LiveData. It then passes today's day, month and year, with the repository's Hijri adjustment, to
 * a helper whose month field picks the month label and decides whether a delayed runnable is
 * posted. A year of data is loaded off the main thread and banner and interstitial ads are
 * requested. A broadcast receiver is registered in onResume and unregistered in onPause, and
 * receiverRegistered keeps those two calls paired.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities.jalsaroCalender

import qibla.compass.finddirection.hijricalendar.R
import adapters.CalendarAdapter
import app.ads.manager.AppDataRepository
import app.ads.manager.FunctionObserverAdapter
import app.dispatch.DispatchRunnable
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.EdgeToEdgeActivity
import jalsaro.calendar.CalendarCallback
import jalsaro.calendar.CalendarClickListener
import jalsaro.calendar.CalendarReceiver
import jalsaro.calendar.ServiceLookupLambda
import jalsaro.calendar.loadYear
import qibla.compass.finddirection.hijricalendar.databinding.ActivityJalsaroCalenderBinding
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdConfigManager
import app.ads.AdLoadingSlot
import com.belrivio.firebase.utils.TinyDB
import app.location.PrayerAlarms
import app.geo.AdUtils
import app.geo.PermissionUtils
import app.geo.Utils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar

class JalsaroCalenderActivity : EdgeToEdgeActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var binding: ActivityJalsaroCalenderBinding
    val prefs by lazy { TinyDB(this) }
    val ramadanDays = ArrayList<Any>()
    /**
     * Guards the receiver calls, because unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    var receiverRegistered = false
    /**
     * Created on first access under a lock, so the lookup runs once even if two threads read it at
     * the same time.
     */
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookupLambda(1, this))
    lateinit var dateReceiver: CalendarReceiver
    var calendarJob: Job? = null
    lateinit var adapter: CalendarAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionUtils.setupActivity(this)
        val inflate = ActivityJalsaroCalenderBinding.inflate(layoutInflater)
        binding = inflate
        setContentView(binding.root)
        // Runs only on API 35 and above; older versions skip both the system-bar padding and the
        // icon margin.
        if (Build.VERSION.SDK_INT > 34) {
            applySystemBarsPadding(binding.root)

            // Keep the icon below the status bar
            binding.icon.layoutParams =
                (binding.icon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, Utils2.getStatusBarHeight(this@JalsaroCalenderActivity), 0, 0)
                }

        }
        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this, 8)
        )
        (viewModel as AppDataRepository).configLiveData.observe(this, FunctionObserverAdapter(0, CalendarCallback(0, this)))
        prefs.getBoolean("inApp", false)
        PrayerAlarms.updatePrayerTimes2(applicationContext, true, prefs)
        binding.icon.setOnClickListener(CalendarClickListener(0, this))
        binding.checkBox.setOnClickListener(CalendarClickListener(1, this))
        val instance = Calendar.getInstance()
        val linearLayoutManager = LinearLayoutManager(this)
        Log.d("onHijriAdjustmentChanged", "currentHijriMonth: ${instance.get(2)}")
        // Calendar.get(5), get(2) and get(1) are DATE, the zero-based MONTH and YEAR, so the
        // helper receives the Gregorian day, month index and year.
        val islamicDate = com.bumptech.glide.f_2.E(
            this,
            instance.get(5),
            instance.get(2),
            instance.get(1),
            (viewModel as AppDataRepository).getHijriAdjustment()
        )
        Log.d("onHijriAdjustmentChanged", "islamicDate.month: ${islamicDate.month}")

        // The when below maps a month value of 9 to hijri_month_10, and only that value posts the
        // runnable. The 500 ms delay on the main looper lets it run after onCreate has attached
        // the layout manager and adapter further down.
        if (islamicDate.month == 9) {
            Handler(Looper.getMainLooper()).postDelayed(
                DispatchRunnable(2, linearLayoutManager, instance),
                500
            )
        }
        binding.title.layoutManager = linearLayoutManager
        Log.d("JalsaroCalenderActivity", " Calendar.DATE ${instance.get(Calendar.DATE)}")
        // Each value from 0 to 10 picks the string one higher, so 4 gives hijri_month_5. A value
        // of 11, or any value outside 0..10, falls through to hijri_month_12. The result is only
        // logged.
        val str2 = when (islamicDate.month) {
            0 -> getString(R.string.hijri_month_1)
            1 -> getString(R.string.hijri_month_2)
            2 -> getString(R.string.hijri_month_3)
            3 -> getString(R.string.hijri_month_4)
            4 -> getString(R.string.hijri_month_5)
            5 -> getString(R.string.hijri_month_6)
            6 -> getString(R.string.hijri_month_7)
            7 -> getString(R.string.hijri_month_8)
            8 -> getString(R.string.hijri_month_9)
            9 -> getString(R.string.hijri_month_10)
            10 -> getString(R.string.hijri_month_11)
            else -> getString(R.string.hijri_month_12)
        }
        Log.d("JalsaroCalenderActivity", " Calendar.MONTH $str2")
        // ramadanDays is still empty when it is passed in, together with the current Gregorian day
        // and zero-based month.
        adapter = CalendarAdapter(
            this,
            ramadanDays,
            instance.get(Calendar.DATE),
            instance.get(Calendar.MONTH)
        )
        binding.title.adapter = adapter

        // Cleared here so that the first onResume registers the receiver.
        receiverRegistered = false
        dateReceiver = CalendarReceiver(DEFAULT_STATE, this)

        // Runs on the IO dispatcher inside lifecycleScope, so it does not block layout and is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { loadYear() }

        AdUtils.showBanner(
            this, AdConfigManager.RAMADAN_BANNER_AD, binding.image, binding.indicator,
            adSize = AdLoadingSlot.BANNER
        )
        AdUtils.showInterstitial(this, AdConfigManager.RAMADAN_INTER_AD, this)
    }

    override fun onResume() {
        super.onResume()

        if (!receiverRegistered) {
            // From API 33 the exported flag is passed explicitly through ContextCompat, and
            // RECEIVER_EXPORTED lets broadcasts from other apps reach dateReceiver. Older versions
            // use the plain overload.
            if (Build.VERSION.SDK_INT >= 33) {
                ContextCompat.registerReceiver(
                    this, dateReceiver, IntentFilter("com.alquran.prayer.calender"), ContextCompat.RECEIVER_EXPORTED
                )
            } else {
                registerReceiver(
                    dateReceiver,
                    IntentFilter("com.alquran.prayer.calender")
                )
            }
            receiverRegistered = true
        }


    }

    override fun onPause() {
        super.onPause()
        // Unregistering here mirrors onResume, so the receiver only listens while the screen is in
        // the foreground.
        if (receiverRegistered) {
            unregisterReceiver(dateReceiver)
            receiverRegistered = false
        }
    }

}

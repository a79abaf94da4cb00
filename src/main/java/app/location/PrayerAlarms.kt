/*
 * Works out each day's prayer times from a saved location and settings, keeps the newest result in
 * shared object state, and sets one exact alarm for the next prayer. updatePrayerTimes2 reads the
 * coordinates from TinyDB and calls computePrayerTimes, which stores prayerTimes.
 * createAlarmIntent then reads prayerTimes.nextIndex to build the broadcast, and the alarm is set
 * for nextTime. The text and index getters read the same shared prayerTimes and fall back to "" or
 * 2 until a computation has run. computePrayerTimes and getFormattedPrayerTimes both overwrite
 * madhab from the saved "madhabkey" setting, while calcMethod changes only through
 * setCalculationSettings.
 */
package app.location

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat.getSystemService as getService
import androidx.work.Data
import app.calc.CalculationMethod
import app.calc.Madhab
import ads.internal.FormatHelper
import com.google.android.gms.maps.model.LatLng
import com.islamic.calendar.prayertimes.PrayerDateModel
import com.islamic.calendar.prayertimes.PrayerModel
import com.belrivio.firebase.utils.TinyDB
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.TimeZone
import logging.AppLogger
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.AlarmReceiverQibla
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.BootAndTimeChangeReceiver

/**
 * A single process-wide instance, so every caller shares the fields below, and the last
 * computation wins.
 */
object PrayerAlarms {
    /**
     * Holds the PendingIntent from the most recent scheduling pass in updatePrayerTimes2.
     */
    var alarmIntent: PendingIntent? = null
    /**
     * Holds the latest result of computePrayerTimes, which is read by createAlarmIntent, the text
     * getters and the index getters.
     */
    var prayerTimes: PrayerTimes? = null
    var madhab: Madhab = Madhab.SHAFI
    var calcMethod: CalculationMethod = CalculationMethod.MUSLIM_WORLD_LEAGUE
    /**
     * Set on each createAlarmIntent call to 7890 or 1234 depending on ConfigUtils.checkFlag, and
     * embedded in the intent's data URI.
     */
    var requestCode :Int ?=null
    private val today = GregorianCalendar(0, 0, 0)

    /**
     * Builds one calendar per calculated prayer for the given day, with a non-empty saved "H:M"
     * value taking the place of the calculated hour and minute. It appends the next day's
     * calculated Fajr as an extra last slot, stores the result in prayerTimes and returns it.
     */
    fun computePrayerTimes(context: Context, today: GregorianCalendar, latitude: Double, longitude: Double,tinyDB: TinyDB, ): PrayerTimes {
        // Retrieve custom prayer times
        val fajr = tinyDB.getString("fajaralarm", "")?:""
        val thur = tinyDB.getString("dhuhralarm", "")?:""
        val asr = tinyDB.getString("asralarm", "")?:""
        val maghrib = tinyDB.getString("maghribalarm", "")?:""
        val isha = tinyDB.getString("ishaalarm", "")?:""
        val sunrise = tinyDB.getString("sunrisealarm", "")?:""

        // Load madhab from settings
        val tinyDB1 = TinyDB.getInstance(context)
        // Any saved name that is not a Madhab constant, for example a misspelled value, makes
        // valueOf throw, and the code falls back to SHAFI.
        val savedMadhab = tinyDB1.getString("madhabkey", Madhab.SHAFI.name)
        madhab = savedMadhab!!.let {
            try {
                Madhab.valueOf(it)
            } catch (e: Exception) {
                Madhab.SHAFI
            }
        }

        // --- Calculate prayer times using internal calculator ---
        val coordinates = LatLng(latitude, longitude)
        // Calendar.MONTH is zero-based, so the +1 gives 1–12; for example, January is 0 and is
        // passed as 1.
        val dateModel = PrayerDateModel(
            day = today.get(GregorianCalendar.DAY_OF_MONTH),
            month = today.get(GregorianCalendar.MONTH) + 1,
            year = today.get(GregorianCalendar.YEAR)
        )
        val calculationParameters = CalculationParameters(calcMethod, madhab)
        val prayerTimeModel: PrayerTimeModel = PrayerTimeCalculator.calculate(coordinates, dateModel, calculationParameters)

        val timePrayerList: List<PrayerModel> = PrayerCalculator.calculatePrayers(prayerTimeModel)
        // There is one extra slot for tomorrow's Fajr; with six calculated prayers, indices 0–5
        // hold today's times and index 6 holds tomorrow's.
        val prayers = arrayOfNulls<GregorianCalendar>(timePrayerList.size + 1)

        // Populate prayers array with custom times or calculated times
        for (i in timePrayerList.indices) {
            prayers[i] = today.clone() as GregorianCalendar
            var customTime: String? = null
            // This assumes calculatePrayers returns prayers in the order Fajr, sunrise, Dhuhr,
            // Asr, Maghrib, Isha, matching the saved-setting keys.
            when (i) {
                0 -> customTime = fajr
                1 -> customTime = sunrise
                2 -> customTime = thur
                3 -> customTime = asr
                4 -> customTime = maghrib
                5 -> customTime = isha
            }
            // A custom value such as "05:30" sets the hour to 5 and the minute to 30. If a part is
            // missing or not a number, the exception is caught and the slot keeps whatever hour
            // and minute it held at the failure, which at first are those of today.
            if (i < 6 && customTime != null && customTime.isNotEmpty()) {
                try {
                    val timeParts: List<String> = customTime.split(":")

                    prayers[i]!!.set(GregorianCalendar.HOUR_OF_DAY, timeParts[0].toInt())
                    prayers[i]!!.set(GregorianCalendar.MINUTE, timeParts[1].toInt())

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (i < 6) {
                // Use calculated time if custom time is not available
                prayers[i]!!.set(GregorianCalendar.HOUR_OF_DAY, timePrayerList[i].hour)
                prayers[i]!!.set(GregorianCalendar.MINUTE,timePrayerList[i].minute)
            }
            // The seconds always come from the calculated time, even when the hour and minute come
            // from a custom value.
            prayers[i]!!.set(GregorianCalendar.SECOND,timePrayerList[i].second)
        }

        // Add the next day's Fajr as the last entry
        run {
            // This is the last index of the array, which was reserved by the +1 in its size.
            val i = timePrayerList.size
            val tomorrow =   today.clone() as GregorianCalendar
            // add rolls over the month and year, so December 31 becomes January 1 of the next
            // year.
            tomorrow.add(Calendar.DAY_OF_MONTH, 1)

            val tomorrowDateModel = PrayerDateModel(
                day = tomorrow.get(GregorianCalendar.DAY_OF_MONTH),
                month = tomorrow.get(GregorianCalendar.MONTH) + 1,
                year = tomorrow.get(GregorianCalendar.YEAR)
            )
            val tomorrowPrayerTimeModel: PrayerTimeModel = PrayerTimeCalculator.calculate(coordinates, tomorrowDateModel, calculationParameters)
            val tomorrowPrayerList: List<PrayerModel> = PrayerCalculator.calculatePrayers(tomorrowPrayerTimeModel)
            // Only the calculated Fajr is used here, so a custom Fajr time does not apply to
            // tomorrow's slot. first() throws if the list is empty.
            val tomorrowFajr = tomorrowPrayerList.first()

            prayers[i] = tomorrow

            prayers[i]!!.set(GregorianCalendar.HOUR_OF_DAY, tomorrowFajr.hour)
            prayers[i]!!.set(GregorianCalendar.MINUTE, tomorrowFajr.minute)
            prayers[i]!!.set(GregorianCalendar.SECOND,tomorrowFajr.second)
        }

        // This is stored in the shared field so the alarm and text helpers can use it without
        // recomputing.
        prayerTimes = PrayerTimes(today, prayers)
        return prayerTimes!!

    }

    fun createAlarmIntent(context: Context): PendingIntent {
        // Index 6, the appended tomorrow-Fajr slot when there are six prayers, is reported as 0 so
        // that the receiver sees Fajr. Without a computation, the index defaults to 2.
        val nextPrayerIndex: Int = if (prayerTimes == null) {
            2
        } else {
            if (prayerTimes!!.nextIndex == 6) 0 else prayerTimes!!.nextIndex
        }
        // The value reaches the alarm only through the data URI, because getBroadcast below is
        // given request code 0.
        this.requestCode = if (ConfigUtils.checkFlag(context)){
            7890
        }else{
            1234
        }
        val pendingIntents = ArrayList<PendingIntent?>()
        var currentPending: PendingIntent?
        run {
            val intent = Intent(context, AlarmReceiverQibla::class.java)
            intent.action = context.packageName + "." + AlarmReceiverQibla::class.simpleName
            // PendingIntent matching compares the action, data and component but not the extras,
            // so the URI is what separates intents built with different requestCode values.
            intent.data = Uri.parse("custom://$requestCode")
            intent.putExtra("com.holy.action.PRAYER", nextPrayerIndex)
            val workData = Data.Builder()
                .putInt("com.holy.action.PRAYER", nextPrayerIndex)
                .putString("prayer.action.message", "")
                .build()
            // FLAG_CANCEL_CURRENT drops any matching earlier PendingIntent so the new
            // nextPrayerIndex extra takes effect. Android 12 and later require an explicit
            // mutability flag.
            currentPending = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
            pendingIntents.add(currentPending!!)
        }
        return currentPending!!
    }

    /**
     * The arguments are passed as currentTime then today, the reverse of getNextPrayerText, so the
     * span runs from the current prayer to now.
     */
    fun getCurrentPrayerText(context: Context, today: GregorianCalendar): String {
        if (prayerTimes == null) {
            AppLogger.logger.debug("sPrayerTimes == null")
            return ""
        }
        return PrayerTimes.formatTimeBetween(
            context,
            prayerTimes!!.currentTime as GregorianCalendar, today
        )
    }

    /**
     * The span runs from now to the next prayer's start.
     */
    fun getNextPrayerText(context: Context, today: GregorianCalendar): String {
        if (prayerTimes == null) {
            AppLogger.logger.debug("sPrayerTimes == null")
            return ""
        }
        return PrayerTimes.formatTimeBetween(
            context,
            today,
            prayerTimes!!.nextTime as GregorianCalendar
        )
    }

    /**
     * Computes today's calculated times without custom values or tomorrow's Fajr, and returns them
     * in insertion order from "fajar" to "isha". It leaves prayerTimes untouched but does replace
     * madhab.
     */
    fun getFormattedPrayerTimes(
        context: Context,
        today: GregorianCalendar,
        latitude: Double,
        longitude: Double
    ): LinkedHashMap<String, String> {
        today.time


        logger.info("Time Zones else: %s", TimeZone.getDefault().id)
        val defaultTimeZone: TimeZone = TimeZone.getDefault()
        val rawOffset: Int = defaultTimeZone.getOffset(today.getTimeInMillis())
        val isDST: Boolean = defaultTimeZone.inDaylightTime(today.time)

        val tinyDB = TinyDB.getInstance(context)
        // Load madhab from settings
        val savedMadhab = tinyDB.getString("madhabkey", Madhab.SHAFI.name)
        madhab = savedMadhab!!.let {
            try {
                Madhab.valueOf(it)
            } catch (e: Exception) {
                Madhab.SHAFI
            }
        }

        // --- Calculate prayer times using internal calculator ---
        val coordinates = LatLng(latitude, longitude)
        val dateModel = PrayerDateModel(
            day = today.get(GregorianCalendar.DAY_OF_MONTH),
            month = today.get(GregorianCalendar.MONTH) + 1,
            year = today.get(GregorianCalendar.YEAR)
        )
        val calculationParameters = CalculationParameters(calcMethod, madhab)
        val prayerTimeModel: PrayerTimeModel = PrayerTimeCalculator.calculate(coordinates, dateModel, calculationParameters)
        val timePrayerList: List<PrayerModel> = PrayerCalculator.calculatePrayers(prayerTimeModel)

        val map = LinkedHashMap<String, String>()
        for (i in timePrayerList.indices) {
            val prayerTime: GregorianCalendar = today.clone() as GregorianCalendar
            prayerTime.set(GregorianCalendar.HOUR_OF_DAY, timePrayerList[i].hour)
            prayerTime.set(GregorianCalendar.MINUTE,timePrayerList[i].minute)
            prayerTime.set(GregorianCalendar.SECOND,timePrayerList[i].second)
            var formattedTime = ""
            var key = ""
            // Any index past 5 has no key and is skipped.
            when (i) {
                0 -> key = "fajar"
                1 -> key = "sunrise"
                2 -> key = "dhuhr"
                3 -> key = "asr"
                4 -> key = "maghrib"
                5 -> key = "isha"
                else -> continue
            }
            // When formatting throws, the key is left out of the map entirely, while a null result
            // still stores an empty string.
            try {
                // A key maps to an empty string when the time cannot be formatted.
                val times = PrayerTimes.formatPrayerTime(context, prayerTime)
                if (times != null) {
                    formattedTime = times
                }
                map.put(key, formattedTime)
                if (i == 0) {
                    Log.d("formatPrayerTime -> ", "sPrayerTimes " + map.get("fajar"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return map
    }

    /**
     * Returns 2 when nothing has been computed, the same fallback that createAlarmIntent uses.
     */
    fun getCurrentPrayerIndex(): Int {
        if (prayerTimes == null) {
            AppLogger.logger.debug("sPrayerTimes == null")
            return 2
        }
        return prayerTimes!!.currentIndex
    }

    fun getNextPrayerIndex(): Int {
        if (prayerTimes == null) {
            AppLogger.logger.debug("sPrayerTimes == null")
            return 2
        }
        return prayerTimes!!.nextIndex
    }

    /**
     * Sets both fields and then recomputes and reschedules. When coordinates are saved,
     * computePrayerTimes replaces madhab with the saved "madhabkey" value, so the argument lasts
     * only until then.
     */
    fun setCalculationSettings(
        context: Context,
        calcMethod: CalculationMethod, mathhab:
        Madhab, tinyDB: TinyDB
    ) {
        this.madhab = mathhab
        this.calcMethod = calcMethod
        updatePrayerTimes2(context, true, tinyDB)
    }

    private val logger
        get() = AppLogger.logger

    /**
     * Only logs the receiver's enabled state and changes nothing.
     */
    fun logBootReceiverState(context: Context) {

        val componentName = ComponentName(context, BootAndTimeChangeReceiver::class.java)
        val status: Int = context.getPackageManager().getComponentEnabledSetting(componentName)
        // Any unrecognised state is reported with the same text as DEFAULT.
        val statusText: String = when (status) {
            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> "DEFAULT (Enabled in Manifest)"
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> "ENABLED"
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED -> "DISABLED"
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED -> "DISABLED_UNTIL_USED"
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER -> "DISABLED_USER"
            else -> "DEFAULT (Enabled in Manifest)"
        }
        logger.info(  "BootAndTimeChangeReceiver Setting = " + statusText)
    }

    /**
     * Recomputes today's times from the saved coordinates and, when schedule is true, sets an
     * exact alarm for the next prayer and enables the boot/time-change receiver.
     */
    fun updatePrayerTimes2(context: Context, schedule: Boolean, tinyDB: TinyDB) {
        logger.info("--- updatePrayerTimes(..., $schedule)")

        logBootReceiverState(context)

        logger.info("updatePrayerTimes running")
        val latitude = tinyDB.getDouble("latitude", 0.0)
        val longitude = tinyDB.getDouble("longi", 0.0)
        val altitude = tinyDB.getDouble("alti", 0.0)

        // Only the pair 0.0/0.0 counts as having no location; for example, latitude 0 with
        // longitude 5 still proceeds. Without a location, nothing is computed and prayerTimes
        // keeps its previous value.
        if (latitude != 0.0 || longitude != 0.0) {
            val today = GregorianCalendar()
            // Adding 0 days leaves the date as now.
            today.add(GregorianCalendar.DAY_OF_MONTH, 0)
            computePrayerTimes(context, today, latitude, longitude, tinyDB)
            if (schedule) {
                alarmIntent = createAlarmIntent(context)
                val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // On Android 12 and later, no alarm is set unless exact alarms are allowed, yet
                // the log and the receiver enabling below still run.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val alarmManager: AlarmManager? = getService(context, AlarmManager::class.java)
                    if (alarmManager != null) {
                        if (alarmManager.canScheduleExactAlarms()) {
                            // RTC_WAKEUP uses wall-clock time and wakes the device, and the
                            // AllowWhileIdle variant fires even in Doze.
                            am.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP, prayerTimes!!.nextTime!!.timeInMillis,
                                alarmIntent!!
                            )
                        }
                    }
                } else {
                    am.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP, prayerTimes!!.nextTime!!.timeInMillis,
                        alarmIntent!!
                    )
                }
                logger.info(
                    FormatHelper.join(
                        "New Alarm set for ",
                        prayerTimes!!.describeNextPrayer(context, prayerTimes!!.nextIndex)
                    )
                )
                // The component state persists, and DONT_KILL_APP keeps the running process alive
                // while it is changed.
                val receiver = ComponentName(context, BootAndTimeChangeReceiver::class.java)
                context.getPackageManager().setComponentEnabledSetting(
                    receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )


                logger.info("scheduleAlarm")
            }
        }
    }

    /**
     * Computes times for the day offset days from now; for example, offset 1 gives tomorrow. It
     * also overwrites the shared prayerTimes, so a later createAlarmIntent reads that day's
     * nextIndex. Returns null when no location is saved.
     */
    fun getPrayerTimesForDay(context: Context, offset: Int, tinyDB: TinyDB): PrayerTimes? {
        val latitude = tinyDB.getDouble("latitude", 0.0)
        val longitude = tinyDB.getDouble("longi", 0.0)
        val altitude = tinyDB.getDouble("alti", 0.0)

        if (latitude != 0.0 || longitude != 0.0) {
            val today = GregorianCalendar()
            today.add(GregorianCalendar.DAY_OF_MONTH, offset)
            val pt = computePrayerTimes(context, today, latitude, longitude, tinyDB)
            return pt
        } else {
            return null
        }
    }
}

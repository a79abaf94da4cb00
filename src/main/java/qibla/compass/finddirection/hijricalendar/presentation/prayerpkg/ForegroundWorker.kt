/*
 * Runs as a background WorkManager job that posts one notification, chosen by integer input data:
 * a download-finished notice, a morning digest, or a prayer-time alert. doWork reads the index and
 * message, drops any leftover wake lock, then branches, sending prayer alerts through
 * showPrayerNotification. That method localizes the text and reads a stored sound code for the
 * prayer. On Android O and later the sound lives in a newly named channel built by
 * adjustAzanAttributes_SupportO, so the builder and that channel must share one random suffix;
 * before O, applySound sets the sound on the builder. The builder is kept in a field so the
 * MediaPlayer and audio-focus callbacks can later release the wake lock and change it.
 */
package qibla.compass.finddirection.hijricalendar.presentation.prayerpkg

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import cursor.CursorUtil
import log.AppLogger
import power.WakeLockHolder
import prayer.PrayerTimes
import app.location.getName
import app.geo.AppUtils

import com.belrivio.firebase.utils.TinyDB

import java.io.File
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Random

import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

/**
 * Besides doing the work, the class acts as its own MediaPlayer and audio-focus listener, so those
 * callbacks share the mp and notificationBuilder fields with the notification code.
 */
class ForegroundWorker(private val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener,
    AudioManager.OnAudioFocusChangeListener {
    /**
     * Set from input data at the start of doWork and read later by showPrayerNotification and the
     * -100 sound branch, so doWork must assign it before either runs.
     */
    private var prayerIndex = 0

    var message: String = ""
    /**
     * Shared prefix of every prayer channel id; the cleanup in showPrayerNotification deletes
     * channels by this prefix, so changing it would leave older channels behind.
     */
    private val channelId = "channel_01"
    private val beepKey = "beep"
    private val vibrationKey = "vibration"
    private val channelName = "Channel Name"
    private val silentKey = "silent"
    private val fullAzanKey = "fullazan"
    /**
     * High importance lets prayer channels show as heads-up alerts with sound on Android O and
     * later.
     */
    private val importance = NotificationManager.IMPORTANCE_HIGH
    /**
     * Null until showPrayerNotification runs; onCompletion checks it, so a job that only posted
     * the download or digest notice skips that cleanup.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    private val beepSoundUri: Uri? = Uri.parse(
        "android.resource://" +
                applicationContext.packageName + "/" +
                R.raw.beep
    )
    private val defaultSoundUri: Uri? = Uri.parse(
        "android.resource://" +
                applicationContext.packageName + "/" +
                R.raw.sherpa
    )
    private val fullAzanSoundUri: Uri? = Uri.parse(
        "android.resource://" +
                applicationContext.packageName + "/" +
                R.raw.fullazan
    )
    private val silentSoundUri: Uri? = Uri.parse(
        "android.resource://" +
                applicationContext.packageName + "/" +
                R.raw.silent
    )

    /**
     * Maps a stored sound code onto the builder for devices before Android O: 0 silent file, 1 the
     * sherpa file, 2 a five-step vibration pattern with no sound, 3 beep, 4 full azan. Any other
     * code, including -100, leaves the builder's sound unset.
     */
    private fun applySound(sKey: Int, notificationBuilder: NotificationCompat.Builder) {
        when (sKey) {
            0 -> notificationBuilder.setSound(silentSoundUri)
            1 -> notificationBuilder.setSound(defaultSoundUri)
            // The pattern alternates off and on times in milliseconds, so five 1000 values mean
            // wait 1 s, vibrate 1 s, pause 1 s, vibrate 1 s, pause 1 s.
            2 -> notificationBuilder.setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            3 -> notificationBuilder.setSound(beepSoundUri)
            4 -> notificationBuilder.setSound(fullAzanSoundUri)
        }
    }


    override fun onPrepared(player: MediaPlayer) {
        // Playback starts only once preparation finishes, which is why the start call sits in this
        // callback and not next to the prepare call.
        mp!!.start()
    }

    /**
     * Releases the shared wake lock only if it is still held, since releasing a lock whose timeout
     * already ran out is logged but skipped. The holder field is cleared in both cases, so
     * repeated calls are no-ops.
     */
    private fun releaseWakeLock() {
        if (WakeLockHolder.wakeLock != null) {
            if (WakeLockHolder.wakeLock!!.isHeld) {
                AppLogger.logger.warn("sWakeLock.release")
                WakeLockHolder.wakeLock!!.release()
            } else {
                AppLogger.logger.warn("sWakeLock released by its own timeout")
            }
            WakeLockHolder.wakeLock = null
        }
    }


    /**
     * Reacts to audio focus changes while mp is playing: on focus gain the wake lock is released;
     * a duckable transient loss halves the volume to 0.5 on both channels; transient and full
     * losses both pause playback.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> releaseWakeLock()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> mp!!.setVolume(
                0.5f,
                0.5f
            )

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> mp!!.pause()
            AudioManager.AUDIOFOCUS_LOSS -> mp!!.pause()
        }
    }

    private var mp: MediaPlayer? = null

    override fun onCompletion(mp: MediaPlayer) {
        AppLogger.logger.debug("onCompletion")
        // Only a prayer notification sets this builder, so this cleanup happens only after
        // showPrayerNotification has run in this worker.
        if (notificationBuilder != null) {
            releaseWakeLock()
            // Removing actions from the kept builder means any later build from it shows no
            // buttons tied to the finished playback.
            notificationBuilder!!.clearActions()
            // Reactivate vibration.
            val prefs = CursorUtil.prefs(applicationContext)
            // Reads the user's vibration preference, which defaults to true when it was never
            // saved.
            val vibrateNotification = prefs.getBoolean("notifications_vibrate", true)
            if (vibrateNotification) {
                notificationBuilder!!.setVibrate(null)
            }
        }
    }

    /**
     * Logs the player's error codes; returning false tells MediaPlayer the error was not handled
     * here.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        AppLogger.logger.error("what=$what extra=$extra")
        return false
    }


    @RequiresApi(Build.VERSION_CODES.N)
    override suspend fun doWork(): Result {
        AppLogger.logger.debug("Start job")

        // Index 7 selects the download notice and 1 may select the morning digest; any other value
        // goes to the prayer path. When the key is missing, 2 is used.
        prayerIndex = inputData.getInt("com.holy.action.PRAYER", 2)
        // The message key must be present in the input data; the !! throws when it is absent, and
        // the job then ends before any notification is posted.
        message = inputData.getString("prayer.action.message")!!

        // Drops any wake lock left from an earlier run before new work starts, so no stale lock
        // stays held.
        releaseWakeLock()
        if (prayerIndex == 7) {
            val context = applicationContext
            val message2 = message
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)!!
            // Channels exist only from Android O onward. Creating a channel again with the same id
            // leaves it as it is, so calling this each run is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    "AlQuran_download_azan",
                    "Azan Download",
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    setShowBadge(true)
                }
                notificationManager.createNotificationChannel(notificationChannel)
            }

            val builder = NotificationCompat.Builder(context, "AlQuran_download_azan").apply {
                setContentTitle("Download Completed")
                setContentText(message2)
                setSmallIcon(R.drawable.ic_q)

                val bigTextStyle = NotificationCompat.BigTextStyle().bigText(message2)
                setStyle(bigTextStyle)
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                setAutoCancel(true)

                // CLEAR_TOP with SINGLE_TOP reuses an existing PrayerTimesMain on top of the stack
                // instead of stacking a new copy; the extra lets the screen know it was opened
                // from this notice.
                val intent = Intent(context, PrayerTimesMain::class.java).apply {
                    putExtra("AzanNotification_Key", true)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 1214,
                // so the new extras are the ones delivered. IMMUTABLE is required for
                // PendingIntents on Android 12 and later.
                val pendingIntent = PendingIntent.getActivity(
                    context, 1214, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                setContentIntent(pendingIntent)
            }
            // Notification id 1214 is shared with the morning digest, so either one replaces the
            // other if both are showing.
            notificationManager.notify(1214, builder.build())
        } else if (prayerIndex == 1) {
            // The digest is opt-in: the stored flag defaults to false, and when it is unset, index
            // 1 falls through to the normal prayer notification.
            if (TinyDB.getInstance(context).getBoolean("keyAyatNotif", false)) {
                val context = applicationContext
                val notificationManager =
                    context.getSystemService(NotificationManager::class.java)!!
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel = NotificationChannel(
                        "AlQuran_everyday_nc",
                        "Everyday Notification",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        setShowBadge(true)
                    }
                    notificationManager.createNotificationChannel(notificationChannel)
                }

                val builder = NotificationCompat.Builder(context, "AlQuran_everyday_nc").apply {
                    setContentTitle("Good Morning")
                    setContentText(
                        "Ayat of the Day, Hadith of the Day, Dua of the Day"
                    )
                    setSmallIcon(R.drawable.ic_q)

                    val bigTextStyle = NotificationCompat.BigTextStyle().bigText(
                        "Ayat of the Day, Hadith of the Day, Dua of the Day"
                    )
                    setStyle(bigTextStyle)
                    setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    setAutoCancel(true)

                    // Opens MainActivity with a marker extra so it can tell the launch came from
                    // the daily digest.
                    val intent = Intent(context, MainActivity::class.java).apply {
                        putExtra("EveryDayNotification_Key", true)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                    val pendingIntent = PendingIntent.getActivity(
                        context, 1214, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    setContentIntent(pendingIntent)
                }
                notificationManager.notify(1214, builder.build())
            } else {
                showPrayerNotification()
            }
        } else {
            showPrayerNotification()
        }
        AppLogger.logger.debug("Finish job")
        // Success is returned even when no notification was shown, such as when a -100 code has no
        // stored path, so WorkManager does not retry.
        return Result.success()
    }

    /**
     * Sound codes for Android O and later match applySound, and -100 uses the user's file for the
     * current prayer. Each branch creates a channel named channelId + channelSuffix.
     */
    private fun adjustAzanAttributes_SupportO(
        sKey: Int,
        channelSuffix: Int,
        notificationManager: NotificationManager,
        audioAttributes: AudioAttributes
    ) {
        when (sKey) {
            0 -> {
                // Sound and vibration are fixed once a channel exists, so every call makes a
                // channel with a new suffixed id instead of editing an old one. The channel's
                // display name is the key string, for example "silent".
                val notificationChannel = NotificationChannel(channelId + channelSuffix, silentKey, importance)
                notificationChannel.apply {
                    setSound(silentSoundUri, audioAttributes)
                    notificationManager.createNotificationChannel(this)
                }
            }

            1 -> {
                val notificationChannel = NotificationChannel(channelId + channelSuffix, channelName, importance)
                notificationChannel.apply {
                    setSound(defaultSoundUri, audioAttributes)
                    notificationManager.createNotificationChannel(this)
                }
            }

            2 -> {
                // No sound is set here, so this channel vibrates with the same five-step pattern
                // used before O, and enableLights turns on its notification light.
                val notificationChannel = NotificationChannel(channelId + channelSuffix, vibrationKey, importance)
                notificationChannel.apply {
                    enableLights(true)
                    vibrationPattern = longArrayOf(1000, 1000, 1000, 1000, 1000)
                    enableVibration(true)
                    notificationManager.createNotificationChannel(this)
                }
            }

            3 -> {
                val notificationChannel = NotificationChannel(channelId + channelSuffix, beepKey, importance)
                notificationChannel.apply {
                    setSound(beepSoundUri, audioAttributes)
                    notificationManager.createNotificationChannel(this)
                }
            }

            4 -> {
                val notificationChannel = NotificationChannel(channelId + channelSuffix, fullAzanKey, importance)
                notificationChannel.apply {
                    setSound(fullAzanSoundUri, audioAttributes)
                    notificationManager.createNotificationChannel(this)
                }
            }

            // Azan file picked by the user for the current prayer
            -100 -> {

                val db = TinyDB.getInstance(applicationContext)
                // Only indexes 0 and 2 to 5 have a stored path key; index 1 and any other index
                // give null, so no channel is created and the notification does not appear on
                // Android O and later.
                val path = when (prayerIndex) {
                    0 -> db.getString("fajarAzanPath")
                    2 -> db.getString("dhuhurAzanPath")

                    3 -> db.getString("asrAzanPath")

                    4 -> db.getString("maghribAzanPath")

                    5 -> db.getString("ishaAzanPath")

                    else -> null
                }
                if (path != null) {
                    val file = File(path)
                    val context = context
                    val authority = "qibla.compass.finddirection.hijricalendar.file.provider"
                    // Turns the stored file path into a content URI under this fixed authority,
                    // because channel sounds cannot play a raw file path from the app's private
                    // storage.
                    val uri = FileProvider.getUriForFile(context, authority, file)
                    // The system UI package plays channel sounds, so it gets read access to this
                    // content URI; without the grant it could not open the file.
                    context.grantUriPermission(
                        "com.android.systemui",
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    val notificationChannel = NotificationChannel(channelId + channelSuffix, "Azan", importance)
                    notificationChannel.apply {
                        setSound(uri, audioAttributes)
                        notificationManager.createNotificationChannel(this)
                    }
                    // Called only when a custom file was found, so other apps' music is paused
                    // before the azan plays; the built-in sound codes leave it playing.
                    AppUtils.pauseMusicIfPlaying(applicationContext)
                }

                // Logs the chosen path at error level on every -100 call, including when it is
                // null.
                Log.e("ForegroundWorker", "adjustAzanAttributes_SupportO: $path")
            }


            else -> {}
        }
    }

    private fun showPrayerNotification() {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intentAction = Intent(
            applicationContext,
            PrayerTimesMain::class.java
        )
        // Both branches build the same immutable PendingIntent with request code 0, so tapping the
        // notification opens PrayerTimesMain on every Android version.
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    intentAction,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    intentAction,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }

        // The stored language overrides the device language, which is used only when none was
        // saved; for example, a stored "ar" gives Locale("ar").
        val lang = TinyDB.getInstance(applicationContext)
            .getString("Locale.Helper.Selected.Language", Locale.getDefault().getLanguage())
        val myLocale = Locale(lang)
        val conf = applicationContext.resources.configuration
        val conf1 = Configuration(conf)
        conf1.setLocale(myLocale)
        // A configuration context with the chosen locale makes the following getString calls
        // return translated text without changing the app's own configuration.
        val langContext = applicationContext.createConfigurationContext(conf1)

        val resources = langContext.resources



        // Index 1 has its own fixed message and title strings; every other index fills the "#"
        // placeholder with the prayer name from PrayerTimes.getName for today's date.
        val message3: String = if (prayerIndex == 1) {
            resources.getString(R.string.teb_message_sherook)
        } else {
            val msg = resources.getString(R.string.teb_message_TimeForFeminine)
            val prayerName = PrayerTimes.getName(
                resources,
                prayerIndex, // This is your Int value
                GregorianCalendar()
            )
            msg.replace("#", prayerName)
        }


        val title: String = if (prayerIndex == 1) {
            resources.getString(R.string.notification_sherook)
        } else {
            val notif = resources.getString(R.string.Notification)
            val prayerName = PrayerTimes.getName(
                resources,
                prayerIndex, // This is your Int value
                GregorianCalendar()
            )
            notif.replace("#", prayerName)
        }

        val db = TinyDB.getInstance(applicationContext)!!
        // Each prayer index has its own stored sound code, read with a default of 0, which means
        // the silent sound when nothing was saved.
        val f1 = db.getInt("f1", 0)
        val s1 = db.getInt("s1", 0)
        val d1 = db.getInt("d1", 0)
        val a1 = db.getInt("a1", 0)
        val m1 = db.getInt("m1", 0)
        val i1 = db.getInt("i1", 0)

        val num = Random()
        // The suffix is between 0 and 899999999, so for example 12345 gives the channel id
        // "channel_0112345"; a new id each time lets a changed sound code take effect.
        val channelSuffix = num.nextInt(900000000)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels from earlier prayer notifications are removed before the new one is made.
            notificationManager.notificationChannels
                .filter { it.id.startsWith(channelId) }
                .forEach { notificationManager.deleteNotificationChannel(it.id) }
            // This channel id must match the one created in adjustAzanAttributes_SupportO with the
            // same channelSuffix. Only sKey 0–4, and -100 with a stored path, create that channel.
            notificationBuilder = NotificationCompat.Builder(
                applicationContext,
                channelId + channelSuffix
            )
            notificationBuilder!!.apply {
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setSmallIcon(R.drawable.ic_q)
                setTicker(title)
                setContentTitle(title)
                setShowWhen(true)
                setContentIntent(pendingIntent)
                setAutoCancel(true)

                val b = NotificationCompat.BigTextStyle().bigText(message3)
                setStyle(b)
                setPriority(NotificationCompat.PRIORITY_HIGH)
            }

            // Sonification content with notification usage makes the sound play on the
            // notification audio stream and follow its volume.
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            // Indexes outside 0 to 5 create no channel here, so the builder below still points at
            // a channel id that was never registered.
            when (prayerIndex) {
                0 -> {
                    adjustAzanAttributes_SupportO(
                        sKey = f1,
                        channelSuffix = channelSuffix,
                        notificationManager = notificationManager,
                        audioAttributes = audioAttributes
                    )
                }

                1 -> {
                    adjustAzanAttributes_SupportO(
                        sKey = s1,
                        channelSuffix = channelSuffix,
                        notificationManager = notificationManager,
                        audioAttributes = audioAttributes
                    )
                }

                2 -> {
                    AppLogger.logger.debug("d: %s", d1)
                    adjustAzanAttributes_SupportO(
                        sKey = d1,
                        channelSuffix = channelSuffix,
                        notificationManager = notificationManager,
                        audioAttributes = audioAttributes
                    )
                }

                3 -> {
                    AppLogger.logger.debug("a: %s", a1)
                    adjustAzanAttributes_SupportO(
                        sKey = a1,
                        channelSuffix = channelSuffix,
                        notificationManager = notificationManager,
                        audioAttributes = audioAttributes
                    )
                }

                4 -> {
                    AppLogger.logger.debug("m: %s", m1)
                    adjustAzanAttributes_SupportO(
                        sKey = m1,
                        channelSuffix = channelSuffix,
                        notificationManager = notificationManager,
                        audioAttributes = audioAttributes
                    )
                }

                5 -> {
                    AppLogger.logger.debug("i: %s", i1)
                    adjustAzanAttributes_SupportO(
                        sKey = i1,
                        channelSuffix = channelSuffix,
                        notificationManager = notificationManager,
                        audioAttributes = audioAttributes
                    )
                }
            }

            // Every prayer alert uses id 42, so a new prayer notification replaces the previous
            // one instead of piling up.
            notificationManager.notify(42, notificationBuilder?.build())
        } else {
            // Before Android O the builder needs no channel id; sound, vibration and priority are
            // set on the notification itself through applySound.
            notificationBuilder = NotificationCompat.Builder(applicationContext)
            notificationBuilder!!.apply {
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setSmallIcon(R.drawable.ic_q)
                setTicker(title)
                setContentTitle(title)
                setShowWhen(true)

                val b = NotificationCompat.BigTextStyle().bigText(message3)
                setStyle(b)
                setPriority(NotificationCompat.PRIORITY_HIGH)
            }
            notificationBuilder!!.setAutoCancel(true)
            notificationBuilder!!.setContentIntent(pendingIntent)

            // Same index-to-code mapping as the Android O branch above; an index outside 0 to 5
            // posts the notification with no sound or vibration set.
            when (prayerIndex) {
                0 -> {
                    AppLogger.logger.debug("f: %s", f1)
                    notificationBuilder?.let { applySound(f1, it) }
                }

                1 -> {
                    AppLogger.logger.debug("s: %s", s1)
                    notificationBuilder?.let { applySound(s1, it) }
                }

                2 -> {
                    AppLogger.logger.debug("d: %s", d1)
                    notificationBuilder?.let { applySound(d1, it) }
                }

                3 -> {
                    AppLogger.logger.debug("a: %s", a1)
                    notificationBuilder?.let { applySound(a1, it) }
                }

                4 -> {
                    AppLogger.logger.debug("m:%s", m1)
                    notificationBuilder?.let { applySound(m1, it) }
                }

                5 -> {
                    AppLogger.logger.debug("i: %s", i1)
                    notificationBuilder?.let { applySound(i1, it) }
                }
            }

            // Notify
            notificationManager.notify(42, notificationBuilder?.build())
        }
    }
}

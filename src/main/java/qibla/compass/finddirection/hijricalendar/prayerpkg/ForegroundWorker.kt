/*
 * Runs one prayer alarm as background work. It reads the prayer index passed by AlarmReceiver,
 * releases the wake lock the receiver acquired, and posts a notification. Index 1 gets a fixed
 * morning-message notification, and every other index gets a localized prayer notification whose
 * sound comes from a per-prayer preference. On Android O and later the sound is fixed by a freshly
 * created channel with a random id, after earlier channels of that form are deleted; before O the
 * sound is set on the builder itself. The MediaPlayer and audio-focus callbacks share the
 * notificationBuilder field and releaseWakeLock with doWork.
 */
package qibla.compass.finddirection.hijricalendar.prayerpkg

import android.app.Notification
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

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import com.google.android.gms.internal.measurement.c5_2

import logging.LogHolder

import preferences.PrefsStore

import prayertimes.PrayerNames

import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.activities.MainActivity

import views.ViewFinder

import java.util.GregorianCalendar
import java.util.Locale
import java.util.Random

class ForegroundWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params),
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener,
    AudioManager.OnAudioFocusChangeListener {

    /**
     * Set from the input data at the start of doWork and read by every later branch. Values 0 to 5
     * select which per-prayer sound preference is used.
     */
    private var prayerIndex = 0

    /**
     * Base of every per-alarm channel id. doWork appends a random number to it, and the cleanup
     * loop matches ids of exactly that form.
     */
    private val channelId = "channel_01" // The id of the channel.
    /**
     * This and the next four strings are passed as channel names, not ids, so they are what the
     * user sees in system settings, while the id stays channel_01 plus a number.
     */
    private val beepChannelId = "beep"
    private val vibrationChannelId = "vibration"
    private val defaultChannelId = "Channel Name"
    private val silentChannelId = "silent"
    private val fullAzanChannelId = "fullazan"
    private val channelImportance = NotificationManager.IMPORTANCE_HIGH
    /**
     * Each URI is an android.resource address of a raw sound, built in the initializer from
     * applicationContext, which the worker already has when it is constructed.
     */
    private val beepSoundUri: Uri =
        Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.beep)
    private val defaultSoundUri: Uri =
        Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.simple)
    private val fullAzanSoundUri: Uri =
        Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.fullazan)
    private val silentSoundUri: Uri =
        Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.silent)


    /**
     * Shared between doWork and onCompletion, and null until doWork reaches the prayer branch.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    override suspend fun doWork(): Result {

        Log.d("ForegroundWorker", "Start job")
        // keyValueMap returns Any?, so the Int check falls back to 2 when the value is missing or
        // is not an Int.
        val index = inputData.keyValueMap["com.holy.action.PRAYER"]
        prayerIndex =
            if (index is Int) index else 2

        // Released first, so the device is held awake only from the alarm until this job begins.
        releaseWakeLock()


        // Index 1 takes the morning-message path and never reaches the prayer branch below.
        if (prayerIndex == 1) {
            val notificationManager = applicationContext
                .getSystemService(NotificationManager::class.java)!!
            // Channels exist only on O and later. Creating the channel on every run is harmless,
            // because recreating an existing id keeps its sound and importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "AlQuran_everyday_nc",
                    "Al Quran Everyday Message",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.description = "Every day message in your time"
                notificationManager.createNotificationChannel(channel)
            }
            val builder = NotificationCompat.Builder(applicationContext, "AlQuran_everyday_nc")
                .setContentTitle("Good Morning")
                .setContentText("You have got a message from ALLAH")
                .setSmallIcon(R.drawable.ic_prayer_notification)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText("You have got a message from ALLAH")
                )
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
            val intentCall = Intent(
                applicationContext, MainActivity::class.java
            )
            intentCall.putExtra("EveryDayNotification_Key", true)
            intentCall.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            // Request code 1214 with FLAG_CANCEL_CURRENT means each run replaces the previous
            // pending intent for this message.
            val pendingIntentCall = PendingIntent.getActivity(
                applicationContext, 1214,
                intentCall, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            builder.setContentIntent(pendingIntentCall)
            // The fixed id 1214 makes a repeated post replace the message already shown.
            notificationManager.notify(1214, builder.build())
        } else {
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Create notification intent
            val myIntent = Intent(applicationContext, PrayerTimesMain::class.java)

            // this will be returned if user taps on Notification
            val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android S and later require an explicit mutability flag, so FLAG_IMMUTABLE is
                // passed there.
                PendingIntent.getActivity(
                    applicationContext, 0, myIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    applicationContext, 0, myIntent,
                    0
                )
            }

            // create notification text
            val context = applicationContext
            val prefs = PrefsStore.getInstance(applicationContext)
            // The stored language wins, and the device language is the fallback when none is
            // saved.
            val lang =
                prefs.getString(
                    "Locale.Helper.Selected.Language",
                    Locale.getDefault().language
                )
            val locale = Locale(lang)
            val configurationact = context.resources.configuration
            val config =
                Configuration(configurationact)
            config.setLocale(locale)
            // createConfigurationContext gives resources in the chosen language without changing
            // the app's own configuration.
            val c = context.createConfigurationContext(config)
            val resources = c.resources

            val text = if (prayerIndex == 1) resources.getString(R.string.timefor_sunrise)
            else {
                // The # in the template is replaced by the name PrayerNames returns for this index
                // and today's date.
                val template = resources.getString(R.string.timefor_prayer)
                val prayer = PrayerNames.getName(resources, prayerIndex, GregorianCalendar())
                template.replace("#", prayer)
            }
            val title = if (prayerIndex == 1) resources.getString(R.string.notification_sunriseTitle)
            else {
                val template = resources.getString(R.string.notification_prayerTitle)
                val prayer = PrayerNames.getName(resources, prayerIndex, GregorianCalendar())
                template.replace("#", prayer)
            }
            val prefs2 = PrefsStore.getInstance(applicationContext)
            // Each key holds the sound choice for one prayer, from f1 for index 0 through i1 for
            // index 5. The codes are 0 silent, 1 default sound, 2 vibration, 3 beep and 4 full
            // azan, and an unset key reads as 0.
            val f1 = prefs2.getInt("f1", 0)
            val s1 = prefs2.getInt("s1", 0)
            val d1 = prefs2.getInt("d1", 0)
            val a1 = prefs2.getInt("a1", 0)
            val m1 = prefs2.getInt("m1", 0)
            val i1 = prefs2.getInt("i1", 0)

            val rnds = Random()

            // m lies in 0..899999999 and becomes the channel suffix. A new id is needed because an
            // app cannot change a channel's sound after creating it. For example, m = 4711 gives
            // the id channel_014711.
            val m: Int = rnds.nextInt(900000000)

            val notification: Notification? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder = NotificationCompat.Builder(
                    applicationContext, channelId + m
                )
                notificationBuilder!!.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                notificationBuilder!!
                    .setSmallIcon(R.drawable.ic_prayer_notification)
                    .setTicker(title)
                    .setContentTitle(title)
                    .setShowWhen(true)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                // Channels left by earlier alarms (channelId plus a numeric suffix) are removed
                // before the new one is created.
                for (old in notificationManager.notificationChannels) {
                    // For channel_014711, removePrefix leaves 4711, which is all digits, so that
                    // channel is deleted. A bare channel_01 leaves an empty suffix and is kept, as
                    // is any id with non-digits. Deleting happens before the new channel is
                    // created, so the new one survives.
                    val suffix = old.id.removePrefix(channelId)
                    if (old.id.startsWith(channelId) && suffix.isNotEmpty() && suffix.all { it.isDigit() }) {
                        notificationManager.deleteNotificationChannel(old.id)
                    }
                }
                // Indices 0 to 5 each pick their own preference, and createSoundChannel then
                // creates the channel whose id the builder already carries.
                if (prayerIndex == 0) {
                    createSoundChannel(f1, m, notificationManager, audioAttributes)
                } else if (prayerIndex == 1) {
                    createSoundChannel(s1, m, notificationManager, audioAttributes)
                } else if (prayerIndex == 2) {
                    Log.d("azan_t", "d: $d1")
                    createSoundChannel(d1, m, notificationManager, audioAttributes)
                } else if (prayerIndex == 3) {
                    Log.d("azan_t", "a: $a1")
                    createSoundChannel(a1, m, notificationManager, audioAttributes)
                } else if (prayerIndex == 4) {
                    Log.d("azan_t", "m: $m1")
                    createSoundChannel(m1, m, notificationManager, audioAttributes)
                } else if (prayerIndex == 5) {
                    Log.d("azan_t", "i: $i1")
                    createSoundChannel(i1, m, notificationManager, audioAttributes)
                }
                // On O and later the builder itself carries no sound, because the channel named by
                // its id decides sound and vibration.
                notificationBuilder?.build()
            } else {
                // Before O there are no channels, so applyNotificationSound sets sound or
                // vibration directly on the builder.
                notificationBuilder = NotificationCompat.Builder(
                    applicationContext
                )
                notificationBuilder!!.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                notificationBuilder!!
                    .setSmallIcon(R.drawable.ic_prayer_notification)
                    .setTicker(title)
                    .setContentTitle(title)
                    .setShowWhen(true)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                notificationBuilder!!.setContentIntent(pendingIntent)
                if (prayerIndex == 0) {
                    Log.d("azan_t", "f: $f1")
                    notificationBuilder?.let { applyNotificationSound(f1, it) }
                } else if (prayerIndex == 1) {
                    Log.d("azan_t", "s: $s1")
                    notificationBuilder?.let { applyNotificationSound(s1, it) }
                } else if (prayerIndex == 2) {
                    Log.d("azan_t", "d: $d1")
                    notificationBuilder?.let { applyNotificationSound(d1, it) }
                } else if (prayerIndex == 3) {
                    Log.d("azan_t", "a: $a1")
                    notificationBuilder?.let { applyNotificationSound(a1, it) }
                } else if (prayerIndex == 4) {
                    Log.d("azan_t", "m:$m1")


                    notificationBuilder?.let { applyNotificationSound(m1, it) }
                } else if (prayerIndex == 5) {
                    Log.d("azan_t", "i: $i1")
                    notificationBuilder?.let { applyNotificationSound(i1, it) }
                }
                notificationBuilder?.build()
            }
            // The fixed id 42 makes each prayer notification replace any earlier one still
            // showing.
            notificationManager.notify(
                42,
                notification
            )
        }
        Log.d("ForegroundWorker", "Finish job")
        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }

    /**
     * Maps the stored sound code to builder settings for devices before O: 0 silent resource, 1
     * default sound, 2 a vibrate pattern that waits one second and then alternates one-second on
     * and off steps, 3 beep, and 4 full azan. Any other value leaves the builder unchanged.
     */
    private fun applyNotificationSound(
        playsound: Int,
        notificationBuilder: NotificationCompat.Builder
    ) {
        if (playsound == 0) {
            notificationBuilder.setSound(silentSoundUri)
        } else if (playsound == 1) {
            notificationBuilder.setSound(defaultSoundUri)
        } else if (playsound == 2) {
            notificationBuilder.setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
        } else if (playsound == 3) {
            notificationBuilder.setSound(beepSoundUri)
        } else if (playsound == 4) {
            notificationBuilder.setSound(fullAzanSoundUri)
        }
    }

    /**
     * Creates the channel channel_01 plus m for O and later, using the same code mapping as
     * applyNotificationSound. Only the display name and the sound or vibration differ per code,
     * and a code outside 0 to 4 creates nothing.
     */
    private fun createSoundChannel(
        soundIndex: Int, m: Int, notificationManager: NotificationManager,
        audioAttributes: AudioAttributes
    ) {
        if (soundIndex == 0) {
            val soundSilentChannel =
                NotificationChannel(
                    channelId + m,
                    silentChannelId, channelImportance
                )
            soundSilentChannel.setSound(silentSoundUri, audioAttributes)
            notificationManager.createNotificationChannel(soundSilentChannel)
        } else if (soundIndex == 1) {
            val soundNotificationChannel =
                NotificationChannel(
                    channelId + m,
                    defaultChannelId,
                    channelImportance
                )

            soundNotificationChannel.setSound(defaultSoundUri, audioAttributes)
            notificationManager.createNotificationChannel(soundNotificationChannel)
        } else if (soundIndex == 2) {
            val vibrationprayerChannel = NotificationChannel(
                channelId + m,
                vibrationChannelId, channelImportance
            )
            vibrationprayerChannel.enableVibration(true)
            vibrationprayerChannel.vibrationPattern = longArrayOf(1000, 1000, 1000, 1000, 1000)
            // Clearing the sound keeps the vibration channel quiet; otherwise it would get the
            // default notification sound.
            vibrationprayerChannel.setSound(null, null)
            notificationManager.createNotificationChannel(vibrationprayerChannel)
        } else if (soundIndex == 3) {
            val soundBeepChannel =
                NotificationChannel(
                    channelId + m, beepChannelId,
                    channelImportance
                )
            soundBeepChannel.setSound(beepSoundUri, audioAttributes)
            notificationManager.createNotificationChannel(soundBeepChannel)
        } else if (soundIndex == 4) {
            val soundAzanChannel =
                NotificationChannel(
                    channelId + m, fullAzanChannelId,
                    channelImportance
                )
            soundAzanChannel.setSound(fullAzanSoundUri, audioAttributes)
            notificationManager.createNotificationChannel(soundAzanChannel)
        }
    }

    /**
     * Releases the wake lock only if it is still held, since its timeout may already have ended
     * it. The reference is cleared in every case, so AlarmReceiver builds a fresh lock next time.
     */
    private fun releaseWakeLock() {
        if (c5_2.e != null) {
            if (c5_2.e!!.isHeld) {
                LogHolder.logger.debug()
                c5_2.e!!.release()
            } else {
                LogHolder.logger.debug()
            }
            c5_2.e = null
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // No media player is held here, so the loss branches fail on null
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> null!!
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> null!!
            AudioManager.AUDIOFOCUS_LOSS -> null!!
            // Gaining audio focus ends the wake lock the same way the start of doWork does.
            AudioManager.AUDIOFOCUS_GAIN -> releaseWakeLock()
        }
    }

    /**
     * After playback it releases the wake lock and strips actions from the shared builder. When
     * notifications_vibrate is true, which is also its default, it clears the vibrate pattern too.
     * These changes affect only later build calls, not a notification already posted.
     */
    override fun onCompletion(mp: MediaPlayer) {
        LogHolder.logger.info()
        if (notificationBuilder != null) {
            releaseWakeLock()
            notificationBuilder!!.clearActions()

            // if vibration is Enabled
            if (ViewFinder.getPreferences(applicationContext).getBoolean(
                    "notifications_vibrate",
                    true
                )
            ) notificationBuilder!!.setVibrate(null)
        }
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it goes on to call
     * onCompletion.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        LogHolder.logger.error()
        return false
    }

    override fun onPrepared(player: MediaPlayer) {
        null!!
    }
}

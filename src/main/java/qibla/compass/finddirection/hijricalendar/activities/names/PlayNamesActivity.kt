/*
 * Plays one bundled audio track while showing an image for the current index (0 to 99), with
 * play/pause, replay, volume controls and ads. togglePlayback starts or pauses the MediaPlayer and
 * the shared PlaybackTimer, then calls updateProgress to show the image for an index. Three
 * indexes track position: alphabetIndex is the live one, pendingIndex is where a paused run
 * resumes, and savedAlphabetCount goes into saved state. The timer and ProgressHandler live in the
 * companion object, so every instance shares them. onCreate builds the views and player, onResume
 * resumes or resets, onPause pauses and unregisters the volume observer, and onDestroy releases
 * the player, timer, handler and network callback.
 */
package qibla.compass.finddirection.hijricalendar.activities.names

import android.graphics.Rect
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.k0_2
import androidx.fragment.app.l0_2
import com.google.android.gms.ads.nativead.NativeAdView
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper
import dh.ActionRunnable
import dh.ClickListener
import dh.PlaybackCompletionListener
import dh.PlaybackTimer
import dh.VolumeObserver
import e.BaseActivity
import e.ProgressHandler
import e.ReplayClickListener
import e3.InterstitialAdManager
import e6.ViewLookup
import fc.NativeAdLoader
import hh.NamesBinding
import ib.PrefsStore
import k1.VolumeSeekListener
import kh.AlphabetImages
import n2.NetworkCallbackImpl
import nh.AdUtils
import c8.AdEligibility
import ch.RemoteConfigHolder
import bh.ConfigInitializer
import bh.InterstitialCallback
import bh.PrefsInitializer
import a5.ThreadTask
import qibla.compass.finddirection.hijricalendar.R

class PlayNamesActivity : BaseActivity(), Animation.AnimationListener {

    /**
     * Index recorded when togglePlayback last started from a stop; onSaveInstanceState writes this
     * value, not alphabetIndex.
     */
    var savedAlphabetCount: Int = 0
    /**
     * Index where a paused run picks up again: togglePlayback copies alphabetIndex here on pause
     * and passes it to updateProgress on the next start.
     */
    var pendingIndex: Int = 0
    var alphabetIndex: Int = 0
    /**
     * Last STREAM_MUSIC volume read, copied into the volume seek bar so the bar matches the device
     * level.
     */
    var savedVolume: Int? = null
    var pendingVolume: Int = 0
    var allowIncrement = true
    /**
     * Starts true, so the first togglePlayback takes the start branch; a user pause sets it back
     * to true.
     */
    var isStopped = true
    /**
     * Set in onPause and cleared at the end of onResume, so onResume can tell a return from the
     * background (true) from the first resume after creation (false).
     */
    var isPaused: Boolean = false
    var isResumed: Boolean = false
    var pausedByUser: Boolean = false
    var mediaPlayer: MediaPlayer? = null

    var alphabetImage: ImageView? = null
    var handler: Handler? = null
    lateinit var volumeObserver: VolumeObserver
    var playPauseButton: AppCompatImageButton? = null
    var replayButton: AppCompatImageButton? = null
    lateinit var audioManager: AudioManager
    /**
     * Holds 100 increasing values, as many as the indexes below updateProgress's cutoff of 100.
     */
    val alphabetOffsets = longArrayOf(
        6345, 7683, 9456, 10343, 11755, 12958, 13885, 15712, 16599, 18986,
        21099, 22219, 23816, 25098, 26795, 28057, 29359, 30848, 31992, 33865,
        35443, 36844, 38244, 39703, 40749, 41856, 43099, 44519, 45525, 46629,
        47832, 49390, 50456, 51994, 53187, 54607, 55633, 56639, 57822, 59479,
        60406, 61925, 62990, 64844, 65969, 67389, 68769, 69933, 71491, 73956,
        75159, 76027, 77703, 78867, 80267, 81529, 83186, 84133, 85502, 86579,
        87328, 88709, 89340, 91391, 92850, 94231, 94800, 95710, 96835, 98381,
        99722, 101221, 102582, 103943, 105817, 107355, 108988, 110352, 111362,
        112172, 113536, 115056, 116243, 117931, 120172, 124032, 125119, 126723,
        127699, 128487, 130040, 132601, 133877, 135024, 136377, 137843, 139535,
        141068, 142000, 142714
    )

    companion object {
        // Static, so it is shared across instances; whoever replaces it cancels the old timer and
        // nulls its owner first, or a stale timer keeps running and holds the activity.
        var progressTimer: PlaybackTimer? = null

        // Replaced on every updateProgress call and nulled in onDestroy.
        var progressHandler: ProgressHandler? = null
    }

    var splashAnimation: Animation? = null

    fun createMediaPlayer(): MediaPlayer {

        // MediaPlayer.create returns a player that is already prepared, so start() can follow
        // directly; callers release the old player before replacing it.
        val newMediaPlayer = MediaPlayer.create(this, R.raw.audio)
        newMediaPlayer.setOnCompletionListener(PlaybackCompletionListener(this, 0))
        return newMediaPlayer
    }

    fun startProgressTimer() {
        try {
            // The null check means a second call does nothing while a timer exists; to restart,
            // callers cancel the timer and null it first, as onResume does.
            if (progressTimer == null) {
                progressTimer = PlaybackTimer(this)
                progressTimer!!.timer.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // UI helper methods
    fun hideVolumeControls() {
        // Hides the volume bar and its background and resets the mute button icon; reached from
        // togglePlayback and from touches outside the volume views.
        binding.volumeSeekBar.setVisibility(View.GONE)
        binding.seekbarBg.setVisibility(View.GONE)
        binding.muteButton.setImageResource(R.drawable.ic_volume_up)
    }

    fun scheduleHide() {
        // The handler is created once and reused. Clearing all its pending messages before posting
        // means each call restarts the 3000 ms delay, so only the most recent request runs.
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        } else handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed(ActionRunnable(this, 1), 3000)
    }




    lateinit var binding: NamesBinding
    var interstitialAd: InterstitialAdManager? = null
    /**
     * NONE skips locking, so this property and remoteConfig must only be touched from the main
     * thread.
     */
    val prefs: PrefsStore by lazy(LazyThreadSafetyMode.NONE, PrefsInitializer(this, 8))
    var inAppPurchased: Boolean = false
    val remoteConfig: RemoteConfigHolder by lazy(LazyThreadSafetyMode.NONE, ConfigInitializer(this, 7))
    var skipResume: Boolean = false
    var networkCallback: ConnectivityManager.NetworkCallback? = null
    lateinit var connectivityManager: ConnectivityManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE) // Hide default title
        // Reading interstitialId here is the first use of remoteConfig, so its lazy initializer
        // runs at this point.
        interstitialAd = InterstitialAdManager("NamesInterstitial", remoteConfig.interstitialId)

        val view = layoutInflater.inflate(R.layout.activity_names_main, null, false)
        // Bind the layout's views; the first missing one is reported by its id
        var missingId = R.id.btn_close
        // Each lookup updates missingId before it runs, so if a view is absent the exception below
        // names exactly that id. Example: if seekbar_vol is missing, missingId was last set to
        // R.id.seekbar_vol and the message reports it.
        val boundBinding = run bind@{
            val closeView = ViewLookup.findChildView(view, R.id.btn_close) as ImageView? ?: return@bind null
            missingId = R.id.ib_mute
            val ibMute = ViewLookup.findChildView(view, R.id.ib_mute) as ImageButton? ?: return@bind null
            missingId = R.id.ib_vol_up
            val ibVolUp = ViewLookup.findChildView(view, R.id.ib_vol_up) as ImageButton? ?: return@bind null
            missingId = R.id.imageView1
            // Views with no variable are only checked for presence; they are fetched again with
            // findViewById below.
            ViewLookup.findChildView(view, R.id.imageView1) as ImageView? ?: return@bind null
            missingId = R.id.mainUnifiedNative_banner
            val nativeAdView =
                ViewLookup.findChildView(view, R.id.mainUnifiedNative_banner) as NativeAdView? ?: return@bind null
            missingId = R.id.names_ad_container
            ViewLookup.findChildView(view, R.id.names_ad_container) as ConstraintLayout? ?: return@bind null
            missingId = R.id.pause_
            ViewLookup.findChildView(view, R.id.pause_) as AppCompatImageButton? ?: return@bind null
            missingId = R.id.pause_play
            ViewLookup.findChildView(view, R.id.pause_play) as AppCompatImageButton? ?: return@bind null
            missingId = R.id.relative_play
            ViewLookup.findChildView(view, R.id.relative_play) as LinearLayout? ?: return@bind null
            missingId = R.id.replay
            ViewLookup.findChildView(view, R.id.replay) as AppCompatImageButton? ?: return@bind null
            missingId = R.id.seekbar_bg
            val seekbarBgView = ViewLookup.findChildView(view, R.id.seekbar_bg) ?: return@bind null
            missingId = R.id.seekbar_vol
            val seekBar = ViewLookup.findChildView(view, R.id.seekbar_vol) as VerticalSeekBar? ?: return@bind null
            missingId = R.id.seekbar_wrapper
            ViewLookup.findChildView(view, R.id.seekbar_wrapper) as VerticalSeekBarWrapper? ?: return@bind null
            missingId = R.id.textView8
            ViewLookup.findChildView(view, R.id.textView8) as TextView? ?: return@bind null
            missingId = R.id.toolbar
            ViewLookup.findChildView(view, R.id.toolbar) as ConstraintLayout? ?: return@bind null
            NamesBinding(
                view as ConstraintLayout, closeView, ibMute, ibVolUp, nativeAdView, seekbarBgView, seekBar
            )
        }
        // A null result means some lookup failed, and the app stops here instead of failing later
        // with a less useful error.
        binding = boundBinding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        setContentView(binding.root)
        binding.closeButton.setOnClickListener(ClickListener(this, 0))
        // Keeps the screen on while this activity is in front, even when no audio is playing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onBackPressedDispatcher.addCallback(this, l0_2(this, 6))
        audioManager = applicationContext.getSystemService(AUDIO_SERVICE) as AudioManager
        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Read before the seek bar is set up, so the bar starts at the device's current music
        // volume.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        alphabetImage = findViewById(R.id.imageView1)
        playPauseButton = findViewById(R.id.pause_play)
        val stopButton: AppCompatImageButton? = findViewById(R.id.pause_)
        replayButton = findViewById(R.id.replay)
        inAppPurchased = prefs.getBoolean("inApp", false)

        if (savedInstanceState != null) {
            // Restores the live index here, but onRestoreInstanceState and the first onResume also
            // set the indexes afterwards.
            alphabetIndex = savedInstanceState.getInt("alphabetcount")
            allowIncrement = savedInstanceState.getBoolean("allow_inc_d")
        }

        mediaPlayer = createMediaPlayer()

        splashAnimation = AnimationUtils.loadAnimation(this, R.anim.splash)
        splashAnimation?.setAnimationListener(this)
        alphabetImage?.clearAnimation()

        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Progress is set before max. ProgressBar.setMax clamps a larger progress down to the new
        // maximum.
        savedVolume?.let { binding.volumeSeekBar.progress = it }
        binding.volumeSeekBar.max = maxVolume
        binding.volumeSeekBar.setOnSeekBarChangeListener(VolumeSeekListener(this))

        binding.muteButton.setOnClickListener(ClickListener(this, 1))
        binding.volumeUpButton.setOnClickListener(ClickListener(this, 2))
        playPauseButton!!.setOnClickListener(ClickListener(this, 3))
        replayButton!!.setOnClickListener(ReplayClickListener(this, 6))



        // When online, ads load now. When offline and no purchase is recorded, a network callback
        // is registered and kept so onDestroy can unregister it.
        if (AdUtils.isOnline(this)) {
            loadAds()
        } else {
            if (!inAppPurchased) {
                networkCallback = NetworkCallbackImpl(this, 4)

                // Register the network callback
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // registerDefaultNetworkCallback exists only from API 24, so older devices
                    // register with a request that requires the INTERNET capability.
                    connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
                } else {
                    val networkRequest = NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build()

                    connectivityManager.registerNetworkCallback(
                        networkRequest,
                        networkCallback!!
                    )
                }
            }
        }

        if (intent.getBooleanExtra("play", false)) {
            // Posting to the button delays the action until after onCreate returns and the view is
            // queued for layout.
            playPauseButton?.post(ActionRunnable(this, 0))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling after release stops later calls in this class from using a released player.
        mediaPlayer?.release()
        mediaPlayer = null
        progressTimer?.timer?.cancel()
        // The timer is static, so clearing its owner drops its reference to this destroyed
        // activity.
        progressTimer?.owner = null
        progressTimer = null
        progressHandler = null
        handler?.removeCallbacksAndMessages(null)
        networkCallback?.let {
            connectivityManager.unregisterNetworkCallback(it)
        }
    }

    override fun onPause() {
        isPaused = true
        mediaPlayer?.pause()
        playPauseButton?.setImageResource(R.drawable.ic_play_names)
        super.onPause()
        // Pairs with the registration in onResume. onResume always runs before onPause, so the
        // lateinit observer is set by this point.
        applicationContext.contentResolver.unregisterContentObserver(volumeObserver)
    }

    override fun onResume() {
        super.onResume()
        if (!skipResume) {

            // A return from the background resumes audio only if the user had not paused it
            // (isStopped false).
            if (isPaused) {
                if (!isStopped) {
                    playPauseButton?.setImageResource(R.drawable.ic_pause_names)
                    mediaPlayer?.start()
                }
            } else {
                // First resume after creation: both indexes go back to 0, and any existing player
                // and shared timer are replaced.
                alphabetIndex = 0
                pendingIndex = 0

                if (mediaPlayer != null) {
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                }

                if (progressTimer != null) {
                    progressTimer!!.timer.cancel()
                    if (progressTimer != null) progressTimer!!.owner = null
                    progressTimer = null
                }

                startProgressTimer()

                mediaPlayer = createMediaPlayer()
            }
        }
        // A new observer is made on each resume because onPause unregisters the previous one.
        // Passing true watches descendants of Settings.System as well.
        volumeObserver =
            VolumeObserver(this, this, Handler(Looper.getMainLooper()))
        contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true, volumeObserver
        )
        isPaused = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating anything, so the options menu is allowed but has no items
        // of its own.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            R.id.action_ad -> {
                // The dialog opens only when AdEligibility allows it, but the item counts as
                // handled either way.
                if (AdEligibility.isEligible(this)) {
                    AdUtils.showDialog(this, supportFragmentManager)
                }
                return true

            }

            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun loadAds() {
        if (inAppPurchased) return

        // Skips the native banner only when the config exists and names_bannerNative.show is
        // exactly false. Example: bannerConfig null gives null == true, which is false, so the ad
        // loads.
        val skipNative = remoteConfig.bannerConfig?.let { config ->
            config.names_bannerNative != null && false == config.names_bannerNative.show
        } == true
        if (!skipNative) {
            NativeAdLoader.load(
                this,
                getString(R.string.native_banner_names),
                binding.bannerAd,
                true,
                k0_2(this, 3)
            )
        }

        // Same rule for the interstitial: a null config or a null show still shows the ad; only
        // show == false skips it.
        val skipInterstitial =
            remoteConfig.bannerConfig?.names_interstitial?.show?.not() == true
        if (!skipInterstitial) {
            interstitialAd?.showAd(
                getString(R.string.interstitial_names),
                InterstitialCallback(this, 3)
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The activity receives only touches that no view consumed. A touch outside all four
        // volume-related views closes the volume controls.
        if (!isTouchOn(binding.volumeUpButton, event) &&
            !isTouchOn(binding.volumeSeekBar, event) &&
            !isTouchOn(binding.seekbarBg, event) &&
            !isTouchOn(findViewById(R.id.seekbar_wrapper), event)
        ) {
            hideVolumeControls()
        }
        return super.onTouchEvent(event)
    }

    private fun isTouchOn(view: View?, event: MotionEvent): Boolean {
        val rect = Rect()
        // Returns false for a null view or one with no visible area. It compares the touch's raw
        // coordinates with the view's global visible rectangle.
        return view != null && view.getGlobalVisibleRect(rect) &&
            rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    fun togglePlayback() {
        // Clears skipResume, so the next onResume takes its normal path again.
        skipResume = false
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        hideVolumeControls()
        savedVolume?.let { binding.volumeSeekBar.progress = it }

        val offset: Int
        // Stopped (or never started): starts the timer and audio and resumes at pendingIndex.
        // Example: a pause at index 12 left pendingIndex = 12, so updateProgress(12) runs and
        // savedAlphabetCount becomes 12.
        if (isStopped) {
            isStopped = false
            startProgressTimer()
            mediaPlayer!!.start()
            offset = pendingIndex
            savedAlphabetCount = pendingIndex
        } else {
            // Playing: remembers the live index in pendingIndex and pauses. It returns early, so
            // the image and the pause icon do not change.
            if (mediaPlayer!!.isPlaying) {
                pendingIndex = alphabetIndex
                isStopped = true
                mediaPlayer!!.pause()
                playPauseButton!!.setImageResource(R.drawable.ic_play_names)
                return
            }
            // Neither stopped nor playing: the player is released and rebuilt, and the run
            // restarts from index 0.
            mediaPlayer?.release()
            mediaPlayer = createMediaPlayer()
            mediaPlayer?.start()
            alphabetIndex = 0
            startProgressTimer()
            offset = alphabetIndex
        }

        updateProgress(offset)
        playPauseButton!!.setImageResource(R.drawable.ic_pause_names)
    }

    fun stopPlayback() {
        // After stop() a MediaPlayer must be prepared again before start(); createMediaPlayer
        // provides a freshly prepared one.
        mediaPlayer?.stop()

        if (progressTimer != null) {
            progressTimer?.timer?.cancel()
            progressTimer?.owner = null
            progressTimer = null
        }
    }

    fun updateProgress(alphabetOffset: Int) {
        // Offsets of 100 or more are ignored, so no image, animation or thread is started for
        // them.
        if (alphabetOffset >= 100) return

        // Index 0 is shown without the splash animation; later indexes animate in.
        if (alphabetOffset > 0 && splashAnimation != null) {
            alphabetImage?.startAnimation(splashAnimation)
        }

        // Replaces the shared handler on the main looper, then starts a separate thread; a failure
        // to start that thread is only logged.
        progressHandler = ProgressHandler(this, Looper.getMainLooper())
        try {
            Thread(
                ThreadTask(1)
            ).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The image for this index is set last, after the animation and thread have started.
        alphabetImage?.setImageResource(AlphabetImages.images[alphabetOffset])
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Both indexes take the saved value, so the next start from togglePlayback resumes there.
        // The play icon is shown because the player is not running.
        pendingIndex = savedInstanceState.getInt("alphabetcount")
        savedAlphabetCount = pendingIndex
        allowIncrement = savedInstanceState.getBoolean("allow_inc_d")
        playPauseButton?.setImageResource(R.drawable.ic_play_names)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the index recorded at the last start, not the live index, and pauses the audio
        // while state is saved.
        outState.putInt("alphabetcount", savedAlphabetCount)
        outState.putBoolean("allow_inc_d", allowIncrement)
        mediaPlayer?.pause()
        super.onSaveInstanceState(outState)
    }
}

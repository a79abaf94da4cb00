/*
 * Plays one bundled audio track while showing a series of images, indexed 0–99, from
 * NamesObject.imageList, with play/pause controls, a volume slider and ad slots. togglePlayback
 * has three states: start (or resume after a user pause), user pause, and a restart from index 0
 * once the player is neither playing nor user-paused. A countdown held in the companion object
 * starts with playback. It is cancelled and detached on destroy or on a fresh resume. The
 * lifecycle callbacks share isPausedByActivity, isPausedState and the saved positions, so going to
 * the background pauses the audio and returning resumes it only if the user had not paused.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities.names

import app.ads.AdConfigManager
import app.ads.AdLoadingSlot
import app.ui.binding.PagerBinding
import app.ui.binding.ShimmerItemBinding
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.EdgeToEdgeActivity
import app.ui.callbacks.PlaybackTimer
import app.ui.callbacks.NetworkCallback
import listeners.ViewClickHandler
import playback.CheckRunnable
import playback.DispatcherHolder
import playback.InterstitialAdHelper
import playback.MediaCompletionListener
import playback.NamesClickListener
import playback.PrayerTimesListener
import playback.VolumeSeekListener
import timers.CountdownHolder
import app.geo.AdUtils
import app.geo.GeneralUtils
import app.geo.Utils2
import views.ViewFinder

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper
import com.belrivio.firebase.utils.TinyDB

import java.util.Locale

import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.NamesObject

 /**
  * Also acts as the listener for fadeAnimation, but all three callbacks are empty.
  */
 class PlayNamesActivity : EdgeToEdgeActivity(), Animation.AnimationListener {
    var playButton: AppCompatImageButton? = null
    /**
     * Current image index. It is reset to 0 on restart and saved under "alphabetcount".
     */
    var alphabetCount = 0
    /**
     * Index recorded when the user pauses. The next start copies it into restoredPosition.
     */
    var pausedPosition = 0
    /**
     * Position used when playback starts or the activity resumes fresh. onRestoreInstanceState
     * loads it from saved state.
     */
    var restoredPosition= 0
    var imageView: ImageView? = null
    var fadeAnimation: Animation? = null
    var mediaPlayer: MediaPlayer? = null
    var nextButton: AppCompatImageButton? = null
    var isReady = false
    /**
     * Read once in onCreate from the "inApp" key. When true, no network callback is registered.
     */
    var isInAppPurchased = false
    var audioManager: AudioManager? = null
    lateinit var connectivityManager: ConnectivityManager
    var networkCallback: NetworkCallback? = null
    lateinit var binding: PagerBinding
    /**
     * Music stream volume as last read, copied into the slider's progress.
     */
    var savedVolume: Int? = null
    val tinyDB: TinyDB by lazy { TinyDB(this) }
    var stepIndex = 0
    /**
     * Created by scheduleHide on the main looper the first time, then reused.
     */
    var handler: Handler? = null
    /**
     * While true, onResume leaves the player and countdown alone. togglePlayback clears it.
     */
    var isSeeking = false
    /**
     * Set in onPause and cleared at the end of onResume. This lets onResume tell a return from the
     * background (true) from a first or recreated start (false).
     */
    var isPausedByActivity = false
    /**
     * Activity already declares setVisible(boolean), so the generated setter is renamed to avoid a
     * clashing JVM signature.
     */
    @set:JvmName("setVisibleFlag")
    var isVisible = false

    /**
     * onResume replaces it with a new observer each time. onPause and onDestroy unregister it, so
     * onResume must have run before either of them reads it.
     */
    lateinit var volumeListener: PrayerTimesListener

    /**
     * Saved and restored under the key "allow_inc_d".
     */
    var allowIncrement = true

    /**
     * True before the first start and whenever the user pauses. onResume restarts audio after a
     * background trip only while this is false.
     */
    var isPausedState = true










    /**
     * Keeps only one delayed task. An existing handler has all pending callbacks and messages
     * cleared before the new 3000 ms post, so calls at 0 s and 1 s give a single run at 4 s.
     */
    fun scheduleHide() {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        } else {
            handler?.removeCallbacksAndMessages(null)
        }


        handler?.postDelayed(InterstitialAdHelper(this, 1), 3000)
    }

    fun loadBannerAd() {

        // The banner gets the dots view as its first-choice container and the overlay frame as its
        // second choice.
        AdUtils.showBanner(
            lifecycleOwner = this,
            slot = AdConfigManager.NAMES_BANNER_AD,
            firstChoice = binding.dots as ViewGroup,
            secondChoice = binding.overlay as FrameLayout,
            adSize = AdLoadingSlot.BANNER
        )

        AdUtils.showInterstitial(this, AdConfigManager.NAMES_BACK_INTER_AD,    this )

    }


    /**
     * Every tap first re-reads the stream volume into the slider, hides the slider and recycler
     * view, and resets the badge image. It then takes one of three branches.
     */
    fun togglePlayback() {
        isSeeking = false


        savedVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.caption.visibility = View.GONE
        binding.recycler.visibility = View.GONE
        (binding.badgeTwo as ImageView).setImageResource(R.drawable.background_rounded_corner_transparent)
        savedVolume?.let { (binding.caption as VerticalSeekBar).progress = it }



        // First start or resume after a user pause: the existing player continues and the image at
        // pausedPosition comes back. For example, pausing at index 12 shows image 12 again.
        if (isPausedState) {
            isPausedState = false
            startCountdown()
            mediaPlayer!!.start()
            restoredPosition = pausedPosition
            showImageAt(restoredPosition)
            playButton!!.setImageResource(R.drawable.pause_icon)

            return
        }


        // User pause while audio runs: stores the current index so the next tap resumes from it.
        if (mediaPlayer!!.isPlaying) {
            pausedPosition = alphabetCount
            isPausedState = true
            mediaPlayer!!.pause()

            playButton!!.setImageResource(R.drawable.play_icon)

        } else {

            // The player exists but is neither playing nor user-paused, for example after
            // completion or a fresh onResume. The old player is released and a new one starts from
            // index 0.
            mediaPlayer?.release()
            mediaPlayer = createPlayer()
            mediaPlayer!!.start()
            alphabetCount = 0


            // Does nothing if a countdown is already active.
            startCountdown()
            showImageAt(alphabetCount)
            playButton!!.setImageResource(R.drawable.pause_icon)
        }
    }

    /**
     * Accepts indices up to 99. Index 100 or above leaves the image as it is, and index 0 is shown
     * without the fade animation.
     */
    fun showImageAt(alphabetCount: Int) {
        if (alphabetCount < 100) {
            if (alphabetCount > 0) {
                fadeAnimation?.let { imageView?.startAnimation(it) }
            }
            // Replaces the shared companion soundPlayer on each call. It also starts a
            // CheckRunnable on a new thread, and a failure there is only logged.
            soundPlayer = DispatcherHolder(this)

            try {
                Thread(CheckRunnable(0)).start()
            }
            catch (ex : Exception)
            {
                ex.printStackTrace()
            }

            imageView?.setImageResource(
                NamesObject.imageList[alphabetCount]
            )
        }
    }

    /**
     * 100 ascending values, one per image index 0–99. The trailing comments count them 1–100.
     */
    val trackDurations =
                    longArrayOf(
                    6345, 7683, 9456, 10343, 11755, 12958, 13885, 15712, 16599, 18986,   // 1–10
                    21099, 22219, 23816, 25098, 26795, 28057, 29359, 30848, 31992, 33865, // 11–20
                    35443, 36844, 38244, 39703, 40749, 41856, 43099, 44519, 45525, 46629, // 21–30
                    47832, 49390, 50456, 51994, 53187, 54607, 55633, 56639, 57822, 59479, // 31–40
                    60406, 61925, 62990, 64844, 65969, 67389, 68769, 69933, 71491, 73956, // 41–50
                    75159, 76027, 77703, 78867, 80267, 81529, 83186, 84133, 85502, 86579, // 51–60
                    87328, 88709, 89340, 91391, 92850, 94231, 94800, 95710, 96835, 98381, // 61–70
                    99722, 101221, 102582, 103943, 105817, 107355, 108988, 110352, 111362, 112172, // 71–80
                    113536, 115056, 116243, 117931, 120172, 124032, 125119, 126723, 127699, 128487, // 81–90
                    130040, 132601, 133877, 135024, 136377, 137843, 139535, 141068, 142000, 142714 // 91–100
    )


    /**
     * Reads the saved language tag, defaulting to the device language, and wraps the base context
     * so this activity's resources load in that locale. newBase must not be null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val config = Configuration()
        val language = TinyDB(newBase!!).getString("Locale.Helper.Selected.Language", Locale.getDefault().language)
        config.setLocale(Locale.forLanguageTag(language))
        super.attachBaseContext(newBase?.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView below, as window features must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val root = layoutInflater.inflate(R.layout.activity_names_main, null, false)
        // Fails on the first required child view the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        // Lookups whose result is discarded still make the method fail here, before the binding is
        // built, if the layout lacks that id.
        ViewFinder.findChildViewById<FrameLayout>(root, R.id.bannerLayout) ?: missingView(R.id.bannerLayout)
        val posterView = ViewFinder.findChildViewById<ImageView>(root, R.id.posterView) ?: missingView(R.id.posterView)
        val badgeOneButton = ViewFinder.findChildViewById<ImageButton>(root, R.id.badgeOneButton) ?: missingView(R.id.badgeOneButton)
        val badgeTwoButton = ViewFinder.findChildViewById<ImageButton>(root, R.id.badgePlay) ?: missingView(R.id.badgePlay)
        ViewFinder.findChildViewById<ImageView>(root, R.id.recyclerView) ?: missingView(R.id.recyclerView)
        ViewFinder.findChildViewById<ConstraintLayout>(root, R.id.play_names_constraint_0359) ?: missingView(R.id.play_names_constraint_0359)
        ViewFinder.findChildViewById<AppCompatImageButton>(root, R.id.play_names_image_button_0395) ?: missingView(R.id.play_names_image_button_0395)
        ViewFinder.findChildViewById<AppCompatImageButton>(root, R.id.imageView4) ?: missingView(R.id.imageView4)
        val bannerLayout = ViewFinder.findChildViewById<RelativeLayout>(root, R.id.relativeLayoutMainNative) ?: missingView(R.id.relativeLayoutMainNative)
        ViewFinder.findChildViewById<LinearLayout>(root, R.id.play_names_linear_03d3) ?: missingView(R.id.play_names_linear_03d3)
        ViewFinder.findChildViewById<AppCompatImageButton>(root, R.id.nextLayout) ?: missingView(R.id.nextLayout)
        // The variable names do not match the ids: recyclerView holds the seekBarHorizontal view
        // and bannerLayout holds relativeLayoutMainNative.
        val recyclerView = ViewFinder.findChildViewById<View>(root, R.id.seekBarHorizontal) ?: missingView(R.id.seekBarHorizontal)
        val seekBar = ViewFinder.findChildViewById<VerticalSeekBar>(root, R.id.seekBar) ?: missingView(R.id.seekBar)
        ViewFinder.findChildViewById<VerticalSeekBarWrapper>(root, R.id.volumeSeekBar) ?: missingView(R.id.volumeSeekBar)
        val shimmerView = ViewFinder.findChildViewById<View>(root, R.id.shimmerView) ?: missingView(R.id.shimmerView)
        ShimmerItemBinding.bind(shimmerView)
        ViewFinder.findChildViewById<TextView>(root, R.id.main_text_view_04ad) ?: missingView(R.id.main_text_view_04ad)
        ViewFinder.findChildViewById<ConstraintLayout>(root, R.id.language_full_view_04e3) ?: missingView(R.id.language_full_view_04e3)
        val overlayLayout = ViewFinder.findChildViewById<FrameLayout>(root, R.id.bannerFrame) ?: missingView(R.id.bannerFrame)

        // The constructor arguments are positional, so their order decides which binding property
        // each view becomes. The root must be a ConstraintLayout or the cast throws.
        binding = PagerBinding(
            root as ConstraintLayout, posterView, badgeOneButton, badgeTwoButton,
            bannerLayout, recyclerView, seekBar, overlayLayout, 0
        )
        setContentView(binding.root)

        // Only on API 35 and above: pads the root for the system bars and moves the poster down by
        // the status bar height.
        if (Build.VERSION.SDK_INT > 34) {
            val container = binding.root
            applySystemBarsPadding(container)

            // Push the top view below the status bar
            val params = binding.poster.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, Utils2.getStatusBarHeight(this), 0, 0)
            binding.poster.layoutParams = params
        }

        binding.poster.setOnClickListener(NamesClickListener(this, 0))

        // Keeps the display awake while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


            // The callback is tied to this lifecycle, so it is removed when the activity is
            // destroyed.
            onBackPressedDispatcher.addCallback(this, BackPressCallback(this,7))

        audioManager =applicationContext.getSystemService(AUDIO_SERVICE) as AudioManager
        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        savedVolume = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)

        // Looked up after setContentView so the ids resolve inside binding.root. These are the
        // same views checked above.
        imageView = findViewById(R.id.recyclerView)
        playButton = findViewById(R.id.imageView4)
        nextButton = findViewById(R.id.nextLayout)

        isInAppPurchased = tinyDB.getBoolean("inApp", false)



        // On recreation, restores the index and flag. onRestoreInstanceState later sets
        // restoredPosition and pausedPosition from the same key.
        if (savedInstanceState != null) {
            alphabetCount = savedInstanceState.getInt("alphabetcount")
            allowIncrement = savedInstanceState.getBoolean("allow_inc_d")
        }

        applicationContext
        // The player is created here but not started. Playback begins in togglePlayback.
        mediaPlayer = createPlayer()


        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_top)
        fadeAnimation?.setAnimationListener(this)
        imageView?.clearAnimation()

        // The slider range runs from 0 to the music stream maximum.
        val maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        savedVolume?.let { (binding.caption as VerticalSeekBar).progress = it }


        (binding.caption as VerticalSeekBar).max = maxVolume
        (binding.caption as VerticalSeekBar).setOnSeekBarChangeListener(VolumeSeekListener(this))


        binding.badgeTwo.setOnClickListener(NamesClickListener(this, 1))
        binding.badgeOne.setOnClickListener( NamesClickListener(this, 2))
        playButton!!.setOnClickListener(NamesClickListener(this, 3))
        nextButton!!.setOnClickListener(ViewClickHandler(2, this))

        // With a network, ads load now. Otherwise, unless either purchase flag is set, a
        // default-network callback is registered, and onDestroy unregisters it.
        if (GeneralUtils.isNetworkAvailable(this)) {
            loadBannerAd()
        } else {
            if (!isInAppPurchased && !tinyDB.getBoolean("is_ads_removed")) {
                networkCallback = NetworkCallback(2, this)
                connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
            }
        }


        val shouldPlay = intent.getBooleanExtra("play", false)
        if (shouldPlay) {

            // Posting to the play button runs the task on the main thread after onCreate returns.
            playButton?.post(InterstitialAdHelper(this, 0))
        }
    }

    /**
     * Releases the player and cancels the shared countdown. It clears the countdown's activity
     * reference so the companion keeps no pointer to this activity, drops soundPlayer, and
     * unregisters the network callback only if one was registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        contentResolver.unregisterContentObserver(volumeListener)
        mediaPlayer?.release()
        if (activeCountdown != null) {
            (activeCountdown?.timer as PlaybackTimer).cancel()
            activeCountdown?.activity = null
            activeCountdown = null
        }
        soundPlayer = null

        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
    }

    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationStart(animation: Animation) {}

    /**
     * Returning true without inflating anything leaves the options menu empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            // The home button goes through the back dispatcher, so it behaves like the registered
            // back callback.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Pauses audio without touching isPausedState, so onResume can tell whether the user was
     * playing.
     */
    override fun onPause() {
        isPausedByActivity = true  // Mark that activity is going background
        mediaPlayer?.pause()
        playButton?.setImageResource(R.drawable.play_icon)
        super.onPause()
        applicationContext.contentResolver.unregisterContentObserver(volumeListener)
    }

    /**
     * Runs after onStart on recreation. Both positions take the saved index, and the button shows
     * play because the new player is not running.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        restoredPosition = savedInstanceState.getInt("alphabetcount")
        pausedPosition = restoredPosition
        allowIncrement = savedInstanceState.getBoolean("allow_inc_d")

        playButton?.setImageResource(R.drawable.play_icon)
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Three paths: do nothing while seeking; after a fresh or recreated start, rebuild the player
     * and countdown at restoredPosition; after a return from the background, restart audio only if
     * the user had not paused.
     */
    override fun onResume() {
        super.onResume()
        if (isSeeking) {

        } else {
            if (!isPausedByActivity) {
                alphabetCount=restoredPosition
                pausedPosition=restoredPosition
                mediaPlayer?.stop()
                mediaPlayer?.release()
                // Cancel and detach the old countdown so the null check in startCountdown lets it
                // create a new one.
                if (activeCountdown != null) {
                    (activeCountdown?.timer as PlaybackTimer).cancel()
                    activeCountdown?.activity = null
                    activeCountdown = null
                }
                startCountdown()
                mediaPlayer = createPlayer()
            } else {
                if (!isPausedState) {
                    playButton?.setImageResource(R.drawable.pause_icon)
                    mediaPlayer?.start()
                }
            }
        }


        // Registers a new observer each time, covering all Settings.System URIs and their
        // descendants. onPause unregisters it.
        volumeListener = PrayerTimesListener(this, this, Handler(Looper.getMainLooper()))
        contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeListener
        )

        isPausedByActivity = false  // Reset the flag
    }

    /**
     * Also pauses the player. The index and flag go under the same keys that onCreate and
     * onRestoreInstanceState read.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("alphabetcount", alphabetCount)
        outState.putBoolean("allow_inc_d", allowIncrement)
        mediaPlayer?.pause()
        super.onSaveInstanceState(outState)
    }


    /**
     * Only touches that no child view consumed reach this method. Unless the event reports one of
     * the listed ids as a pressed button, the touch hides the slider and recycler view and resets
     * the badge image.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!event.isButtonPressed(R.id.badgePlay)) {
            if (!event.isButtonPressed(R.id.seekBar)) {
                if (!event.isButtonPressed(R.id.seekBarHorizontal)) {
                    if (!event.isButtonPressed(R.id.volumeSeekBar)) {

                        binding.caption.visibility = View.GONE
                        binding.recycler.visibility = View.GONE
                        (binding.badgeTwo as ImageView).setImageResource(R.drawable.background_rounded_corner_transparent)
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Each call builds a new player for R.raw.allah with a completion listener. Callers release
     * any previous player first.
     */
    fun createPlayer(): MediaPlayer {
            val player = MediaPlayer.create(this, R.raw.allah)
            player.setOnCompletionListener(MediaCompletionListener(this, 0))
            return player
    }

    /**
     * At most one countdown exists at a time, shared across instances. It is created only while
     * the companion's activeCountdown is null and holds this activity until cleared. Exceptions
     * while starting are logged, not rethrown.
     */
    fun startCountdown() {
        try {
            if (activeCountdown == null) {
                val instance = CountdownHolder('\u0000', 14)
                instance.activity = this


                val timer: CountDownTimer = PlaybackTimer(instance)
                instance.timer = timer
                activeCountdown = instance

                System.currentTimeMillis()

                timer.start()
            }
        }
        catch (ex :  Exception)
        {
            ex.printStackTrace()
        }
    }

     companion object {
         /**
          * Shared by every instance. It stays until onDestroy or a fresh onResume cancels and
          * clears it.
          */
         var activeCountdown: CountdownHolder? = null
         /**
          * DispatcherHolder is constructed with the activity. showImageAt replaces it on each call
          * and onDestroy sets it to null.
          */
         @SuppressLint("StaticFieldLeak")
         var soundPlayer: DispatcherHolder? = null
     }
}

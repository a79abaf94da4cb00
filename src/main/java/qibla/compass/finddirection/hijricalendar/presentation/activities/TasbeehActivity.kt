/*
 * Shows a snapping carousel of tasbeeh entries with a counter, restoring the saved entry index,
 * loop size and sound mode from TinyDB before the views are built. onCreate sets up the layout,
 * ads and back handling. It then starts the view model's state collection on an IO coroutine,
 * handing it the counter text, thumbnail and root views, and routes the more, reset and thumbnail
 * clicks into the view model. The speaker button cycles a SpeakerMode that updateSoundIcon saves
 * on every call, and the SoundPool loaded here is released in onDestroy.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import app.ui.binding.DetailBinding

import app.ui.callbacks.SpeakerMode
import app.ui.callbacks.ScrollListener
import app.ui.callbacks.EdgeToEdgeActivity
import app.ui.callbacks.TasbeehActionLambda
import app.ui.callbacks.TasbeehClickListener
import qibla.compass.finddirection.hijricalendar.domain.models.DuasItemModel

import adapters.DuaAdapter

import app.snap.PagerSnapHelperCompat

import app.ads.AdLoadingSlot

import app.ads.AdConfigManager

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper

import com.belrivio.firebase.utils.TinyDB

import app.azkar.viewmodel.TasbeehViewModel

import app.geo.AdUtils
import app.geo.Utils2
import app.geo.PermissionUtils

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.presentation.adapters.utils.CarouselLayoutManager

@Suppress("DEPRECATION")
class TasbeehActivity : EdgeToEdgeActivity() {

    lateinit var binding: DetailBinding
    lateinit var tasbeehAdapter: DuaAdapter
    lateinit var soundPool: SoundPool
    var soundId: Int = 0
    /**
     * Resolved on first access by invoking TasbeehActionLambda with this activity and 1; the cast
     * throws ClassCastException if the result is not a Vibrator.
     */
    val vibrator: Vibrator by lazy { TasbeehActionLambda(this, 1).invoke() as Vibrator }

    val viewModel: TasbeehViewModel by viewModel()
    val tinyDb: TinyDB by inject()
    /**
     * TinyDB keys: the carousel position read on start, the loop size (default 33) and the
     * SpeakerMode name.
     */
    val tasbeehIndexKey = "tasbeeh"
    val loopKey = "tasbeeh_loop"
    val soundModeKey = "sound_mode"

    var currentSoundMode: SpeakerMode = SpeakerMode.VOLUME

    /**
     * Runs before onCreate, so resources resolve in the stored language tag, falling back to the
     * device language; a null newBase is passed on as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val config = Configuration()
        val lang: String = tinyDb
            .getString(
                "Locale.Helper.Selected.Language",
                Locale.getDefault().language
            )
        config.setLocale(Locale.forLanguageTag(lang))
        super.attachBaseContext(newBase?.createConfigurationContext(config))
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility", "UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PermissionUtils.setupActivity(this)

        binding = DetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on API 35 and above, the root gets system bar padding and choiceTwo is pushed below
        // the status bar by a top margin; the params are reassigned so the new margin takes
        // effect.
        if (Build.VERSION.SDK_INT > 34) {
            applySystemBarsPadding(binding.root)

            val layoutParams1 = binding.choiceHolder.choiceTwo.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams1.setMargins(0, Utils2.getStatusBarHeight(this), 0, 0)
            binding.choiceHolder.choiceTwo.layoutParams = layoutParams1
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        val savedMode = tinyDb.getString(soundModeKey, SpeakerMode.VOLUME.name)
        // valueOf throws IllegalArgumentException if the stored string is not a SpeakerMode name.
        currentSoundMode = SpeakerMode.valueOf(savedMode)
        // Initialize SoundPool
        soundPool = SoundPool.Builder().setMaxStreams(1).build()
        soundId = soundPool.load(this, R.raw.counting_sound, 1)

        viewModel.updateLoopSize(tinyDb.getInt(loopKey, 33))

        // Start loading the ad
        AdUtils.showBanner(
            this,
            AdConfigManager.TASBEEH_BANNER_AD,
            binding.header,
            binding.footer,
            adSize = AdLoadingSlot.BANNER
        )
        AdUtils.showInterstitial(this, AdConfigManager.TASBEEH_INTER_AD, this)

        (binding.choiceHolder.choiceFour as android.widget.TextView).setText(R.string.tasbeeh)
        binding.choiceHolder.choiceTwo.setOnClickListener{
            finish()
        }
        binding.choiceHolder.icTasbeeh.visibility = View.GONE


        updateSoundIcon(binding.btnSpeaker)
        binding.backButton.setOnClickListener {
            finish()
        }
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.collectState(
                this@TasbeehActivity,
                binding.counterText,
                binding.thumbnail,
                binding.root
            )
        }

        val recyclerView = binding.recycler
        recyclerView.setHasFixedSize(true)
        val layoutManager = CarouselLayoutManager(0)
        layoutManager.minScale = 0.40f
        layoutManager.scaleDistance = 16f

        // The same saved index selects the adapter's entry and the initial scroll position.
        val scrollPosition = tinyDb.getInt(tasbeehIndexKey)
        recyclerView.layoutManager = layoutManager
        tasbeehAdapter = DuaAdapter(scrollPosition)
        // Items are replaced before the adapter is attached, so the first layout already has every
        // entry.
        tasbeehAdapter.items.apply {
            clear()
            addAll(viewModel.tasbeehItems)
        }
        tasbeehAdapter.notifyDataSetChanged()
        recyclerView.adapter = tasbeehAdapter

        val snap: PagerSnapHelperCompat = PagerSnapHelperCompat()

        // Scroll to the saved position
        layoutManager.scrollToPositionWithOffset(scrollPosition, 0)

        // Loads the count for the entry at the adapter's position; an index outside the list or an
        // item that is not a DuasItemModel throws, is printed, and leaves the count unloaded.
        try {
            viewModel.loadTasbeehCount(
                (tasbeehAdapter.items[tasbeehAdapter.position] as DuasItemModel).serialNo
            )

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        recyclerView.addOnScrollListener(ScrollListener(snap, binding, this))
        snap.attachToRecyclerView(recyclerView)
        // A RecyclerView accepts only one fling listener, and a snap helper throws when attached
        // while one is set, so clearing the listener lets PagerSnapHelper attach and handle
        // flings.
        recyclerView.onFlingListener = null
        recyclerView.setNestedScrollingEnabled(false)
        PagerSnapHelper().attachToRecyclerView(recyclerView)


        // Each press advances VOLUME -> MUTE -> VIBRATION -> VOLUME and saves the new mode. Every
        // step also clears the view model's count and shows INITIAL_COUNT.
        binding.btnSpeaker.setOnClickListener {
            when (currentSoundMode) {
                SpeakerMode.VOLUME -> {
                    viewModel.clear()
                    binding.counterText.text = TasbeehActivity.INITIAL_COUNT.toString()
                    binding.btnSpeaker.setImageResource(R.drawable.baseline_volume_off_24) // Change icon for MUTE mode
                    currentSoundMode = SpeakerMode.MUTE // Next cycle
                }

                SpeakerMode.MUTE -> {
                    viewModel.clear()
                    binding.counterText.text = TasbeehActivity.INITIAL_COUNT.toString()
                    binding.btnSpeaker.setImageResource(R.drawable.vibration_24px) // Change icon for VIBRATION mode
                    currentSoundMode = SpeakerMode.VIBRATION // Next cycle
                }

                SpeakerMode.VIBRATION -> {
                    viewModel.clear()
                    binding.counterText.text = TasbeehActivity.INITIAL_COUNT.toString()
                    binding.btnSpeaker.setImageResource(R.drawable.baseline_volume_up_24) // Change icon back to VOLUME mode
                    currentSoundMode = SpeakerMode.VOLUME // Next cycle
                }
            }
            // Saves the new mode and sets its icon again through the shared path.
            updateSoundIcon(binding.btnSpeaker)
        }

        binding.moreButton.setOnClickListener {
            viewModel.showDialogEvent.onNext(Unit)
        }
        // The reset button is handled by TasbeehClickListener built with this activity and 1.
        binding.resetButton.setOnClickListener(TasbeehClickListener(this, 1))

        binding.thumbnail.setOnClickListener{
            viewModel.thumbnailClickedEvent.onNext(Unit)
        }

    }

    /**
     * Writes the mode name under soundModeKey on every call, including at startup, where it
     * rewrites the value just restored, then picks the icon for that mode.
     */
    fun updateSoundIcon(view: AppCompatImageView) {
        tinyDb.putString(soundModeKey, currentSoundMode.name)
        when (currentSoundMode) {
            SpeakerMode.VOLUME -> view.setImageResource(R.drawable.baseline_volume_up_24)
            SpeakerMode.MUTE -> view.setImageResource(R.drawable.baseline_volume_off_24)
            SpeakerMode.VIBRATION -> view.setImageResource(R.drawable.vibration_24px)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard avoids UninitializedPropertyAccessException when onCreate never reached the
        // SoundPool assignment.
        if (this::soundPool.isInitialized) {
            soundPool.release()  // Make sure to release resources
        }
    }

    companion object{
        /**
         * The counter is reset to this value whenever the speaker mode changes.
         */
        const val INITIAL_COUNT = 0
    }
}

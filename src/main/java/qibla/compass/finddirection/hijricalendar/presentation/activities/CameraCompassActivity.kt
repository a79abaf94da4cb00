/*
 * Shows a live back-camera preview with a compass overlay turned toward the qibla bearing computed
 * for the selected city, drawn in one of seven dial styles. onCreate builds the view binding by
 * hand, creates the Fotoapparat camera controller and calls initCompass. initCompass points the
 * compass sensor at the city and sends each heading reading to a listener. That listener rotates
 * the dial or the arrow and calls updateHeading for the text and the rotate animation. The mode
 * field picks the style: it is set once from the position intent extra, then the next and previous
 * buttons cycle it through 0 to 3. onResume starts the sensor and the camera (directly or through
 * a CAMERA permission request) and re-runs initCompass; onPause stops both the camera and the
 * sensor.
 */
package qibla.compass.finddirection.hijricalendar.presentation.activities

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.callbacks.EdgeToEdgeActivity
import com.belrivio.firebase.utils.TinyDB
import compass.CompassSensor
import compass.DirectionState
import compass.LocationListener
import app.ui.binding.AvatarListBinding
import io.fotoapparat.Fotoapparat
import io.fotoapparat.log.logcat
import io.fotoapparat.log.loggers
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView
import java.util.concurrent.Semaphore
import kotlin.math.abs
import app.location.LocationPermissions
import logging.AppLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permissions.PermissionLock
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.worker.CitiesData
import classfile.signature.PermissionRequest
import app.geo.PermissionUtils
import app.geo.Utils2
import app.remote.config.SettingsViewModel

/**
 * onClick only reacts to the btnNext and btnPrevious ids; any other view routed to this listener,
 * or a null view, is ignored.
 */
class CameraCompassActivity : EdgeToEdgeActivity(),
    View.OnClickListener {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    private var record = false
    /**
     * Start angle of the next heading animation in updateHeading. It holds the last direction
     * shown and begins at 0, so the first animation sweeps from 0 to the first reading.
     */
    private var currentAzimuth: Float = 0f
    /**
     * Dial style index. Values 0 to 3 are cycled by the next and previous buttons; 4 to 6 can only
     * come from the position intent extra. While mode is 4, 5 or 6, onClick matches no branch, so
     * the buttons leave the style unchanged. In the compass listener, 4 and 5 rotate the dial
     * image and every other value rotates the indicator.
     */
    private var mode = 0

    /**
     * Assigned in onCreate only after every required child view has been found. The compass
     * listener checks isInitialized, so readings that arrive before that are dropped instead of
     * throwing.
     */
    lateinit var binding: AvatarListBinding
    /**
     * Koin-provided view model. Its dataRepo supplies the current city as LiveData and the saved
     * city; both feed the qibla target and the choice between enabled and disabled dial artwork.
     */
    val viewModel: SettingsViewModel by viewModel()
    /**
     * Koin-injected key-value store. The isVibrate flag read from it defaults to true when absent,
     * so the vibrate-on icon shows until the user first toggles it.
     */
    private val finalOrdinaryCircleList: TinyDB by inject()
    /**
     * Koin-injected compass sensor. It is both the object whose listener receives DirectionState
     * updates and the SensorEventListener that onPause and onResume unregister from its own
     * sensorManager.
     */
    val compassManager: CompassSensor by inject()
    private lateinit var mVibrator: Vibrator
    /**
     * Stays null when the Fotoapparat constructor throws in onCreate. Every later use goes through
     * ?., so start and stop then do nothing and the preview stays blank.
     */
    private var cameraController: Fotoapparat? = null
    /**
     * onResume runs its camera start and permission logic only while this is null.
     */
    var permissionLauncher: androidx.appcompat.app.AlertDialog? = null
    /**
     * Set true at the start of onResume and false in onPause.
     */
    private var isResumed = false

    /**
     * Wires the compass. It must run after binding is assigned, because it copies views out of it.
     * It runs from onCreate and again from every onResume, and each run resets the target,
     * replaces compassManager.listener and calls startListening.
     */
    fun initCompass() {
        // Handle different Android versions for obtaining the vibrator service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and above the vibrator is taken from VibratorManager's default vibrator;
            // older versions fetch it directly with VIBRATOR_SERVICE.
            val vibratorManager =
                getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            mVibrator = vibratorManager.defaultVibrator
        } else {
            mVibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        // Keeps the display on while this window is visible, so the screen does not dim or lock
        // while the user follows the overlay. The three views below are cached in nullable fields
        // that the listener and onClick use.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Initialize views
        this@CameraCompassActivity.dialImage =
            binding.progress
        this@CameraCompassActivity.indicatorImage =
            binding.footer
        this@CameraCompassActivity.compassLayout =
            binding.header

        finalOrdinaryCircleList.getBoolean(
            "inApp",
            false
        )

        // Observe the selected city
        viewModel.dataRepo
            .currentCity
            .observe(this) { city ->
                if (city != null) {
                    // Each non-null city delivered by the observer retargets the sensor. LiveData
                    // delivers to this observer only once the activity is started, so the direct
                    // read of currentCity.value further down covers the first setup in onCreate.
                    // Location requires a provider name, and only latitude and longitude are
                    // filled in.
                    val targetLocation =
                        Location("dummyProvider").apply {
                            this.latitude = city.latitude
                            this.longitude = city.longitude
                        }
                    // The sensor target gets the bearing through toInt, while lastCompataAzimuth
                    // keeps it as a float. A fractional bearing of 118.7 therefore reaches the
                    // sensor as 118, but the offset stays 118.7.
                    compassManager.updateTarget(
                        targetLocation,
                        PermissionUtils.calculateQibla(city.latitude, city.longitude).toInt()
                    )
                    lastCompataAzimuth = PermissionUtils.calculateQibla(city.latitude, city.longitude).toFloat()
                }
            }

        // Start listening to compass updates
        val listener: (Float) -> Unit = { azimuth ->
            if (this@CameraCompassActivity::binding.isInitialized) {
                // The displayed direction is the sensor angle plus the stored bearing offset, with
                // no wrap back into 0 to 360. For example, an angle of 300 with an offset of 100
                // gives 400, which updateHeading shows with an empty compass-point label.
                val direction =
                    azimuth + lastCompataAzimuth
                updateHeading(direction)
                // Each reading gets both the heading animation above and this direct rotation.
                // Styles 4 and 5 turn the dial by the negated direction and leave the indicator
                // unrotated here; every other style turns the indicator by the direction.
                when (mode) {
                    4, 5 -> {
                        this@CameraCompassActivity.dialImage?.rotation =
                            0f - direction
                    }

                    else -> {
                        this@CameraCompassActivity.indicatorImage?.rotation =
                            direction
                    }
                }
            }
        }
        // Reads the current city synchronously, so the target and offset are in place before
        // startListening below. When no city is known yet, lastCompataAzimuth keeps its previous
        // value, which is 0 on the first run.
        val info: CitiesData? = viewModel.dataRepo.currentCity.value
        if (info != null) {
            val qiblaDirection = PermissionUtils.calculateQibla(info.latitude, info.longitude)
            val sensor =
                compassManager
            val latitude = info.latitude
            val longitude = info.longitude
            val targetLocation =
                Location("dummyProvider").apply {
                    this.latitude = latitude
                    this.longitude = longitude
                }
            sensor.updateTarget(targetLocation, qiblaDirection.toInt())
            lastCompataAzimuth = qiblaDirection.toFloat()
        }
        val lst = compassManager
        // Replaces any listener set by an earlier initCompass call, so only the newest lambda
        // receives readings. Only the angle of each DirectionState is passed on.
        lst.listener = object : LocationListener {
            override fun onDirectionChanged(qiblaDirection: DirectionState) = listener(qiblaDirection.angle)
        }
        // Called last, so the first reading already finds the target, offset and listener set.
        compassManager.startListening()
    }

    // Function to update vibrator icon based on preference
    fun updateVibrateIcon() {
        // Because the preference defaults to true, only an explicit stored false selects the off
        // drawable.
        var cd = R.drawable.bg_vibrate_on
        if (!finalOrdinaryCircleList.getBoolean(
                "isVibrate",
                true
            )
        ) {
            cd = R.drawable.bg_vibrate_off
        }
        binding.avatar.setImageDrawable(
            H.a_2.b(
                this,
                cd
            )
        )
    }

    // Click listener for views
    override fun onClick(v: View?) {
        // Next moves mode forward 0→1→2→3→0 and previous moves it back 0→3→2→1→0. Each step swaps
        // the dial and indicator images for the new style and sets the degrees text visibility.
        when (v?.id) {
            // Every style has an enabled and a disabled dial image. The enabled one requires
            // location permission and a non-null current city. This is the same test that onCreate
            // uses for styles 4 to 6; styles 0 to 3 in onCreate check the saved city's coordinates
            // instead.
            R.id.btnNext -> {
                when (mode) {
                    // 0 → 1: hides the degrees text. It stays hidden in styles 1, 2 and 3 and is
                    // shown again only on the way back to style 0.
                    0 -> {
                        mode = 1
                        val title: AppCompatTextView =
                            binding.textDegrees
                        Utils2.hide(title)
                        if (LocationPermissions.hasLocationPermission(this) && viewModel.dataRepo.currentCity.value != null) {
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_circle_white_dial
                            )
                        } else {
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_circle_disable_dial
                            )
                        }
                        indicatorImage?.setImageResource(
                            R.drawable.ic_camera_circle_classic_arrow_white
                        )
                    }

                    // 1 → 2: switches to the stroke dial and the green classic arrow.
                    1 -> {
                        mode = 2
                        if (LocationPermissions.hasLocationPermission(this) && viewModel.dataRepo.currentCity.value != null) {
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_circle_green_dial_stroke
                            )
                        } else {
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_circle_disable_dial_stroke
                            )
                        }
                        indicatorImage?.setImageResource(
                            R.drawable.ic_camera_circle_classic_arrow_green
                        )
                        val title: AppCompatTextView =
                            binding.textDegrees
                        Utils2.hide(title)
                    }

                    // 2 → 3: switches to the filled green dial and the plain green arrow.
                    2 -> {
                        mode = 3
                        val title: AppCompatTextView =
                            binding.textDegrees
                        Utils2.hide(title)
                        if (LocationPermissions.hasLocationPermission(this) && viewModel.dataRepo.currentCity.value != null) {
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_circle_green_dial
                            )
                        } else {
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_circle_green_dial_disable
                            )
                        }
                        indicatorImage?.setImageResource(
                            R.drawable.ic_camera_circle_arrow_green
                        )
                    }

                    // 3 → 0: shows the degrees text first, then hides it again in the else branch
                    // when permission or city is missing. The final visibility therefore follows
                    // the permission check.
                    3 -> {
                        mode = 0
                        val title: AppCompatTextView =
                            binding.textDegrees
                        Utils2.show2(title)
                        indicatorImage?.setImageResource(R.drawable.ic_camera_compass_arrow)
                        if (LocationPermissions.hasLocationPermission(this) && viewModel.dataRepo.currentCity.value != null) {
                            Utils2.show2(title)
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_compass_dial
                            )
                        } else {
                            Utils2.hide(title)
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_compass_dial_white
                            )
                        }
                    }
                }
            }

            // Previous walks the same four states in reverse. Each branch sets the same images and
            // text visibility as the next-branch that lands on the same mode, so a style looks
            // identical whichever button reached it.
            R.id.btnPrevious -> {
                when (mode) {
                    0 -> {
                        mode = 3
                        val title: AppCompatTextView =
                            binding.textDegrees
                        Utils2.hide(title)
                        if (LocationPermissions.hasLocationPermission(this) && viewModel.dataRepo.currentCity.value != null) {
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_circle_green_dial
                            )
                        } else {
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_circle_green_dial_disable
                            )
                        }
                        indicatorImage?.setImageResource(
                            R.drawable.ic_camera_circle_arrow_green
                        )
                    }

                    1 -> {
                        mode = 0
                        val title: AppCompatTextView =
                            binding.textDegrees
                        Utils2.show2(title)
                        indicatorImage?.setImageResource(R.drawable.ic_camera_compass_arrow)
                        if (LocationPermissions.hasLocationPermission(this) && viewModel.dataRepo.currentCity.value != null) {
                            Utils2.show2(title)
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_compass_dial
                            )
                        } else {
                            Utils2.hide(title)
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_compass_dial_white
                            )
                        }
                    }

                    2 -> {
                        mode = 1
                        val title: AppCompatTextView =
                            binding.textDegrees
                        Utils2.hide(title)
                        if (LocationPermissions.hasLocationPermission(this) && viewModel.dataRepo.currentCity.value != null) {
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_circle_white_dial
                            )
                        } else {
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_circle_disable_dial
                            )
                        }
                        indicatorImage?.setImageResource(
                            R.drawable.ic_camera_circle_classic_arrow_white
                        )
                    }

                    3 -> {
                        mode = 2
                        if (LocationPermissions.hasLocationPermission(this) && viewModel.dataRepo.currentCity.value != null) {
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_circle_green_dial_stroke
                            )
                        } else {
                            binding.progress.setImageResource(
                                R.drawable.ic_camera_circle_disable_dial_stroke
                            )
                        }
                        indicatorImage?.setImageResource(
                            R.drawable.ic_camera_circle_classic_arrow_green
                        )
                        val title: AppCompatTextView =
                            binding.textDegrees
                        Utils2.hide(title)
                    }
                }
            }
        }
    }

    // Lifecycle methods

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is forced off for this activity's delegate, so resources resolve to their
        // light variants whatever the system theme is.
        super.onCreate(savedInstanceState)
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        // Inflated without a parent. The nested lookups below test each required child in turn,
        // and id always holds the id being tried. The NullPointerException at the end therefore
        // names the first view that was not found.
        val inflate = layoutInflater.inflate(R.layout.activity_camera_compass, null, false)
        var id = R.id.arrow
        val arrow =
            ViewBindings.findChildViewById<ImageView>(
                inflate,
                R.id.arrow
            )
        if (arrow != null) {
            id = R.id.collapsedIcon
            val bottom =
                ViewBindings.findChildViewById<ImageView>(
                    inflate,
                    R.id.collapsedIcon
                )
            if (bottom != null) {
                // The camera preview and the compass frame must be present for the binding to be
                // built, but neither is passed to it. The preview is looked up again with
                // findViewById after setContentView.
                id = R.id.compass_camera_view
                val cameraPreview =
                    ViewBindings.findChildViewById<CameraView>(
                        inflate,
                        R.id.compass_camera_view
                    )
                if (cameraPreview != null) {
                    id = R.id.compassView
                    val compassFrame =
                        ViewBindings.findChildViewById<ConstraintLayout>(
                            inflate,
                            R.id.compassView
                        )
                    if (compassFrame != null) {
                        id = R.id.container
                        val container =
                            ViewBindings.findChildViewById<ConstraintLayout>(
                                inflate,
                                R.id.container
                            )
                        if (container != null) {
                            id = R.id.drag_header
                            val handle =
                                ViewBindings.findChildViewById<ImageView>(
                                    inflate,
                                    R.id.drag_header
                                )
                            if (handle != null) {
                                id = R.id.halfExpandedIcon
                                val top =
                                    ViewBindings.findChildViewById<ImageView>(
                                        inflate,
                                        R.id.halfExpandedIcon
                                    )
                                if (top != null) {
                                    id = R.id.half_expanded_icon
                                    val topLayout =
                                        ViewBindings.findChildViewById<ImageView>(
                                            inflate,
                                            R.id.half_expanded_icon
                                        )
                                    if (topLayout != null) {
                                        id = R.id.mainCompassLabel
                                        val title =
                                            ViewBindings.findChildViewById<AppCompatTextView>(
                                                inflate,
                                                R.id.mainCompassLabel
                                            )
                                        if (title != null) {
                                            id = R.id.qibla_snack_title
                                            val locationLabel =
                                                ViewBindings.findChildViewById<TextView>(
                                                    inflate,
                                                    R.id.qibla_snack_title
                                                )
                                            if (locationLabel != null) {
                                                // The root must be a ConstraintLayout, or this cast
                                                // throws ClassCastException before setContentView
                                                // runs.
                                                binding =
                                                    AvatarListBinding(
                                                        inflate as ConstraintLayout,
                                                        arrow,
                                                        bottom,
                                                        container,
                                                        handle,
                                                        top,
                                                        topLayout,
                                                        title,
                                                        locationLabel
                                                    )
                                                setContentView(binding.root)
                                                // System bar padding is applied only on API 35 and
                                                // newer; earlier versions keep the layout's own
                                                // insets.
                                                if (Build.VERSION.SDK_INT > 34) {
                                                    val root = binding.root
                                                    applySystemBarsPadding(root)
                                                }
                                                // The badge view closes the activity, and onPause
                                                // then stops the camera and the sensor.
                                                binding.badge.setOnClickListener {
                                                    finish()
                                                }
                                                updateVibrateIcon()
                                                // Toggling writes the inverted preference before
                                                // refreshing, so updateVibrateIcon reads the new
                                                // value. An absent key counts as true, so it becomes
                                                // false on the first tap.
                                                binding.avatar.setOnClickListener {
                                                    finalOrdinaryCircleList.putBoolean(
                                                        "isVibrate",
                                                        !finalOrdinaryCircleList.getBoolean("isVibrate", true)
                                                    )
                                                    updateVibrateIcon()
                                                }
                                                // Searches the window content after setContentView.
                                                // If this returns null, the !! below throws
                                                // NullPointerException, which the catch swallows,
                                                // leaving cameraController null.
                                                val compassView =
                                                    this.findViewById<CameraView>(R.id.compass_camera_view)

                                                // Fotoapparat is built for the back lens with
                                                // center-crop scaling. Camera errors go to an empty
                                                // callback, and logging goes to logcat. The camera
                                                // is not started here; onResume starts it.
                                                try {
                                                    // Initialize the camera controller
                                                    this.cameraController =
                                                        Fotoapparat(
                                                            context = this,
                                                            view = compassView!!,
                                                            lensPosition = back(),
                                                            scaleType = ScaleType.CenterCrop,
                                                            cameraErrorCallback = { },
                                                            logger = loggers(logcat())
                                                        )
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                                // Must follow the binding assignment, because
                                                // initCompass reads binding views and caches them in
                                                // fields.
                                                initCompass()
                                                // A missing extra gives -1, which skips this block
                                                // and leaves mode at 0 without setting any images
                                                // here. A value outside 0 to 6 still fetches the
                                                // saved city but matches no branch, so mode also
                                                // stays 0.
                                                val position =
                                                    intent.getIntExtra("position", -1)
                                                if (position != -1) {
                                                    // Styles 0 to 3 below treat the saved city as usable
                                                    // only when both latitude and longitude are
                                                    // non-zero. Styles 4 to 6 instead check currentCity
                                                    // for null.
                                                    val location: CitiesData =
                                                        viewModel.dataRepo.getSavedCity()
                                                    when (position) {
                                                        // Positions 0 to 3 set the same images and text
                                                        // visibility that onClick gives the matching mode,
                                                        // so a style opened from the intent looks the same
                                                        // as one reached with the buttons.
                                                        0 -> {
                                                            mode = 0
                                                            indicatorImage?.setImageResource(
                                                                R.drawable.ic_camera_compass_arrow
                                                            )
                                                            val qiblaText: AppCompatTextView =
                                                                binding.textDegrees
                                                            if (LocationPermissions.hasLocationPermission(
                                                                    this
                                                                ) && location.latitude != 0.0 && location.longitude != 0.0
                                                            ) {
                                                                Utils2.show2(qiblaText)
                                                                binding.progress.setImageResource(
                                                                    R.drawable.ic_camera_compass_dial
                                                                )
                                                            } else {
                                                                Utils2.hide(qiblaText)
                                                                binding.progress.setImageResource(
                                                                    R.drawable.ic_camera_compass_dial_white
                                                                )
                                                            }
                                                        }

                                                        1 -> {
                                                            mode = 1
                                                            val qiblaText: AppCompatTextView =
                                                                binding.textDegrees
                                                            Utils2.hide(qiblaText)
                                                            if (LocationPermissions.hasLocationPermission(
                                                                    this
                                                                ) && location.latitude != 0.0 && location.longitude != 0.0
                                                            ) {
                                                                binding.progress.setImageResource(
                                                                    R.drawable.ic_camera_circle_white_dial
                                                                )
                                                            } else {
                                                                binding.progress.setImageResource(
                                                                    R.drawable.ic_camera_circle_disable_dial
                                                                )
                                                            }
                                                            indicatorImage?.setImageResource(
                                                                R.drawable.ic_camera_circle_classic_arrow_white
                                                            )
                                                        }

                                                        2 -> {
                                                            mode = 2
                                                            indicatorImage?.setImageResource(
                                                                R.drawable.ic_camera_circle_classic_arrow_green
                                                            )
                                                            val qiblaText: AppCompatTextView =
                                                                binding.textDegrees
                                                            Utils2.hide(qiblaText)
                                                            if (LocationPermissions.hasLocationPermission(
                                                                    this
                                                                ) && location.latitude != 0.0 && location.longitude != 0.0
                                                            ) {
                                                                binding.progress.setImageResource(
                                                                    R.drawable.ic_camera_circle_green_dial_stroke
                                                                )
                                                            } else {
                                                                binding.progress.setImageResource(
                                                                    R.drawable.ic_camera_circle_disable_dial_stroke
                                                                )
                                                            }
                                                        }

                                                        3 -> {
                                                            mode = 3
                                                            val qiblaText: AppCompatTextView =
                                                                binding.textDegrees
                                                            Utils2.hide(qiblaText)
                                                            if (LocationPermissions.hasLocationPermission(
                                                                    this
                                                                ) && location.latitude != 0.0 && location.longitude != 0.0
                                                            ) {
                                                                binding.progress.setImageResource(
                                                                    R.drawable.ic_camera_circle_green_dial
                                                                )
                                                            } else {
                                                                binding.progress.setImageResource(
                                                                    R.drawable.ic_camera_circle_green_dial_disable
                                                                )
                                                            }
                                                            indicatorImage?.setImageResource(
                                                                R.drawable.ic_camera_circle_arrow_green
                                                            )
                                                        }

                                                        // Styles 4 and 5 share the analog dial images and
                                                        // differ only in the indicator drawable. The compass
                                                        // listener rotates the dial for both, leaving the
                                                        // indicator still.
                                                        4 -> {
                                                            mode = 4
                                                            if (LocationPermissions.hasLocationPermission(
                                                                    this
                                                                ) && viewModel.dataRepo.currentCity.value != null
                                                            ) {
                                                                dialImage?.setImageResource(
                                                                    R.drawable.ic_camera_analog_green
                                                                )
                                                            } else {
                                                                dialImage?.setImageResource(
                                                                    R.drawable.ic_camera_analog_white
                                                                )
                                                            }
                                                            indicatorImage?.setImageResource(
                                                                R.drawable.ic_camera_analog_indicator
                                                            )
                                                        }

                                                        5 -> {
                                                            mode = 5
                                                            if (LocationPermissions.hasLocationPermission(
                                                                    this
                                                                ) && viewModel.dataRepo.currentCity.value != null
                                                            ) {
                                                                this.dialImage?.setImageResource(
                                                                    R.drawable.ic_camera_analog_green
                                                                )
                                                            } else {
                                                                this.dialImage?.setImageResource(
                                                                    R.drawable.ic_camera_analog_white
                                                                )
                                                            }
                                                            indicatorImage?.setImageResource(
                                                                R.drawable.ic_camera_analog_indicator_centre
                                                            )
                                                        }

                                                        // Style 6 uses the digital dial. The listener
                                                        // rotates the indicator for every mode except 4 and
                                                        // 5, so here the indicator turns and the dial stays
                                                        // fixed.
                                                        6 -> {
                                                            mode = 6
                                                            if (LocationPermissions.hasLocationPermission(
                                                                    this
                                                                ) && this.viewModel.dataRepo.currentCity.value != null
                                                            ) {
                                                                this.dialImage?.setImageResource(
                                                                    R.drawable.ic_camera_digital_green
                                                                )
                                                            } else {
                                                                this.dialImage?.setImageResource(
                                                                    R.drawable.ic_camera_digital_white
                                                                )
                                                            }
                                                            indicatorImage?.setImageResource(
                                                                R.drawable.ic_camera_digital_indicator_green
                                                            )
                                                        }
                                                    }
                                                }
                                                // Returning here skips the throw below. Execution
                                                // reaches the throw only when one of the nested
                                                // lookups returned null.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id tried into its resource name for the exception
        // message.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                inflate.resources.getResourceName(
                    id
                )
            )
        )
    }

    /**
     * Clears isResumed, stops the camera if one was created, and removes the compass sensor, which
     * is registered as its own SensorEventListener.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false
        cameraController?.stop()
        AppLogger.log("stop compass")
        val sensor =
            compassManager
        // sensorManager is nullable; when it is null, no listener is removed.
        sensor.sensorManager?.unregisterListener(sensor)
    }

    /**
     * On first launch this runs right after onCreate, so initCompass runs twice. The order is:
     * start listening, handle the camera, then unregister the sensor and re-run initCompass.
     */
    override fun onResume() {
        super.onResume()
        this.isResumed = true

        // Log start compass action
        AppLogger.log("start compass")

        // Start listening to compass updates
        compassManager.startListening()

        // Check camera permission if not granted
        if (this.permissionLauncher == null) {
            // When this call returns a non-zero result for the CAMERA permission, the camera
            // starts only from the request's granted callback. The rationale and permanent-denial
            // callbacks do nothing, leaving the preview stopped.
            if (H.f_2.a(
                    this,
                    "android.permission.CAMERA"
                ) != 0
            ) {
                val permissionLock: Semaphore? = PermissionLock.permissionLock
                PermissionRequest(this).run {
                    permissions = listOf("android.permission.CAMERA")
                    onGranted { cameraController?.start() }
                    onRationale { }
                    onPermanentlyDenied { }
                    request()
                }
            } else {
                // Permission is granted, start the camera
                cameraController?.start()
            }
        }

        // Restart compass if the activity is resumed
        if (this.isResumed) {
            // isResumed was set true above, so this branch runs on every resume. The sensor is
            // unregistered before initCompass calls startListening again, and initCompass also
            // rereads the current city for the target and offset.
            compassManager.sensorManager?.unregisterListener(compassManager)
            initCompass()
        }
    }

    /**
     * Animates the header layout from the previous direction to the new one around its own center,
     * and writes the heading text. The compass listener calls it with the direction that already
     * includes the bearing offset.
     */
    fun updateHeading(azimuth: Float) {
        // Create the RotateAnimation from the current azimuth to the new one
        val rotation: Animation =
            RotateAnimation(
                currentAzimuth,
                azimuth,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )

        // Update the current azimuth to the new value
        currentAzimuth = azimuth

        // Set animation duration
        rotation.duration = 400
        // fillAfter keeps the layout at the end angle once the 400 ms animation finishes. The next
        // animation starts from that same angle, because currentAzimuth was updated above.
        rotation.fillAfter = true

        // The heading text is the formatted absolute direction followed by a compass point. Using
        // the absolute value maps negative directions like positive ones: -30 reads as 30 with NE.
        val heading: TextView =
            binding.tag

        // Set the new text for the heading
        val absAzimuth = abs(azimuth)
        heading.text =
            getString(
                R.string.compass_camera_heading_text,
                abs(currentAzimuth)
            ) +
                " " +
                when {
                    // The ranges form eight 45-degree sectors centered on the compass points, with
                    // N split across both ends. For example, 100 falls in 68 up to 112 and gives
                    // E, and 350 gives N. Any value above 360 matches no range and gets an empty
                    // label.
                    absAzimuth >= 0f && absAzimuth < 22f -> "N"
                    absAzimuth >= 22f && absAzimuth < 68f -> "NE"
                    absAzimuth >= 68f && absAzimuth < 112f -> "E"
                    absAzimuth >= 112f && absAzimuth < 158f -> "SE"
                    absAzimuth >= 158f && absAzimuth < 202f -> "S"
                    absAzimuth >= 202f && absAzimuth < 248f -> "SW"
                    absAzimuth >= 248f && absAzimuth < 292f -> "W"
                    absAzimuth >= 292f && absAzimuth < 338f -> "NW"
                    absAzimuth >= 338f && absAzimuth <= 360f -> "N"
                    else -> ""
                }

        // Start the animation on the compass layout
        compassLayout?.startAnimation(rotation)
    }

    /**
     * Cached from binding in initCompass and null until then; the ?. calls in onClick and the
     * listener simply skip while it is null. The listener rotates it only in styles 4 and 5.
     */
    private var dialImage: ImageView? = null
    /**
     * Cached in initCompass. Its image changes on every style change, and the listener rotates it
     * for every mode except 4 and 5.
     */
    private var indicatorImage: ImageView? = null
    /**
     * The view that updateHeading's RotateAnimation runs on; it is null until initCompass has run.
     */
    private var compassLayout: ConstraintLayout? = null

    /**
     * Added to every sensor reading before display: the qibla bearing of the selected city, so the
     * overlay points at the qibla (bearing minus heading). 0 until a city is known.
     */
    private var lastCompataAzimuth = 0f
}

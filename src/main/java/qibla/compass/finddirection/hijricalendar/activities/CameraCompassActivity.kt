/*
 * Shows a compass over a live camera preview. A sensor feeds headings to rotateCompass, which
 * turns the dial container and writes the angle and a compass point to the top label. onCreate
 * builds the views, the camera controller and the sensor. The intent's position extra and the
 * previous/next buttons step through four dial designs tracked in stateValue. onResume starts the
 * sensor, checks camera permission and submits a camera operation, while onPause cancels pending
 * camera work and stops the sensor; the isVibrate preference drives the vibration button icon.
 */
package qibla.compass.finddirection.hijricalendar.activities

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import b0.DrawableLoader
import b0.PermissionCompat

import bc.RotateStep
import bc.StepChain

import ch.PlaceViewModel

import d9.PermissionsBuilder

import e.BaseActivity
import e.PermissionRequest

import fh.CompassSensor

import gb.PermissionCallbackAdapter

import hh.CameraCompassBinding

import ib.SettingPreferences

import io.fotoapparat.view.CameraView

import java.util.LinkedList
import java.util.concurrent.Future

import kotlin.math.abs

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

import pb.CameraController
import pb.ControllerAction

import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.koinNearby.PlaceModel

import sb.ThreadPools

import tb.CameraOperation

import vh.Logs

import z8.PipelineFactory

/**
 * Acts as its own click listener; setupCompass registers it on the previous and next buttons, and
 * onClick tells them apart by view id.
 */
class CameraCompassActivity : BaseActivity(), View.OnClickListener {

    private var isActive = false
    private var compassSensor: CompassSensor? = null
    private var ivSearchImage: ImageView? = null
    private var ivSearchBackImage: ImageView? = null
    private var clAllDials: ConstraintLayout? = null
    /**
     * Heading the last animation ended at, so the next RotateAnimation starts from it instead of
     * jumping.
     */
    private var currentDegree = 0f

    /**
     * Dial design index, always 0 to 3 after any shown assignment; only START_STATE shows the
     * degrees text.
     */
    private var stateValue = START_STATE
    private var vib: Vibrator? = null

    lateinit var binding: CameraCompassBinding

    private var cameraController: CameraController? = null
    private var dialog: PermissionRequest? = null
    private var isResumed = false
    private val viewModel: PlaceViewModel by viewModel()
    /**
     * Resolved from Koin on first access without locking; every shown access runs on the main
     * thread.
     */
    private val settingPref: SettingPreferences by lazy(LazyThreadSafetyMode.NONE) {
        get<SettingPreferences>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        delegate.requestWindowFeature(1)
        binding = CameraCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener {
            finish()

        }

        updateVibrateIcon()

        binding.btnVibrate.setOnClickListener {
            vibrateDialog()
        }

        //camera
        val cameraView = findViewById<CameraView>(R.id.camera_view)

        // Built once here; onResume and onPause reach it only through null-safe reads, and both
        // submit operations to its executor.
        cameraController = CameraController(
            this, cameraView, PipelineFactory.creatingCameraSelectors(
                ThreadPools.DEFAULT
            ), StepChain(listOf(
                RotateStep(1))))

        //compass
        setupCompass()

        // A missing extra gives -1 and values outside 0 to 3 match no branch, so stateValue stays
        // START_STATE and the layout's own images remain. The index-to-image mapping here must
        // match onClick, e.g. position 2 selects compass_4.
        val getIntent = intent.getIntExtra("position", -1)
        if (getIntent != -1) {
            if (getIntent == 0) {
                stateValue = START_STATE
                binding.textDegrees.visibility = View.VISIBLE
                ivSearchBackImage?.setImageResource(R.drawable.compass_1_back)
                ivSearchImage?.setImageResource(R.drawable.compass_1)
            } else if (getIntent == 1) {
                stateValue = 1
                binding.textDegrees.visibility = View.INVISIBLE
                ivSearchBackImage?.setImageResource(R.drawable.compass_2_back)
                ivSearchImage?.setImageResource(R.drawable.compass_2)
            } else if (getIntent == 2) {
                stateValue = 2
                binding.textDegrees.visibility = View.INVISIBLE
                ivSearchBackImage?.setImageResource(R.drawable.compass_4_back)
                ivSearchImage?.setImageResource(R.drawable.compass_4)
            } else if (getIntent == 3) {
                stateValue = 3
                binding.textDegrees.visibility = View.INVISIBLE
                ivSearchBackImage?.setImageResource(R.drawable.compass_3_back)
                ivSearchImage?.setImageResource(R.drawable.compass_3)
            }
        }
    }

    private fun vibrateDialog() {
        // Flips the stored flag and picks the toast text for the new state; the default true must
        // match updateVibrateIcon so both agree before the flag is first written.
        val concat = if (settingPref.getBoolean("isVibrate", true)) {
            settingPref.setBoolean("isVibrate", false)
            getString(R.string.vibration_is_turned_off)
        } else {
            settingPref.setBoolean("isVibrate", true)
            getString(R.string.vibration_is_turned_on)
        }
        updateVibrateIcon()
        Toast.makeText(this,concat,Toast.LENGTH_SHORT).show()
    }

    fun updateVibrateIcon() {
        val binding = binding
        val context = this
        val load = context

        // Filled icon while vibration is on, faded while off, read with the same key and default
        // as vibrateDialog.
        val res = if (settingPref.getBoolean("isVibrate",true)) {
            R.drawable.ic_vibration_filled
        } else {
            R.drawable.ic_vibration_fade
        }
        val drawable = DrawableLoader.getDrawable(load, res)
        binding.btnVibrate.setImageDrawable(drawable)
    }

    fun setupCompass() {

        // API 31 and above get the vibrator through VibratorManager; older releases use the
        // deprecated VIBRATOR_SERVICE lookup.
        if (Build.VERSION.SDK_INT >= 31) {
            val manager =
                getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vib = manager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            vib = getSystemService(VIBRATOR_SERVICE) as Vibrator
        }

        val window = this.window
        // Keeps the display awake while this window is shown.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ivSearchImage = binding.ivKaabaNeedle
        ivSearchBackImage = binding.ivImageDial
        clAllDials = binding.clCompassContainer
        settingPref.getBoolean("inApp", false)
        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        // Applies each later place change to whichever sensor compassSensor holds when the change
        // arrives; the value from i is truncated to Int before setLocation.
        viewModel.selectedPlace.observe(this) { loc: PlaceModel? ->
            if (loc != null) {
                val kaabaOffset =
                    com.bumptech.glide.c_2.i(loc.latitude, loc.longitude)
                compassSensor?.setLocation(loc.locationObject, kaabaOffset.toInt())
            }
        }
        // Replaces any earlier instance, so after onResume calls this, stop and start act on the
        // new sensor.
        compassSensor = CompassSensor(this) // create sensor instance

        val listener = { degrees: Float -> rotateCompass(degrees) } // create listener
        // Covers a place already held at setup time, so the new sensor gets a location without
        // waiting for the observer.
        val place = viewModel.selectedPlace.value
        if (place != null) {
            val kaabaOffset =
                com.bumptech.glide.c_2.i(place.latitude, place.longitude)
            compassSensor?.setLocation(place.locationObject, kaabaOffset.toInt())
        }
        compassSensor?.compassListener = listener
    }

    /**
     * Called by the sensor listener with each heading in degrees; rotates the whole dial container
     * about its centre.
     */
    fun rotateCompass(degrees: Float) {
        val ra = RotateAnimation(
            currentDegree,
            degrees,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        currentDegree = degrees

        // The 400 ms animation runs from the previous heading to this one, and fillAfter leaves
        // the view at the end angle; otherwise it would snap back to 0 after each update.
        ra.duration = 400
        ra.fillAfter = true

        val text = binding.txtTopdegree
        val angle = getString(R.string.angle_value_in_degree, abs(currentDegree))
        // The point is picked from the absolute heading in 44 to 46 degree sectors; for example
        // -100 gives theta 100, in the 68 to 112 sector, so the label reads the angle followed by
        // E. A theta above 360 matches no sector and leaves the point empty.
        val theta = abs(degrees);

        val direction =
            if (theta >= 0 && theta < 22) "N"
            else if (theta >= 22 && theta < 68) "NE"
            else if (theta >= 68 && theta < 112) "E"
            else if (theta >= 112 && theta < 158) "SE"
            else if (theta >= 158 && theta < 202) "S"
            else if (theta >= 202 && theta < 248) "SW"
            else if (theta >= 248 && theta < 292) "W"
            else if (theta >= 292 && theta < 338) "NW"
            else if (theta <= 360 && theta > 338) "N"
            else ""

        val result = "$angle $direction"
        text.text = result
        clAllDials?.startAnimation(ra); // Start animation
    }

    companion object {
        const val START_STATE = 0
    }

    /**
     * Next cycles START_STATE, 1, 2, 3 and back to START_STATE, showing compass_1, compass_2,
     * compass_4, compass_3 in that order; previous walks the same ring backwards, e.g. previous
     * from START_STATE goes to 3 with compass_3.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_previous -> {
                when (stateValue) {
                    START_STATE -> {
                        stateValue = 3
                        binding.textDegrees.visibility = View.INVISIBLE
                        ivSearchImage?.setImageResource(R.drawable.compass_3)
                        ivSearchBackImage?.setImageResource(R.drawable.compass_3_back)

                    }

                    1 -> {
                        stateValue = START_STATE
                        binding.textDegrees.visibility = View.VISIBLE
                        ivSearchImage?.setImageResource(R.drawable.compass_1)
                        ivSearchBackImage?.setImageResource(R.drawable.compass_1_back)
                    }

                    2 -> {
                        stateValue = 1
                        binding.textDegrees.visibility = View.INVISIBLE
                        ivSearchImage?.setImageResource(R.drawable.compass_2)
                        ivSearchBackImage?.setImageResource(R.drawable.compass_2_back)
                    }

                    3 -> {
                        stateValue = 2
                        binding.textDegrees.visibility = View.INVISIBLE
                        ivSearchImage?.setImageResource(R.drawable.compass_4)
                        ivSearchBackImage?.setImageResource(R.drawable.compass_4_back)
                    }
                }

            }

            R.id.btn_next -> {
                when (stateValue) {
                    START_STATE -> {
                        stateValue = 1
                        binding.textDegrees.visibility = View.INVISIBLE
                        ivSearchImage?.setImageResource(R.drawable.compass_2)
                        ivSearchBackImage?.setImageResource(R.drawable.compass_2_back)

                    }

                    1 -> {
                        stateValue = 2
                        binding.textDegrees.visibility = View.INVISIBLE
                        ivSearchImage?.setImageResource(R.drawable.compass_4)
                        ivSearchBackImage?.setImageResource(R.drawable.compass_4_back)
                    }

                    2 -> {
                        stateValue = 3
                        binding.textDegrees.visibility = View.INVISIBLE
                        ivSearchImage?.setImageResource(R.drawable.compass_3)
                        ivSearchBackImage?.setImageResource(R.drawable.compass_3_back)
                    }

                    3 -> {
                        stateValue = START_STATE
                        binding.textDegrees.visibility = View.VISIBLE
                        ivSearchImage?.setImageResource(R.drawable.compass_1)
                        ivSearchBackImage?.setImageResource(R.drawable.compass_1_back)
                    }
                }

            }
        }
    }

    /**
     * Runs before the activity leaves the foreground; camera work is cancelled first, then the
     * sensor is stopped.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false
        val controller = cameraController
        if (controller != null) {
            controller.tracker.record()
            val executor = controller.executor
            // cancel every camera task that is still pending
            @Suppress("UNCHECKED_CAST")
            val pending = (executor.A as LinkedList<Future<*>>).filter { !it.isCancelled && !it.isDone }
            for (future in pending) {
                future.cancel(true)
            }
            (executor.A as LinkedList<*>).clear()
            // Submits a CameraOperation with action code 1 here, against code 0 in onResume.
            executor.p(CameraOperation(false, ControllerAction(controller, 1)))
        }
        Logs.log()
        compassSensor?.stop()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        Logs.log()
        // Starts the current sensor first, though the block below stops it and replaces it with a
        // fresh one.
        compassSensor?.start()

        if (dialog == null) {
            val checkPermission = PermissionCompat.checkPermission(
                this,
                android.Manifest.permission.CAMERA
            )
            // Without camera permission the code asks at runtime; only the granted callback
            // submits the camera operation, while denial or a blocked request just clears
            // isActive.
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                val request = PermissionsBuilder(this)
                request.permissions = listOf(android.Manifest.permission.CAMERA)
                request.grantedCallback = PermissionCallbackAdapter({
                    cameraController?.let { controller ->
                        controller.tracker.record()
                        controller.executor.p(CameraOperation(false, ControllerAction(controller, 0)))
                    }
                }, 0)
                request.deniedCallback = PermissionCallbackAdapter({
                    isActive = false
                }, 1)
                request.blockedCallback = PermissionCallbackAdapter({
                    isActive = false
                }, 2)
                request.request()
            } else {
                // Permission already held, so the same camera operation as the granted callback is
                // submitted at once.
                val controller = cameraController
                if (controller != null) {
                    controller.tracker.record()
                    controller.executor.p(CameraOperation(false, ControllerAction(controller, 0)))
                }
            }
        }

        // isResumed was set true above, so this runs on every resume: the old sensor is stopped,
        // setupCompass builds a new one and re-reads the place, and the new sensor is started.
        if (isResumed) {
            compassSensor?.stop()
            setupCompass()
            compassSensor?.start()
        }
    }




}

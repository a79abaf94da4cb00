/*
 * Shows a map that turns with the device heading and keeps a smoothed pitch and roll. onCreateView
 * binds the layout. onViewCreated gets the sensor manager, starts map setup on the IO dispatcher,
 * wires two buttons, stores the Kaaba target and switches to rotation-vector mode. onMapReady
 * styles the map, wires two more buttons and observes the current city. onSensorChanged takes one
 * of two paths: it rotates the camera from the rotation vector, or it fuses accelerometer and
 * magnetometer readings into a heading and a tilt. The flags isListening, isCameraAllowed,
 * isCameraMoving and isUserInteracting gate sensor registration and camera moves across onPause,
 * onResume and the pager hooks.
 */
package app.compass.ui

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.remote.config.SettingsViewModel
import app.ui.binding.ChoiceBinding
import app.ui.callbacks.FunctionObserver
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.worker.CitiesData
import app.geo.GeneralUtils
import app.geo.PermissionUtils
import kotlin.math.abs
import kotlin.math.roundToInt

class CompassFragment3 : Fragment(), SensorEventListener, OnMapReadyCallback {

    /**
     * Set in onViewCreated to the same coordinates as kaabaLocation.
     */
    var kaabaTarget: LatLng? = null
    var isCameraMoving = false
    var lastSensorTime: Long = 0
    /**
     * Picks the branch of onSensorChanged: rotation vector when true, accelerometer plus
     * magnetometer when false.
     */
    var useRotationVector = false
    /**
     * These three fields hold the tilt filter's state: the last smoothed pitch and roll, and the
     * time in milliseconds they were computed.
     */
    var smoothedPitch = 0.0
    var smoothedRoll = 0.0
    var lastFilterTime = 0.0
    var accelerometer: Sensor? = null
    /**
     * Set once the first accelerometer reading arrives and never cleared. It pairs with
     * hasMagnetometerData to gate the fused path.
     */
    var hasAccelerometerData = false
    var magValues = FloatArray(3) // Magnetic field values
    var accelValues = FloatArray(3) // Accelerometer values
    var hasMagnetometerData = false
    var magnetometer: Sensor? = null
    var googleMap: GoogleMap? = null

    val orientationAngles = FloatArray(3)
    /**
     * A 3x3 matrix for getRotationMatrix on the fused path. The 16-element array below is the 4x4
     * form filled from the rotation vector.
     */
    val rotationMatrix = FloatArray(9)
    val rotationMatrix4 = FloatArray(16)
    val vectorOrientation = FloatArray(3)

    /**
     * True while the listener is registered for the rotation vector. It stops onResume and
     * onViewCreated from registering twice.
     */
    var isListening = false
    var sensorManager: SensorManager? = null
    var isFirstFrame = true
    /**
     * The previous smoothed heading in degrees on the fused path. It is both the start of each
     * animation and the anchor of the smoothing.
     */
    var lastBearing: Double = 0.0 // Track the last bearing value

    var binding: ChoiceBinding? = null
    var isFilterInitialized = false
    /**
     * 0 or 2 makes onResume register the accelerometer and magnetometer; any other value registers
     * the rotation vector. onViewCreated sets it to 1.
     */
    var mapMode: Int = 0
    /**
     * Koin resolves the view model only when value is first read, in onMapReady.
     */
    val viewModel: Lazy<SettingsViewModel> = viewModel()

    var currentLocation: LatLng? = null
    var isUserInteracting = false
    var citiesData: CitiesData? = null

    val kaabaLocation = LatLng(21.4224698, 39.8262066) // Kaaba coordinates

    /**
     * The main-looper handler used by scheduleRefresh.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Cleared by scheduleRefresh. While false, the rotation-vector path does not move the camera.
     */
    var isCameraAllowed: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_map, group, false)
        // Id of the first required view that is missing, reported in the exception below
        var missingId = R.id.map
        // Each lookup runs only if the previous one succeeded, so missingId always names the first
        // absent view.
        val map = ViewBindings.findChildViewById<ImageView>(root, R.id.map)
        if (map != null) {
            missingId = R.id.mapBtn
            val mapBtn = ViewBindings.findChildViewById<ImageView>(root, R.id.mapBtn)
            if (mapBtn != null) {
                missingId = R.id.modeOne
                val modeOne = ViewBindings.findChildViewById<ImageView>(root, R.id.modeOne)
                if (modeOne != null) {
                    missingId = R.id.modeTwo
                    val modeTwo = ViewBindings.findChildViewById<ImageView>(root, R.id.modeTwo)
                    if (modeTwo != null) {
                        missingId = R.id.map_parent
                        val fl = ViewBindings.findChildViewById<FrameLayout>(root, R.id.map_parent)
                        if (fl != null) {
                            // All five views exist. The binding takes the root, the four image
                            // views and the constant 4, and the inflated root is returned.
                            binding = ChoiceBinding(
                                root as ConstraintLayout,
                                map,
                                mapBtn,
                                modeOne,
                                modeTwo,
                                4
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName puts the view's resource name
        // into the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Undoes both registration paths of onResume. It unregisters from all sensors when
        // rotation-vector listening was on, then from the accelerometer and the magnetometer one
        // by one.
        if (isListening) {
            sensorManager?.unregisterListener(this)
            isListening = false
        }
        accelerometer?.let { sensorManager?.unregisterListener(this, it) }
        magnetometer?.let { sensorManager?.unregisterListener(this, it) }
    }

    /** The home screen covers the pager: the sensors stop as in onPause. */
    fun onTabHidden() = onPause()

    /** The pager brought this page back into view: the sensors start as in onResume. */
    fun onPageShown() = onResume()

    override fun onResume() {
        super.onResume()
        // Modes 0 and 2 register the accelerometer at game rate and the magnetometer at UI rate.
        // Every other mode registers the rotation vector, but only if isListening is false.
        when (mapMode) {
            0, 2 -> {
                accelerometer?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
                magnetometer?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
            }
            else -> {
                if (!isListening) {
                    sensorManager?.let { sm ->
                        val rotationSensor = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
                        sm.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI)
                    }
                    isListening = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val hostActivity = activity
        // The offline dialog appears only with a non-null activity, no network, canShowDialog true
        // and the static ThemeDialog.isShown still false.
        if (hostActivity != null && !GeneralUtils.isNetworkAvailable(hostActivity) && PermissionUtils.canShowDialog(hostActivity)) {
            if (!ThemeDialog.isShown) {
                val networkStatusDialog = ThemeDialog(hostActivity as AppCompatActivity)
                networkStatusDialog.show()
            }
        }
        try {
            // If activity is null, the cast to the non-null SensorManager throws. The catch logs
            // it, the sensors stay null and map setup is not launched.
            sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            // MapFragmentInitializer runs on Dispatchers.IO inside lifecycleScope, so it is
            // cancelled when the fragment's lifecycle is destroyed.
            lifecycleScope.launch(
                Dispatchers.IO,
                block = MapFragmentInitializer(this@CompassFragment3, null)
            )
        } catch (ex: Exception) {
            AppLogger.d("exxx $ex")
        }

        // Kinds 0 and 1 are wired here. Kinds 2 and 3 are wired only in onMapReady, so those
        // buttons have no listener until the map is ready.
        binding?.choiceOne?.setOnClickListener(MapActionClickListener(this, 0))
        binding?.choiceTwo?.setOnClickListener(MapActionClickListener(this, 1))
        val target = LatLng(21.4224698, 39.8262066)
        PermissionUtils.processCoordinates(target.latitude, target.longitude)
        kaabaTarget = target
        useRotationVector = true

        // Forces rotation-vector mode, so a later onResume takes the rotation-vector branch unless
        // something changes mapMode.
        mapMode = 1

        if (!isListening) {
            // The same rotation-vector registration as in onResume. Setting isListening here keeps
            // onResume from adding a second one.
            sensorManager?.let { sm -> sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_UI) }
            isListening = true
        }
    }

    fun scheduleRefresh(googleMap: GoogleMap) {
        // Blocks rotation-driven camera moves, then posts DelayedRunnable(this, 3) to run after
        // 800 ms.
        isCameraAllowed = false
        // Clearing every pending callback on this handler first means that repeated calls restart
        // the 800 ms wait and do not queue several runnables.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(DelayedRunnable(this, 3), 800)
    }

    // Re-creates this fragment's view by detaching and attaching it again
    fun refreshFragment() {
        val androidxFragmentFragmentTransactionImpl = parentFragmentManager.beginTransaction()
        if (Build.VERSION.SDK_INT >= 26) {
            // With reordering off, the detach and the attach run as separate operations instead of
            // cancelling out, so the view is really destroyed and recreated.
            androidxFragmentFragmentTransactionImpl.setReorderingAllowed(false)
        }
        androidxFragmentFragmentTransactionImpl.detach(this)
        androidxFragmentFragmentTransactionImpl.attach(this)
        androidxFragmentFragmentTransactionImpl.commit()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        // Only the stored value "darkmode" picks the dark style. A missing value reads as
        // "systemdefault" and gets the light style, like any other value.
        if (activity?.getSharedPreferences("Theme", Context.MODE_PRIVATE)?.getString("ThemeName", "systemdefault") == "darkmode") {
            context?.let { c2 ->
                this.googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(c2, R.raw.dark_style))
            }
        } else {
            context?.let { c2 ->
                this.googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(c2, R.raw.light_style))
            }
        }

        // Turns off the map's own compass, my-location button and toolbar.
        this.googleMap?.uiSettings?.isCompassEnabled = false
        this.googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        this.googleMap?.uiSettings?.isMapToolbarEnabled = false

        binding?.choiceThree?.setOnClickListener(MapActionClickListener(this, 2))

        // A listener that consumes the click: markers neither open an info window nor move the camera.
        googleMap.setOnMarkerClickListener { true }

        binding?.choiceFour?.setOnClickListener(MapActionClickListener(this, 3))

        try {
            // The view model is resolved lazily here. Any exception from resolving it or from
            // observe is logged and leaves the map without the city observer.
            viewModel.value
                .dataRepo.currentCity.observe(this, FunctionObserver(4, LocationCallbackHandler(this, 0)))
        } catch (ex: Exception) {
            AppLogger.d("ExMap $ex")
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // A wall-clock time in milliseconds. Despite its name, timeDiffInSec below holds the same
        // value as a double.
        val currentTime: Long = System.currentTimeMillis()

        val timeDiffInSec: Double = currentTime.toDouble()

        if (useRotationVector) {
            val rotationVector = event.values
            // The 16-element array receives the 4x4 matrix. getOrientation then returns the
            // azimuth in radians, within −π to π.
            SensorManager.getRotationMatrixFromVector(rotationMatrix4, rotationVector)
            SensorManager.getOrientation(rotationMatrix4, vectorOrientation)
            // Falls back to 0 when there is no map or camera position yet.
            val bearing = googleMap?.cameraPosition?.bearing ?: 0.0f
            val azimuth = Math.toDegrees(vectorOrientation[0].toDouble()).toFloat()
            try {
                // Skip the camera update while the rounded bearing is unchanged
                if (bearing.roundToInt() == azimuth.roundToInt()) {
                    return
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            // The camera moves only when it is not already moving, the user is not touching the
            // map and scheduleRefresh has not blocked it. The 100 ms animation keeps target, zoom
            // and tilt and swaps in the new bearing.
            googleMap?.let { map ->
                if (!isCameraMoving && !isUserInteracting) {
                    val cameraPosition = map.cameraPosition
                    if (cameraPosition != null && isCameraAllowed) {
                        val newCameraPosition = CameraPosition(
                            cameraPosition.target,
                            cameraPosition.zoom,
                            cameraPosition.tilt,
                            azimuth
                        )
                        map.animateCamera(
                            CameraUpdateFactory.newCameraPosition(newCameraPosition), 100, null
                        )
                    }
                }
            }
        } else {
            // Each branch keeps a reference to the event's values array rather than copying it.
            if (event.sensor == accelerometer) {
                // Get accelerometer values
                accelValues = event.values
                hasAccelerometerData = true
            } else if (event.sensor == magnetometer) {
                // Get magnetometer values
                magValues = event.values
                hasMagnetometerData = true
            }

            // Nothing is computed until both sensors have reported at least once.
            if (hasAccelerometerData && hasMagnetometerData) {
                // success comes from getRotationMatrix. Only the pitch and roll block below checks
                // it; the heading is computed either way.
                val success = SensorManager.getRotationMatrix(
                    rotationMatrix, null, accelValues, magValues
                )

                SensorManager.getOrientation(rotationMatrix, orientationAngles)
                // The azimuth is shifted by 360 and then negated modulo 360, which gives a value
                // in (−360, 0]. For example, 45° becomes 405, and −405 % 360 = −45.
                var azimuth = (Math.toDegrees(orientationAngles[0].toDouble()) + 360.0).toFloat()
                azimuth = -azimuth % 360.0f

                // The number of milliseconds since the previous fused reading. On the first
                // reading lastSensorTime is 0, so the gap is huge, the weight is close to 1 and
                // the heading is taken almost raw.
                val difference: Double = timeDiffInSec - lastSensorTime
                lastSensorTime = timeDiffInSec.toLong()

                val filteredAzimuth: Double = azimuth.toDouble()

                // A jump of more than 300° means the heading crossed the wrap, so the anchor snaps
                // to it instead of smoothing the long way round. For example, going from −355 to
                // −2 is a change of 353.
                if (abs(filteredAzimuth - lastBearing) > 300) {
                    lastBearing = filteredAzimuth
                }

                val previousBearing: Double = lastBearing
                val deltaTime: Double = difference / 1000.0f
                // The weight is dt/(dt+1) with dt in seconds. A 100 ms gap gives 0.1/1.1 ≈ 0.09,
                // so the heading moves about 9% of the way toward the new reading.
                val dynamicWeight: Double =
                    deltaTime / (deltaTime + 1.0)

                // Smooth the azimuth values using the dynamic weight
                val smoothedAzimuth: Double =
                    dynamicWeight * filteredAzimuth + (1.0 - dynamicWeight) * previousBearing

                val fromDegrees: Float = lastBearing.toFloat()
                // The rotation runs from the previous smoothed heading to the new one. The type 1
                // with 0.5f pivots it on the view's own centre. It lasts 500 ms, and fillAfter
                // keeps the end angle.
                val rotateAnimation: Animation = RotateAnimation(
                    fromDegrees,
                    smoothedAzimuth.toFloat(),
                    1,
                    0.5f,
                    1,
                    0.5f
                )
                rotateAnimation.setDuration(500)
                rotateAnimation.setFillAfter(true)

                // Update the last bearing to the smoothed azimuth
                lastBearing = smoothedAzimuth

                if (isFirstFrame) {
                    isFirstFrame = false
                }

                if (success) {
                    val orientationAngles = FloatArray(3)
                    SensorManager.getOrientation(rotationMatrix, orientationAngles)

                    // 57.29578 is 180/π, which converts radians to degrees.
                    var pitch: Double = (orientationAngles[1] * 57.29578f).toDouble()
                    var roll: Double = (orientationAngles[2] * 57.29578f).toDouble()

                    // Folds pitch and roll into [−90, 90]. For example, a pitch of 120 becomes
                    // −60, and a roll of −150 becomes 30.
                    if (pitch > 90.0) {
                        pitch -= 180.0
                    }

                    if (pitch < -90.0) {
                        pitch += 180.0
                    }

                    if (roll > 90.0) {
                        roll -= 180.0
                    }

                    if (roll < -90.0) {
                        roll += 180.0
                    }

                    val set = System.currentTimeMillis().toDouble()
                    // On the first pass the filter is seeded with the raw values. The elapsed time
                    // is then 0, alpha is 0 and the output equals the input.
                    if (!isFilterInitialized) {
                        lastFilterTime = set
                        smoothedRoll = roll
                        smoothedPitch = pitch
                    }
                    isFilterInitialized = true

                    val elapsed: Double = set - lastFilterTime
                    val deltaSeconds2: Double = elapsed / 1000.0f
                    val smoothedPitch2: Double = smoothedRoll
                    // A low-pass filter with a 0.25 s time constant. A 50 ms gap gives alpha =
                    // 0.05/0.3 ≈ 0.17.
                    val alpha: Double = deltaSeconds2 / (deltaSeconds2 + 0.25)
                    val smoothPitch: Double = smoothedPitch * (1.0f - alpha) + pitch * alpha
                    lastFilterTime = set
                    // smoothedPitch2 holds the previous smoothedRoll, so roll is blended from its
                    // own last value.
                    smoothedRoll = smoothedPitch2 * (1.0f - alpha) + roll * alpha
                    smoothedPitch = smoothPitch
                }
            }
        }
    }
}

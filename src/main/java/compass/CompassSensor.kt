/*
 * Turns accelerometer and magnetometer readings into a compass heading and reports it, with Qibla
 * alignment and tilt, to up to two listeners. Each sensor event is smoothed into gravity or
 * geomagnetic under a lock; only magnetometer events trigger a new rotation matrix and heading.
 * updateTarget must run before alignment can match, since qiblaRange starts empty, and
 * startListening registers nothing unless both sensors exist.
 */
package compass

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location

import kotlin.math.abs

class CompassSensor(val sensorManager: SensorManager?) : SensorEventListener {
    val accelerometer: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val magnetometer: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    /**
     * Non-zero starting vectors let getRotationMatrix succeed before any reading arrives.
     */
    private val gravity = floatArrayOf(0f, 0f, 9.8f)
    private val geomagnetic = floatArrayOf(0.5f, 0f, 0f)
    private var azimuth = 0f
    var listener: LocationListener? = null
    var degreesListener: DirectionListener? = null
    private val R: FloatArray = FloatArray(16)
    private var orientationPending = false

    var accelAccuracy = SensorManager.SENSOR_STATUS_ACCURACY_HIGH
    var magAccuracy = SensorManager.SENSOR_STATUS_ACCURACY_HIGH

    var qiblaBearing = 0
    private var qiblaRange = listOf<Int>()


    fun updateTarget(currentLocation: Location, bearing: Int) {
        qiblaBearing = bearing
        val absQibla = abs(qiblaBearing)
        // Keeps the eleven whole degrees within 5 of the bearing's absolute value; a bearing of 30
        // or -30 gives 25 through 35.
        qiblaRange = (absQibla - 5..absQibla + 5).toList()
    }

    fun setDirectionNotifier(notifier: LocationListener) {
        listener = notifier
    }

    fun startListening() {
        if (hasSensors()) {
            sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
            sensorManager?.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (sensor.type == Sensor.TYPE_ACCELEROMETER) {
            accelAccuracy = accuracy
        } else if (sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            magAccuracy = accuracy
        }

        // Set once both sensors report high or unreliable accuracy
        if ((accelAccuracy == SensorManager.SENSOR_STATUS_ACCURACY_HIGH || accelAccuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) &&
            (magAccuracy == SensorManager.SENSOR_STATUS_ACCURACY_HIGH || magAccuracy == SensorManager.SENSOR_STATUS_UNRELIABLE)
        ) {
            // Only ever set to true here; nothing in this class resets it, and accuracy updates
            // from sensor events do not re-evaluate it.
            calibrated = true
        }
    }

    var calibrated = false

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        // Serializes updates to the shared filter arrays, rotation matrix and heading.
        synchronized(this) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                lowPass(event.values, gravity, gravity)
                accelAccuracy = event.accuracy
            } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                lowPass(event.values, geomagnetic, geomagnetic)
                magAccuracy = event.accuracy
                // Only magnetometer events mark a heading as due; accelerometer events just refine
                // gravity.
                orientationPending = true
            }

            // Calculate orientation if pending
            if (orientationPending) {
                orientationPending = false
                // Skips the update when no matrix can be formed, as in free fall or with too weak
                // a field.
                if (SensorManager.getRotationMatrix(
                        R,
                        null,
                        gravity,
                        geomagnetic
                    )
                ) {
                    val orientation = FloatArray(3)
                    SensorManager.getOrientation(R, orientation)
                    azimuth = Math.toDegrees(orientation[0].toDouble())
                        .toFloat() + 0
                    // Maps the -180..180 result into 0..360, so -90 becomes 270.
                    azimuth = (azimuth + 360) % 360
                    if (listener != null || degreesListener != null) {
                        // Pitch beyond 0.6 radians either way counts as tilted.
                        val isTilted = abs(orientation[1]) > 0.6
                        // The heading is negated and truncated, then matched by absolute value:
                        // 270.4 becomes -270, compared as 270.
                        val azimut: Int = (-azimuth).toInt()

                        val isAlign = qiblaRange.contains(abs(azimut))

                        val data = DirectionState(-azimuth, qiblaBearing, isAlign = isAlign, isTilted)
                        listener?.onDirectionChanged(data)
                        degreesListener?.onCompassChanged(data)
                    }

                }
            }
        }
    }

    fun hasSensors(): Boolean {
        return accelerometer != null && magnetometer != null
    }

    fun isAvailable(): Boolean = hasSensors()

    private fun lowPass(input: FloatArray, previousInput: FloatArray, output: FloatArray) {
        val alpha = 0.9f
        // Exponential smoothing done in place, since previous and output are the same array: a
        // stored 0 and a reading of 1 give 0.1.
        output[0] = alpha * previousInput[0] + 0.1f * input[0]
        output[1] = alpha * previousInput[1] + 0.1f * input[1]
        output[2] = alpha * previousInput[2] + 0.1f * input[2]
    }
}

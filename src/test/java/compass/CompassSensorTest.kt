/*
 * Drives CompassSensor with fake magnetometer events from Robolectric's SensorManager and records
 * each DirectionState it reports. Setup adds an accelerometer and a magnetometer before building
 * the sensor. Each test then registers a listener, calls startListening and sends field readings
 * with the phone lying flat. One test follows the heading through the low-pass filter. The other
 * checks how the target set by updateTarget decides isAligned.
 */
package compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class CompassSensorTest {
    private lateinit var manager: SensorManager
    private lateinit var magnetometer: Sensor
    private lateinit var compass: CompassSensor
    /**
     * Collects every DirectionState the registered listener receives, in arrival order.
     */
    private val readings = mutableListOf<DirectionState>()

    @Before
    fun setUp() {
        manager = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(manager).addSensor(magnetometer)
        compass = CompassSensor(manager)
    }

    // Phone lying flat; the field reading runs along the phone's x axis.
    private fun sendField(x: Float) {
        shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder()
                .setSensor(magnetometer)
                .setValues(floatArrayOf(x, 0f, 0f))
                .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH)
                .build()
        )
    }

    @Test
    fun lowPassFilterLetsEachReadingMoveTheHeadingOnlyTenPercent() {
        compass.setDirectionNotifier(object : LocationListener {
            override fun onDirectionChanged(qiblaDirection: DirectionState) {
                readings.add(qiblaDirection)
            }
        })
        compass.startListening()

        // The seed field (0.5, 0, 0) reads as azimuth 270. A reversed field of -4 only reaches
        // 0.05 after one reading, so the heading holds; the second reading flips it to 90.
        sendField(-4f)
        sendField(-4f)

        assertEquals(2, readings.size)
        // Angles come back negated: azimuth 270 is reported as -270, and after the flip azimuth 90
        // is reported as -90.
        assertEquals(-270f, readings[0].angle, 0.5f)
        assertEquals(-90f, readings[1].angle, 0.5f)
        // A phone lying flat is not reported as tilted.
        assertFalse(readings[1].isTilted)
    }

    @Test
    fun alignmentWindowIsFiveDegreesEitherSideInclusive() {
        compass.degreesListener = object : DirectionListener {
            override fun onCompassChanged(qiblaDirection: DirectionState) {
                readings.add(qiblaDirection)
            }
        }
        compass.startListening()
        val here = Location("test")

        // The seed field keeps the heading at 270. A target of 265 is 5 degrees away and counts as
        // aligned, while 264 is 6 away and does not.
        compass.updateTarget(here, 265)
        sendField(0.5f)
        compass.updateTarget(here, 264)
        sendField(0.5f)

        assertTrue(readings[0].isAligned)
        assertFalse(readings[1].isAligned)
    }
}

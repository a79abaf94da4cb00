// Stand-in for Fotoapparat's orientation tracking (not served; orientation.* in the merged code): the sensor, the
// device/screen orientation pair and the tracker that reports changes of that pair.
package orientation

interface OrientationSensor {
    fun currentOrientation(): Any?
}

data class RotationState(val deviceOrientation: Any?, val screenOrientation: Any?)

class OrientationTracker(
    @JvmField val sensor: OrientationSensor,
    @JvmField val listener: (RotationState) -> Any?
) {
    @JvmField
    var current: RotationState? = null
}

/** Fotoapparat's degrees-to-orientation mapping: 0 and 180 portrait, 90 and 270 landscape (the degrees themselves). */
object Orientations {
    @JvmStatic
    fun orientationForDegrees(degrees: Int): Any = when (degrees) {
        0, 90, 180, 270 -> degrees
        else -> throw IllegalArgumentException("Cannot convert $degrees to absolute Orientation.")
    }
}

package compass

/**
 * One compass reading from [CompassSensor]: the angle to turn the dial by, the qibla bearing it was
 * checked against, whether the phone points at the qibla, and whether the phone is tilted too far
 * for a steady reading. Callers read the same values under several names.
 */
class DirectionState(
    val angle: Float,
    val qiblaBearing: Int,
    val isAlign: Boolean,
    val isTilted: Boolean,
) {
    val azimuth: Float get() = angle
    val direction: Float get() = angle

    val isAligned: Boolean get() = isAlign
    val aligned: Boolean get() = isAlign

    val status: Boolean get() = isTilted
    val loading: Boolean get() = isTilted
    val isSuppressed: Boolean get() = isTilted
}

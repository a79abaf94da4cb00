package compass

/** Receives each reading of [CompassSensor] (set with setDirectionNotifier or listener). */
interface LocationListener {
    fun onDirectionChanged(qiblaDirection: DirectionState)
}

/** The same listener and reading as the camera compass names them. */
typealias QiblaDirectionListener = LocationListener
typealias QiblaDirection = DirectionState

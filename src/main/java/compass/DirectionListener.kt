package compass

/** Receives each reading of [CompassSensor] through its degreesListener (the second compass tab). */
interface DirectionListener {
    fun onCompassChanged(qiblaDirection: DirectionState)
}

package sensor

/** The compass reading listener under the name the first compass tab's holder uses. */
typealias CompassListener = compass.LocationListener

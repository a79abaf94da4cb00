package viewmodel

/** Forwards a location result (null when there is none) to [onLocation]; [kind] names the caller's role. */
class LocationForwarder(
    private val kind: Int,
    private val onLocation: (Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(location: Any?): Any? = onLocation(location)
}

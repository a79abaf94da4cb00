package fragments

/** The activity that holds the compass tabs; refresh() reloads them after a change made elsewhere. */
interface CompassHost {
    fun refresh()
}

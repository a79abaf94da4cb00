package network

/** A plan card's price loader; stopped once the plan's price has arrived. */
fun interface NetworkCallback {
    fun stop()
}

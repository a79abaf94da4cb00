// Stand-in for Play services' client connection callbacks (connection.*): not served.
package connection

interface ServiceListener {
    fun onConnected()

    fun onConnectionSuspended(cause: Int)
}

interface ResultListener {
    fun onConnectionFailed(result: results.ConnectionResult)
}

interface ServiceClient {
    val service: Any?
    val isConnected: Boolean
    val isConnecting: Boolean

    fun disconnect()

    fun checkAvailabilityAndConnect()
}

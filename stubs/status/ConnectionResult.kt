// Stand-in for Play services' ConnectionResult as the merged code names it (status.ConnectionResult).
package status

class ConnectionResult(@JvmField val errorCode: Int) {
    companion object {
        @JvmField
        val SUCCESS = ConnectionResult(0)
    }
}

// Stand-in for Play services' ConnectionResult (results.ConnectionResult): not served.
package results

class ConnectionResult(val errorCode: Int)

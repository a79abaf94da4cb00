// Stand-in for Play services' RuntimeRemoteException: not served; only what the merged classes name.
package errors

import android.os.RemoteException

class RemoteCallException(cause: RemoteException) : RuntimeException(cause)

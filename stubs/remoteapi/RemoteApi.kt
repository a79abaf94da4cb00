// Stand-in for a Play services client's remote call pieces (remoteapi.* in the merged code): not served.
package remoteapi

import android.os.Parcel
import requests.RemoteRequest
import tasks.CompletionSource

interface ApiClient {
    fun getService(): Any?
}

interface ApiService {
    fun obtainParcel(): Parcel
    fun transactRemote(parcel: Parcel, code: Int)
}

class ResultCallback(val kind: Int, val completion: CompletionSource)

object ParcelUtils {
    @JvmStatic
    fun writeRequest(parcel: Parcel, request: RemoteRequest) {}

    @JvmStatic
    fun writeCallback(parcel: Parcel, callback: ResultCallback) {}
}

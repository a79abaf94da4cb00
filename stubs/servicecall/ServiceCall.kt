// Stand-in for a Play services client's bound service (servicecall.* in the merged code): not served.
package servicecall

import android.os.IBinder

interface RequestClient {
    fun getService(): Any?
}

class RequestService(@JvmField val descriptor: String, @JvmField val binder: IBinder)

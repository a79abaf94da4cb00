// Stand-in for the Google Mobile Ads SDK's obfuscated GASS client parts (ads_mobile_sdk.zt0 the client, eu0 its
// reply, pd the signal message, ul0 its registry, bj1 a parse error): not served. The client never connects.
package ads_mobile_sdk

import android.content.Context
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable

class zt0(
    version: Int,
    listener: connection.ServiceListener,
    failureListener: connection.ResultListener,
    context: Context,
    looper: Looper
) : connection.ServiceClient {
    override val service: Any?
        get() = throw IllegalStateException("not connected")
    override val isConnected: Boolean = false
    override val isConnecting: Boolean = false

    override fun disconnect() {
    }

    override fun checkAvailabilityAndConnect() {
    }
}

class eu0 : Parcelable {
    @JvmField
    var b: pd? = null

    @JvmField
    var c: ByteArray? = null

    fun a() {
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<eu0> = object : Parcelable.Creator<eu0> {
            override fun createFromParcel(source: Parcel): eu0 = eu0()

            override fun newArray(size: Int): Array<eu0?> = arrayOfNulls(size)
        }
    }
}

class pd {
    companion object {
        @JvmStatic
        fun a(bytes: ByteArray?, registry: ul0): pd = pd()

        @JvmStatic
        fun w(): ads.internal.ResponseBuilder = ads.internal.ResponseBuilder()
    }
}

class ul0 {
    companion object {
        @JvmStatic
        fun a(): ul0 = ul0()
    }
}

class bj1 : Exception()

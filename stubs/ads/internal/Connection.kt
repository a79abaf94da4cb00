// Stand-in for the Google Mobile Ads SDK's GASS service parts (ads.internal.*): not served.
package ads.internal

import android.os.Parcel

/** The connected service. */
interface ConnectionService

/** The service's binder proxy. */
abstract class ServiceProxy : ConnectionService, binder.MapRemoteObject

/** Builds the signal message: only its flags are set. */
class ResponseBuilder {
    private var flags = 0L

    fun setFlags(value: Long): ResponseBuilder {
        flags = value
        return this
    }

    fun build(): Any = ads_mobile_sdk.pd()
}

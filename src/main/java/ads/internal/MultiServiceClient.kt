package ads.internal

import android.content.Context
import android.os.IBinder
import android.os.IInterface
import android.os.Looper

class MultiServiceClient(
    context: Context,
    looper: Looper,
    apiVersion: Int,
    listener: K2.b_2,
    resultListener: K2.c_2,
    val kind: Int,
) : K2.f_2(apiVersion, listener, resultListener, context, looper) {
    override fun getServiceDescriptor(): String =
        when (kind) {
            0 -> "com.google.android.gms.ads.internal.request.IAdRequestService"
            else -> "com.google.android.gms.measurement.internal.IMeasurementService"
        }

    override fun getStartServiceAction(): String =
        when (kind) {
            0 -> "com.google.android.gms.ads.service.START"
            else -> "com.google.android.gms.measurement.START"
        }

    override fun getMinApkVersion(): Int =
        when (kind) {
            0 -> 243300000
            else -> 12451000
        }

    override fun createServiceInterface(binder: IBinder?): IInterface? =
        when (kind) {
            // The ad request service requires a binder.
            0 ->
                binder!!.let { b ->
                    b.queryLocalInterface(
                        "com.google.android.gms.ads.internal.request.IAdRequestService",
                    ) as? AdRequestService
                        ?: BinderServiceProxy(b, "com.google.android.gms.ads.internal.request.IAdRequestService", 5)
                }
            else ->
                binder?.let { b ->
                    b.queryLocalInterface(
                        "com.google.android.gms.measurement.internal.IMeasurementService",
                    ) as? app.transport.support.F_2 ?: app.transport.support.G_2(b)
                }
        }
}

/*
 * Records one adapter's status under its name. The millisecond latency becomes a Duration and is
 * bundled with the status and config by ma; an existing entry for that name is replaced.
 */
package ads.internal

import ads_mobile_sdk.ma

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object AdapterStatusUtil {
    @JvmStatic
    fun putAdapterStatus(adapterStatusMap: LinkedHashMap<String, Any>, adapterName: String, adapterConfig: x3.c_2?, adapterStatus: I1.f_2, millis: Long) {
        val latency = millis.toDuration(DurationUnit.MILLISECONDS)
        adapterStatusMap.put(adapterName, ma(adapterStatus, adapterConfig, latency))
    }
}

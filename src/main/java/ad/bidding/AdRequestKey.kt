/*
 * Keys an ad request by the identity of its format object plus its server parameter bundle, and
 * hashCode follows equals so instances work as hash keys.
 */
package ad.bidding

import ad.types.AdFormat
import android.os.Bundle

class AdRequestKey(
    val format: AdFormat,
    val serverParameters: Bundle
) {
    override fun equals(other: Any?): Boolean {
        if (other !is AdRequestKey) return false
        // Format must be the very same object (===), not just an equal one; the bundles are
        // compared with Bundle's equals.
        return format === other.format && serverParameters == other.serverParameters
    }

    override fun hashCode(): Int {
        return 31 * System.identityHashCode(format) + serverParameters.hashCode()
    }
}

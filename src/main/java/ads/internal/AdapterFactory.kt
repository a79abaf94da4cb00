/*
 * Creates a mediation adapter by reflection from its class name and wraps it in ly2, z42 or ko1,
 * depending on the flags, the request type and the interfaces the instance implements. It returns
 * null in three cases: no rule matches, the class cannot be loaded, or the class cannot be
 * instantiated.
 */
package ads.internal

import ads_mobile_sdk.av2
import ads_mobile_sdk.ko1
import ads_mobile_sdk.ly2
import ads_mobile_sdk.z42

import com.google.android.gms.ads.mediation.MediationBannerAdapter
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter
import com.google.android.gms.ads.mediation.MediationNativeAdapter
import com.google.android.gms.ads.mediation.rtb.RtbAdapter

/**
 * Utility class for creating instances of mediation adapters based on their class names and
 * configurations.
 */
object AdapterFactory {

  fun createAdapter(
    adapterClassName: String,
    isRtb: Boolean = false,
    skipMediationAdapter: Boolean = false,
    requestType: av2 = av2.UNKNOWN
  ): AdapterWrapper? {
    return try {
      val adapterClass = Class.forName(adapterClassName)
      // Requires an accessible no-argument constructor, and if that constructor is missing or
      // throws, the Exception is caught below and the result is null.
      val adaptee = adapterClass.getDeclaredConstructor().newInstance()
      return when {
        isRtb -> {
          // With isRtb set, only an RtbAdapter is accepted, and the later rules are never tried.
          if (adaptee is RtbAdapter) ly2(adaptee) else null
        }

        // A BANNER request needs a MediationBannerAdapter, and INTERSTITIAL and NATIVE need their
        // matching interfaces. With UNKNOWN, or with skipMediationAdapter set, this rule never
        // matches.
        adaptee is z2.f_2 &&
          ((requestType == av2.BANNER && adaptee is MediationBannerAdapter) ||
            (requestType == av2.INTERSTITIAL && adaptee is MediationInterstitialAdapter) ||
            (requestType == av2.NATIVE && adaptee is MediationNativeAdapter)) &&
          !skipMediationAdapter
        -> {
          z42(adaptee)
        }

        // A z2.f_2 that this rule skipped is still wrapped in ko1 when it also implements z2.b_2.
        adaptee is z2.b_2 -> ko1(adaptee)
        else -> null
      }
    } catch (e: Exception) {
      null
    }
  }
}

/*
 * Declares the requesting contract: requestAd returns an AdLoadTask, loadAd takes an optional
 * AdRequest and returns nothing, and onAdComponentAttached is an optional no-op hook.
 */
package ads.internal

import ads_mobile_sdk.AdRequest
import ads_mobile_sdk.AdRequestOptions
import ads_mobile_sdk.AdSpecs

/**
 * An interface to request ads.
 */
public interface AdRequestor {

  /**
   * Requests an ad.
   */
  public fun requestAd(
    adRequestOptions: AdRequestOptions,
    specs: AdSpecs,
    callbacks: AdCallbacks?
  ): AdLoadTask

  public fun onAdComponentAttached(adComponent: AdComponent) {}

  public fun loadAd(
    adRequestOptions: AdRequestOptions,
    specs: AdSpecs,
    callbacks: AdCallbacks?,
    adRequest: AdRequest?
  )
}

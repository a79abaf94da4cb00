package ads.internal

import ads_mobile_sdk.z42

class InterstitialShowAction(
    val adapter: z42,
) : ShowAction {
    override fun show() {
        // The adapter's lateinit interstitialAd is read here before it has been set.
        throw UninitializedPropertyAccessException("lateinit property interstitialAd has not been initialized")
    }
}

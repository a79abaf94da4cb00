/*
 * Sets the completion flag first, so new registrations run directly, then replays queued loads.
 */
package app.ads

import app.koin.modules.DeferredInit

internal suspend fun notifyPendingAds(configInit: DeferredInit) {
    AdManager2.isAdMobInitializationComplete = true

    configInit.invoke()

    notifyPendingAdLoads()
}

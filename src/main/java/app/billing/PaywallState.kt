package app.billing

import app.remote.config.SettingsViewModel

/**
 * What the paywall screens and CalendarActivity resolve from Koin as PaywallState: the settings
 * holder (registered in the app module), with the purchase-event logger and the IAP remote config.
 */
typealias PaywallState = SettingsViewModel

/** Whether the in-app purchase is owned, as the app's repository has stored it. */
fun PaywallState.isInAppPurchased(): Boolean = dataRepo.isInAppPurchased()

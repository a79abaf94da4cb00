package db

/**
 * Paywall switches the screens read: toggleOn picks the onboarding paywall's CTA text and
 * products, trialManagement shows the free-trial switch and its views. Both stay off until set.
 */
object RemoteFlags {
    @JvmStatic
    var toggleOn = false

    @JvmStatic
    var trialManagement = false
}

/*
 * Hands the initialization task provider to l61 together with false.
 */
package ads.internal

import ads_mobile_sdk.l61

class ProviderBackedTask(initializationTaskProvider: InitializationTaskProvider) : l61(initializationTaskProvider, false) {
}

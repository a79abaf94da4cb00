// Stand-in for androidx.savedstate's SavedStateRegistry as app.openad names it (PrayerTimesListener: its started
// flag and provider registration) and its SavedStateProvider (DispatcherHolder, the served interface).
package app.openad

import androidx.savedstate.SavedStateRegistry

typealias DispatcherHolder = SavedStateRegistry.SavedStateProvider

class PrayerTimesListener {
    var isStarted = false

    val providers = LinkedHashMap<String, DispatcherHolder>()

    fun registerProvider(key: String, provider: DispatcherHolder) {
        require(providers.put(key, provider) == null) { "SavedStateProvider with the given key is already registered" }
    }
}

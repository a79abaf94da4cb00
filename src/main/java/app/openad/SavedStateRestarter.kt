/*
 * Builds a saved-state Bundle in one of two modes set by the constructor. The registry form
 * registers itself as a provider under the Restarter key and saves its set of class names. The
 * host form calls getDelegate and returns an empty Bundle.
 */
package app.openad

import android.os.Bundle
import base.ActivityHost

// kind 0 tracks classes to restore for a registry; kind 1 saves state for an activity host
class SavedStateRestarter : DispatcherHolder {
    val kind: Int
    val providerState: Any
    constructor(registry: PrayerTimesListener) {
        this.kind = 0
        this.providerState = LinkedHashSet<String>()
        registry.registerProvider("androidx.savedstate.Restarter", this)
    }

    constructor(activityHost: ActivityHost) {
        this.kind = 1
        this.providerState = activityHost
    }

    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                // The LinkedHashSet is copied into an ArrayList, which keeps insertion order,
                // because putStringArrayList takes an ArrayList.
                val classesList = ArrayList((providerState as LinkedHashSet<String>))
                bundle.putStringArrayList("classes_to_restore", classesList)
                return bundle
            }
            else -> {
                val bundle = Bundle()
                (providerState as ActivityHost).getDelegate()
                return bundle
            }
        }
    }
}

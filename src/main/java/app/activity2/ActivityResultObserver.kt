/*
 * Delivers activity results to one registered callback as its lifecycle changes. On start it puts
 * a LaunchEntry for its key into the activity's map e. It then hands the callback any result
 * already stored under that key, first from f and then from the bundle g_3. On stop it takes the
 * entry back out, and on destroy it calls activity.e(key).
 */
package app.activity2

import R7.d_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import bundles.BundleReader
import e.k
import app.activity2.b_2

internal class ActivityResultObserver(
    val activity: k,
    val key: String,
    val callback: b_2,
    val contract: d_2
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                activity.e.put(this.key, LaunchEntry(contract, callback))
                val parsedResults = activity.f
                // containsKey is checked rather than a null value, so a result stored as null is
                // still delivered.
                if (parsedResults.containsKey(this.key)) {
                    val parsedResult = parsedResults.get(this.key)
                    // The stored result is removed before the callback runs, so a later start does
                    // not deliver it a second time.
                    parsedResults.remove(this.key)
                    callback.h(parsedResult)
                }
                val pendingBundle = activity.g_3
                val pendingResult = BundleReader.getParcelable(this.key, pendingBundle) as ActivityResult?
                if (pendingResult != null) {
                    pendingBundle.remove(this.key)
                    // The raw code and intent become the callback's value through the contract's
                    // x.
                    callback.h(contract.x(pendingResult.data, pendingResult.resultCode))
                }
            }
            Lifecycle.Event.ON_STOP -> {
                activity.e.remove(key)
            }
            Lifecycle.Event.ON_DESTROY -> {
                activity.e(key)
            }
            else -> {}
        }
    }
}

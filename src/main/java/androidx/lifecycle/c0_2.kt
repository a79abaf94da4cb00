/*
 * Builds one Bundle for the saved state registry from a pending restored bundle plus the current
 * state of each handle in the lazily created d0 holder. b() consumes the registry's restored state
 * once and forces that holder, and saveState clears the flag again.
 */
package androidx.lifecycle

import android.os.Bundle

import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistry.SavedStateProvider

/**
 * Saves the state of the handles kept for a view model store owner and restores it once
 * from the saved state registry.
 */
class c0_2(
    savedStateRegistry: SavedStateRegistry,
    viewModelStoreOwner: ViewModelStoreOwner,
) : SavedStateProvider {
    /**
     * True after b() has merged restored state; saveState resets it.
     */
    @JvmField
    var b = false

    @JvmField
    var c: Bundle? = null

    @JvmField
    val a: SavedStateRegistry = savedStateRegistry

    @JvmField
    val d = lazy(b0_2(0, viewModelStoreOwner))

    override fun saveState(): Bundle {
        val s = Bundle()
        c?.let { s.putAll(it) }
        val entries = (d.value as d0).b.entries
        for ((key, value) in entries) {
            val providedState = value.savedStateProvider().saveState()
            // Handles whose provider returns the shared empty bundle are left out of the saved
            // result.
            if (providedState != Bundle.EMPTY) {
                s.putBundle(key, providedState)
            }
        }
        b = false
        return s
    }

    fun b() {
        if (!b) {
            val savedState =
                a.consumeRestoredStateForKey(
                    "androidx.lifecycle.internal.SavedStateHandlesProvider"
                )
            val r = Bundle()
            c?.let { r.putAll(it) }
            if (savedState != null) r.putAll(savedState)
            c = r
            b = true
            d.value as d0
        }
    }
}

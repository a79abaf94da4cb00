/*
 * Base activity that lets key listeners registered before the view hierarchy take key events
 * first, then falls back to normal dispatch. It also offers a lifecycle registry, with
 * ReportFragment added when the activity is created. For key events, the androidx dispatcher calls
 * back through superDispatchKeyEvent to reach the platform's own handling. Shortcut events go
 * straight to the platform.
 */
package app.activity

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.KeyEventDispatcher as PrayerCalculator
import androidx.core.view.KeyEventDispatcher.Component as KeyEventSuperDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ReportFragment

abstract class BaseActivity : Activity(), androidx.lifecycle.LifecycleOwner, KeyEventSuperDispatcher {

    val lifecycleRegistry = androidx.lifecycle.LifecycleRegistry(this)

    /**
     * The dispatcher calls this from dispatchKeyEvent below to reach Activity's dispatch. If it
     * called this class's dispatchKeyEvent instead, the two would recurse without end.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean = super.dispatchKeyEvent(event)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val view = window.decorView

        // A true result means a pre-hierarchy listener consumed the event, so normal dispatch is
        // skipped.
        if (PrayerCalculator.dispatchBeforeHierarchy(view, event)) {
            return true
        }

        return PrayerCalculator.dispatchKeyEvent(this, view, this, event)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val view = window.decorView

        if (PrayerCalculator.dispatchBeforeHierarchy(view, event)) {
            return true
        }

        return super.dispatchKeyShortcutEvent(event)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ReportFragment.injectIfNeededIn(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Drops the registry to CREATED before the state is saved.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onSaveInstanceState(outState)
    }
}

/*
 * Routes each lifecycle event to one of five behaviours, chosen by the type fixed in the
 * constructor. Type 0 attaches a DispatcherHolder once the activity's state is not saved. Type 1
 * removes a PrayerTimesListener from a Handler on destroy. Type 2 forwards events to a
 * DefaultLifecycleObserver and then to an optional LifecycleEventObserver. Type 3 fires a
 * StartCallback on the first start, and any other type passes the event to per-class callback
 * info. target and delegate are untyped and cast in each branch, so they must match the type.
 */
package app.lifecycle.observers

import android.os.Handler
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import callbacks.StartCallback

import prayer.PrayerTimesListener

/**
 * Несколько реализаций [LifecycleEventObserver] в одном классе; поведение выбирает [type].
 */
class AdaptedLifecycleObserver : LifecycleEventObserver {

    /**
     * The typed constructors set 0, 2 or 4; types 1 and 3 can only come from the three-argument
     * constructor.
     */
    val type: Int
    val target: Any?
    val delegate: Any?

    constructor(activity: BaseActivity, wrapper: DispatcherHolder) {
        type = 0
        target = wrapper
        delegate = activity
    }

    /**
     * Nothing checks that target and delegate fit the given type; a mismatch shows up as
     * ClassCastException on the first event.
     */
    constructor(type: Int, target: Any?, delegate: Any?) {
        this.type = type
        this.target = target
        this.delegate = delegate
    }

    constructor(defaultLifecycleObserver: DefaultLifecycleObserver, lifecycleEventObserver: LifecycleEventObserver?) {
        type = 2
        target = defaultLifecycleObserver
        delegate = lifecycleEventObserver
    }

    /**
     * The callback info is shared per observer class, so many observers of one class look it up
     * once.
     */
    constructor(callback: LifecycleObserver) {
        type = 4
        target = callback

        val cache = androidx.lifecycle.d_2.c
        val b = callback.javaClass
        // cached callback info for this class, created on first use
        val result = cache.a[b] as androidx.lifecycle.b_2?
        if (result != null) {
            delegate = result
        } else delegate = cache.a(b, null)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (type) {
            0 -> {
                val activity = delegate as BaseActivity
                // While the state is saved the observer stays registered, and it retries on each
                // later event.
                if (!activity.manager.isStateSaved()) {
                    // Removed before attaching so that the attach runs at most once.
                    source.lifecycle.removeObserver(this)
                    val holder = target as DispatcherHolder
                    // If the holder's view is not in a window, nothing is attached and, with the
                    // observer already removed, no retry follows.
                    if ((holder.itemView as FrameLayout).isAttachedToWindow) {
                        activity.attachHolder(holder)
                    }
                }
            }
            1 -> {
                // Other events are ignored; on destroy the pending listener is taken off the
                // handler so it cannot run after the owner is gone.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (target as Handler).removeCallbacks(delegate as PrayerTimesListener)
                    source.lifecycle.removeObserver(this)
                }
            }
            2 -> {
                // The DefaultLifecycleObserver callback runs before the optional delegate sees the
                // same event; ON_ANY is rejected because only concrete events are dispatched.
                when (event) {
                    Lifecycle.Event.ON_CREATE -> (target as DefaultLifecycleObserver).onCreate(source)
                    Lifecycle.Event.ON_START -> (target as DefaultLifecycleObserver).onStart(source)
                    Lifecycle.Event.ON_RESUME -> (target as DefaultLifecycleObserver).onResume(source)
                    Lifecycle.Event.ON_PAUSE -> (target as DefaultLifecycleObserver).onPause(source)
                    Lifecycle.Event.ON_STOP -> (target as DefaultLifecycleObserver).onStop(source)
                    Lifecycle.Event.ON_DESTROY -> (target as DefaultLifecycleObserver).onDestroy(source)
                    Lifecycle.Event.ON_ANY -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }

                (delegate as LifecycleEventObserver?)?.onStateChanged(source, event)
            }
            3 -> {
                // Removes itself from the Lifecycle held in target before calling onStarted, so
                // later start events do not fire the callback again.
                if (event == Lifecycle.Event.ON_START) {
                    (target as Lifecycle).removeObserver(this)
                    (delegate as StartCallback).onStarted()
                }
            }
            else -> {
                val callbacks = delegate as androidx.lifecycle.b_2
                val methodCallsInvoked = callbacks.a
                val wrapped = target as LifecycleObserver
                // Handlers for the exact event run before those registered for ON_ANY, and both
                // receive the real event; the map lookup yields null when the class registered
                // none for a key.
                androidx.lifecycle.b_2.a(methodCallsInvoked[event] as List<*>?, source, event, wrapped)
                androidx.lifecycle.b_2.a(methodCallsInvoked[Lifecycle.Event.ON_ANY] as List<*>?, source, event, wrapped)
            }
        }
    }

}

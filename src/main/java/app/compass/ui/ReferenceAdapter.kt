/*
 * Wraps a one-argument call as a Kotlin function reference. The constructors fill
 * FunctionReferenceImpl's receiver, owner class, name and JVM signature, and type picks the branch
 * that invoke runs. From the first constructor, types 3 and 4 describe
 * PrayerTimesMain.prepareApiClientHelper, and every other type describes
 * MapLocationDialogFragment.prepareApiClientHelperLocation. The ErrorHandler constructor sets type
 * 5, and invoke always returns Unit.
 */
package app.compass.ui

import app.callbacks.ActionRunnable
import coroutines.ErrorHandler
import kotlin.jvm.internal.FunctionReferenceImpl
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

class ReferenceAdapter : FunctionReferenceImpl, (Any?) -> Any? {
    val type: Int

    constructor(type: Int, target: Any?) : super(
        1, target, when (type) {
            3, 4 -> {
                PrayerTimesMain::class.java
            }
            else -> {
                MapLocationDialogFragment::class.java
            }
        }, when (type) {
            3, 4 -> {
                "prepareApiClientHelper"
            }
            else -> {
                "prepareApiClientHelperLocation"
            }
        }, when (type) {
            3, 4 -> {
                "prepareApiClientHelper(Z)V"
            }
            else -> {
                "prepareApiClientHelperLocation(Z)V"
            }
        }, 0
    ) {
        this.type = type
    }

    /**
     * Takes the reference metadata explicitly, for callers that supply their own owner, name and
     * signature.
     */
    constructor(
        arity: Int,
        target: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        type: Int,
    ) : super(arity, target, owner, name, signature, flags) {
        this.type = type
    }

    constructor(handler: ErrorHandler) : super(
        1, handler, ErrorHandler::class.java, "invoke", "invoke(Ljava/lang/Throwable;)V", 0
    ) {
        this.type = 5
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                // The value, such as the false passed from LocationDialogActions, is ignored. The
                // receiver's activity checks location settings and then runs ActionRunnable type
                // 6.
                val fragment = receiver as MapLocationDialogFragment
                fragment.mainActivity?.let { activity ->
                    activity.checkLocationSettings(activity, 1) { ActionRunnable(6, fragment, activity)() }
                }
            }
            1 -> {
                val tableIds = value as Set<Int>
                val tracker = receiver as androidx.room.o_2
                // Observers are copied to a list while e's lock is held and notified after it is
                // released, so no callback runs under the lock.
                val lock = tracker.e
                lock.lock()
                val observers = try {
                    tracker.d.values.toList()
                } finally {
                    lock.unlock()
                }
                for (observer in observers) {
                    val ids = observer.b
                    // An observer with no ids gets nothing. With one id, a match hands over its
                    // whole d set. With several, each matching id adds the c entry at the same
                    // index: ids [4, 7] with tableIds {7} yields {c[1]}. Only observers with at
                    // least one match are called.
                    val invalidated: Set<String> = when (ids.size) {
                        0 -> emptySet()
                        1 -> if (tableIds.contains(ids[0])) observer.d else emptySet()
                        else -> buildSet {
                            for ((index, id) in ids.withIndex()) {
                                if (tableIds.contains(id)) {
                                    add(observer.c[index])
                                }
                            }
                        }
                    }
                    if (invalidated.isNotEmpty()) {
                        observer.a.a(invalidated)
                    }
                }
            }
            // value must be a Boolean here, or the cast throws.
            2, 3, 4 -> {
                (receiver as PrayerTimesMain).prepareApiClientHelper(value as Boolean)
            }
            else -> {
                (receiver as ErrorHandler).invoke(value as Throwable)
            }
        }
        return Unit
    }
}

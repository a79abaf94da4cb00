/*
 * Holds two untyped slots, first and second, that each constructor fills with a different pair of
 * objects, and every method casts them back to the types it expects. A method works only on an
 * instance built with the matching constructor; a mismatched cast throws ClassCastException. The
 * receiver methods form a cycle: registerReceiver first calls unregisterReceiver, then stores a
 * new receiver in first. Subclasses supply the intent filter, the per-item span sizes and the
 * update hook; the row and offset helpers lay items out from those sizes.
 */
package app.base

import loader.CompassHintDialog
import loader.ConfigUtils
import loader.LocationCoroutine
import androidx.core.internal.view.SupportMenuItem
import androidx.core.os.CancellationSignal as PrayerTimesListener
import kotlin.coroutines.CoroutineContext
import ads_mobile_sdk.qr0
import ads_mobile_sdk.vo
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.util.SparseIntArray
import android.view.MenuItem
import android.view.View
import flags.AppFlags
import java.io.File
import androidx.appcompat.view.menu.MenuItemWrapperICS as AppLogger2
import operation.OperationState
import operation.PrayerTimesRefresher
import jalsaro.calendar.CalendarReceiver
import androidx.collection.SimpleArrayMap as ItemMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

abstract class BaseController() : CompassHintDialog {

    /**
     * Holds a flag source, scope, context, refresher or the registered receiver, depending on the
     * constructor and later calls.
     */
    var first: Any? = null
    var second: Any? = null

    constructor(flags: qr0, uiContext: CoroutineContext) : this() {
        first = flags
        second = uiContext
    }

    constructor(scope: CoroutineScope, listeners: Map<*, *>) : this() {
        first = scope
        second = listeners
    }

    constructor(context: Context?) : this() {
        first = context
    }

    constructor(context: Context?, dataClass: Class<*>?) : this() {
        first = context
        second = dataClass
    }

    constructor(operation: PrayerTimesRefresher, signal: PrayerTimesListener) : this() {
        first = operation
        second = signal
    }

    /**
     * Only second is set here; first stays null until registerReceiver stores a receiver in it.
     */
    constructor(appFlags: AppFlags?) : this() {
        second = appFlags
    }

    /**
     * Needs the (Context, Class) constructor; asks the factory for File and Uri adapters of the
     * same target class.
     */
    override fun createAdapter(factory: LocationCoroutine): ConfigUtils {
        val target = second as Class<*>
        val adapterFile = factory.adapterFor(File::class.java, target)
        val adapterUri = factory.adapterFor(Uri::class.java, target)
        val context = first as Context

        return DispatcherHolder(context, adapterFile, adapterUri, target)
    }

    // Runs the block on the UI context when the flag asks for it, otherwise in place.
    suspend fun callMaybeOnUiThread(block: () -> Any?): Any? {
        val adFlags = first as qr0

        val flagKey = "gads:call_all_methods_on_ui_thread:enabled"
        val storage = vo.b_3
        // The lookup defaults to false, and its result must be a Boolean for the cast below.
        val shouldCallOnUiThread = adFlags.a(flagKey, false, storage)

        return if (shouldCallOnUiThread as Boolean) {
            val coroutineContext = second as CoroutineContext
            // Suspends until the block finishes on that context, then returns its result.
            withContext(coroutineContext) { block.invoke() }
        } else {
            block.invoke()
        }
    }

    abstract fun createIntentFilter(): IntentFilter

    /**
     * A null first means nothing is registered, so the method does nothing.
     */
    fun unregisterReceiver() {
        val availabilityReceiver = first as CalendarReceiver?
        if (availabilityReceiver != null) {
            try {
                val appFlags = second as AppFlags
                appFlags.context.unregisterReceiver(availabilityReceiver)
            } catch (_: IllegalArgumentException) {
                // receiver was not registered
            }

            // Clearing first lets registerReceiver create a fresh receiver after this returns.
            first = null
        }
    }

    fun registerReceiver() {
        // Ensures at most one registration; after a normal return first is null, so the check
        // below creates a new receiver.
        unregisterReceiver()

        val intentFilter = createIntentFilter()
        // With an empty filter nothing is registered and first stays null.
        if (intentFilter.countActions() == 0) {
            return
        }

        if (first as CalendarReceiver? == null) {
            first = CalendarReceiver(7, this)
        }
        val appFlags = second as AppFlags
        appFlags.context.registerReceiver(first as CalendarReceiver, intentFilter)
    }

    /**
     * Completes the refresher only when this removal empties its signals; a repeated call removes
     * nothing and does not complete again.
     */
    fun removeSignal() {
        val refresher = first as PrayerTimesRefresher
        val signal = second as PrayerTimesListener
        val signals = refresher.signals

        if (signals.remove(signal) && signals.isEmpty()) {
            refresher.complete()
        }
    }

    fun wrapMenuItem(menuItem: MenuItem): MenuItem {
        // Items that are not SupportMenuItem are returned unchanged.
        if (menuItem !is SupportMenuItem) return menuItem

        val menu = second as ItemMap<SupportMenuItem, MenuItem>?
        val mapType = menu ?: ItemMap<SupportMenuItem, MenuItem>(0).also { second = it }

        val wrapper = mapType[menuItem]
        return if (wrapper == null) {
            val parent = first as Context
            val item = AppLogger2(parent, menuItem)
            (second as ItemMap<SupportMenuItem, MenuItem>).put(menuItem, item)
            item
        } else {
            wrapper
        }
    }

    abstract fun getSpanCount(): Int

    // True when the view already has the final state, or neither state is visible.
    fun isVisibilityChanging(): Boolean {
        val opFlow = first as PrayerTimesRefresher
        val view = opFlow.fragment.mView
        val targetState: OperationState

        // A view at zero alpha that is still VISIBLE counts as invisible.
        if (view.alpha == 0.0f && view.visibility == View.VISIBLE) {
            targetState = OperationState.INVISIBLE
        } else {
            val visibility = view.visibility
            targetState = when (visibility) {
                // These are the View.VISIBLE, INVISIBLE and GONE values.
                0 -> OperationState.VISIBLE
                4 -> OperationState.INVISIBLE
                8 -> OperationState.GONE
                else -> throw IllegalArgumentException("Unknown visibility $visibility")
            }
        }
        val currentState = opFlow.finalState
        // For example, target GONE with current INVISIBLE gives true, while target VISIBLE with
        // current GONE gives false.
        return if (targetState != currentState) {
            targetState != OperationState.VISIBLE && currentState != OperationState.VISIBLE
        } else {
            true
        }
    }

    // Number of full rows before the item at position, plus one if it does not fit in the current row.
    fun countRows(position: Int, spanCount: Int): Int {
        val itemSpan = getItemSize(position)
        var rows = 0
        var currentCol = 0

        // For example, spanCount 3 and sizes [2, 2, 1] at position 2 give column 2 after i=0; i=1
        // overflows to column 2 with rows 1; the item fits because 2+1 is not above 3, so the
        // result is 1.
        for (i in 0 until position) {
            val size = getItemSize(i)
            currentCol += size
            if (currentCol == spanCount) {
                currentCol = 0
                rows++
            } else {
                if (currentCol > spanCount) {
                    currentCol = size
                    rows++
                }
            }
        }
        return if (currentCol + itemSpan > spanCount) rows + 1 else rows
    }

    // Column at which the item at position starts within its row.
    fun findSpanOffset(position: Int, spanCount: Int): Int {
        val itemSize = getItemSize(position)
        // A full-width item starts a row, so its offset is 0.
        if (itemSize == spanCount) return 0

        var currentOffset = 0
        for (i in 0 until position) {
            val size = getItemSize(i)
            currentOffset += size
            if (currentOffset == spanCount) {
                currentOffset = 0
            } else if (currentOffset > spanCount) {
                // An item that overflows wraps to a new row, so its own size becomes the offset.
                currentOffset = size
            }
        }
        // For sizes [2, 2, 1] with spanCount 3, position 2 has offset 2, and 2+1≤3 keeps it; an
        // item that would not fit starts the next row at 0.
        return if (itemSize + currentOffset <= spanCount) currentOffset else 0
    }

    abstract fun getItemSize(position: Int): Int

    abstract fun update()

    fun clearSpans() {
        // Expects first to hold a SparseIntArray.
        val cache = first as SparseIntArray
        cache.clear()
    }
}

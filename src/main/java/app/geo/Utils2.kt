package app.geo

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.fragment.app.Fragment
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.launch
import logging.AppLogger
import logging.Logger
import v1.a
import v1.b
import v1.c
import v1.d
import v1.h
import java.util.regex.Pattern

fun Activity.getStatusBarHeight(): Int {
    var statusBarHeight = 0
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        // Adds 20 px to the system height. Returns 0 when the system dimension is missing.
        statusBarHeight = resources.getDimensionPixelSize(resourceId) + 20
    }
    return statusBarHeight
}

fun String.logTestTag() {
}

fun logTestError(message: String) {
    message.logError("TESTING")
}

fun String.logError(tag: String) {
    Log.e(tag, this)
}

// Takes the second pricing phase when an offer exists, otherwise the first one.
fun ProductDetails.getPriceAmountMicros(): Long {
    // Only the first element of h is read. The offer case reads index 1 of its c.a, so it needs at
    // least two entries. Any null along the chain gives 0.
    val isDateShown =
        h?.count { it.a != null } ?: 0
    val pricingPhases: List<ProductDetails.SubscriptionOfferDetails?>? = h
    return if (isDateShown > 0) {
        pricingPhases?.get(0)?.c?.a?.get(1)?.b ?: 0
    } else {
        pricingPhases?.get(0)?.c?.a?.get(0)?.b ?: 0
    }
}

// The formatted price of the first phase that recurs without end (the plan's regular price), or "".
fun checkPricePhases(productDetails: ProductDetails): String {

    for (phase in productDetails.h ?: return "") {

        for (formattedPrice in phase.c.a) {

            if (formattedPrice.d <= 1) {

                return formattedPrice.a
            }

        }

    }
    return ""
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show2() {
    visibility = View.VISIBLE
}

fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

// Sums the years, weeks and days of an ISO 8601 period into days.
fun String.parsePeriodToDays(): Int {
    var periodDay = this
    val m = Pattern.compile("^P((\\d+)Y)?((\\d+)W)?((\\d+)D)?").matcher(periodDay)
    var day = 0
    while (m.find()) {
        if (m.group(1) != null) {
            val y = m.group(2)
            if (y != null) {
                val years = y.toIntOrNull() ?: 0
                day += years * 365
            }
        }
        if (m.group(3) != null) {
            val w = m.group(4)
            if (w != null) {
                val weeks = w.toIntOrNull() ?: 0
                day += weeks * 7
            }
        }
        if (m.group(5) != null) {
            val d = m.group(6)
            if (d != null) {
                val days = d.toIntOrNull() ?: 0
                day += days
            }
        }
    }
    return day
}

/**
 * A negative or out-of-range index gives null instead of throwing.
 */
fun <T> List<T>.getOrNull(index: Int): T? {
    return if (index >= 0 && index < size) {
        this[index]
    } else {
        null
    }
}

inline fun <reified A : Activity> Fragment.runIfActivityAlive(
    noinline callback: (A) -> Unit,
) {
    // The callback runs only when the fragment is added and not detached and its activity is an A
    // that is neither finishing nor destroyed.
    if (activity == null) return
    if (!isAdded || isDetached) return

    val activity = activity ?: return

    val cb: (A) -> Unit = { callback(it) }
    // An exception thrown by the callback is caught and printed, not rethrown.
    try {
        if (!activity.isFinishing && !activity.isDestroyed && activity is A) {
            cb.invoke(activity)   // pass the actual Activity
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

fun logEvent(eventName: String, message: String?) {
    // Each call starts its own coroutine on the IO pool, so log lines may appear out of call
    // order.
    CoroutineScope(Dispatchers.IO).launch {
        Log.d(eventName, message ?: "")
    }
}

fun logErrorWithKey(key: String, msg: String) {
    Log.e(key, msg)
}

/** The helpers above under the name most callers use: Utils2.hide(view), Utils2.logErrorWithKey(key, msg). */
object Utils2 {
    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int = activity.getStatusBarHeight()

    @JvmStatic
    fun logTestTag(message: String) = message.logTestTag()

    @JvmStatic
    fun logError(message: String, tag: String) = message.logError(tag)

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun show2(view: View) = view.show2()

    @JvmStatic
    fun showToast(context: Context, text: String) = context.showToast(text)

    @JvmStatic
    fun parsePeriodToDays(period: String): Int = period.parsePeriodToDays()

    @JvmStatic
    fun <T> getOrNull(list: List<T>, index: Int): T? = list.getOrNull(index)

    inline fun <reified A : Activity> runIfActivityAlive(fragment: Fragment, noinline callback: (A) -> Unit) = fragment.runIfActivityAlive(callback)

    @JvmStatic
    fun logEvent(eventName: String, message: String?) = app.geo.logEvent(eventName, message)

    @JvmStatic
    fun logErrorWithKey(key: String, msg: String) = app.geo.logErrorWithKey(key, msg)

    @JvmStatic
    fun show(view: View) = view.show2()

    @JvmStatic
    fun logDebug(tag: String, msg: String) = Log.d(tag, msg)

    @JvmStatic
    fun log(message: String, tag: String) = Log.d(tag, message)

    @JvmStatic
    fun logInfo(message: String) = Log.i("INFO", message)

    @JvmStatic
    fun checkPricePhases(productDetails: ProductDetails): String = app.geo.checkPricePhases(productDetails)

    /** The plan's price in micros, as [getPriceAmountMicros] picks it. */
    @JvmStatic
    fun weeklyPriceMicros(productDetails: ProductDetails): Long = productDetails.getPriceAmountMicros()

    /** The analytics log front that screens log their events to. */
    @JvmField
    val analytic: Logger? = AppLogger
}

/** Utils2 under the name part of the code imports. */
typealias Utils = Utils2

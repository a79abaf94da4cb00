/*
 * Reacts to network changes for several owners, where kind decides how target is cast and what
 * each event does. For the screen owners (kinds 0, 1, 2, 4 and 7), the first available network
 * launches a main-thread task. The callback then unregisters itself and clears the owner's
 * reference, so the work runs once per registration. Kind 3 posts a connectivity change task to
 * the main thread on both gain and loss. Kind 5 keeps the latest network and capabilities on a
 * shared object under its lock, and kind 6 time-stamps each event and launches a coroutine on the
 * monitor's scope.
 */
package app.ui.callbacks

import ads_mobile_sdk.d22
import ads_mobile_sdk.e22
import ads_mobile_sdk.e32
import ads_mobile_sdk.f22
import ads_mobile_sdk.g22
import ads_mobile_sdk.i22
import ads_mobile_sdk.p22
import ads_mobile_sdk.xu0
import ads_mobile_sdk.zj

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.SystemClock

import androidx.lifecycle.lifecycleScope

import app.compass.ui.HomeFragment
import app.compass.ui.InternetCheckTask
import app.connectivity.ConnectivityChangeTask
import app.location.ActivityRefreshCoroutine
import app.threading.MainThreadHandler

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import qibla.compass.finddirection.hijricalendar.presentation.activities.CalendarActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.names.PlayNamesActivity
import qibla.compass.finddirection.hijricalendar.presentation.prayerpkg.PrayerTimesMain

// kind selects which owner (target) this callback reports to.
@Suppress("UNCHECKED_CAST")
class NetworkCallback(val kind: Int, val target: Any) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                val t = target as CalendarActivity
                // The coroutine is launched before unregistering, so the work is already queued
                // when the callback stops receiving events.
                t.lifecycleScope.launch(Dispatchers.Main, block = CalendarCheckCoroutine(t, null) as suspend CoroutineScope.() -> Unit)
                t.networkCallback?.let { cb -> t.connectivityManager.unregisterNetworkCallback(cb) }
                t.networkCallback = null
            }
            1 -> {
                val t = target as MainActivity
                t.lifecycleScope.launch(Dispatchers.Main, block = ShowAdCoroutine(t, null) as suspend CoroutineScope.() -> Unit)
                t.networkCallback?.let { cb -> t.connectivityManager.unregisterNetworkCallback(cb) }
                t.networkCallback = null
            }
            2 -> {
                val t = target as PlayNamesActivity
                t.lifecycleScope.launch(Dispatchers.Main) { t.loadBannerAd() }
                t.networkCallback?.let { cb -> t.connectivityManager.unregisterNetworkCallback(cb) }
                t.networkCallback = null
            }
            3 -> {
                // The task receives this callback and true; onLost posts the same task with false.
                MainThreadHandler.getHandler().post(ConnectivityChangeTask(0, this, true))
            }
            4 -> {
                val t = target as HomeFragment
                t.lifecycleScope.launch(Dispatchers.Main, block = { InternetCheckTask(t).run() })
                // connectivityManager is nullable on the fragment, so a missing manager skips
                // unregistering, but the reference is still cleared.
                t.networkCallback?.let { cb -> t.connectivityManager?.unregisterNetworkCallback(cb) }
                t.networkCallback = null
            }
            6 -> {
                // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so
                // these timestamps keep events in order.
                val now = SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
                // The same timestamp and network go both to xu0.a and to the task launched below.
                xu0.a(d22(now, network, 0))
                val monitor = target as p22
                val task = e22(monitor, now, network, null)
                monitor.b_3.launch(
                    EmptyCoroutineContext,
                    block = zj(task, null),
                )
            }
            7 -> {
                val t = target as PrayerTimesMain
                t.lifecycleScope.launch(Dispatchers.Main, block = ActivityRefreshCoroutine(t, null) as suspend CoroutineScope.() -> Unit)
                t.networkCallback?.let { cb -> t.connectivityManager.unregisterNetworkCallback(cb) }
                t.networkCallback = null
            }
            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> { /* onLost for CalendarActivity: no action */ }
            1 -> { /* onLost for MainActivity: no action */ }
            2 -> { /* onLost for PlayNamesActivity: no action */ }
            3 -> {
                MainThreadHandler.getHandler().post(ConnectivityChangeTask(0, this, false))
            }
            4 -> { /* onLost for HomeFragment: no action */ }
            5 -> {
                // This is the same lock onCapabilitiesChanged takes, so d and c are always written
                // as a pair. A loss clears them only when it is the network last recorded, so
                // losing an older network keeps the current one.
                synchronized(target) {
                    val state = target as e32
                    if (network == state.d) {
                        state.d = null
                        state.c = null
                    }
                }
            }
            6 -> {
                val now = SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
                xu0.a(d22(now, network, 1))
                val monitor = target as p22
                val task = i22(0, now, null, monitor)
                monitor.b_3.launch(
                    EmptyCoroutineContext,
                    block = zj(task, null),
                )
            }
            else -> { /* onLost no-op for remaining activities */ }
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            // Each capability change overwrites the stored pair, so it always reflects the most
            // recent network to report capabilities.
            5 -> synchronized(target) {
                val state = target as e32
                state.d = network
                state.c = networkCapabilities
            }
            6 -> {
                val now = SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
                xu0.a(f22(now, network, networkCapabilities))
                val monitor = target as p22
                val task = g22(monitor, now, network, networkCapabilities, null)
                monitor.b_3.launch(
                    EmptyCoroutineContext,
                    block = zj(task, null),
                )
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

}

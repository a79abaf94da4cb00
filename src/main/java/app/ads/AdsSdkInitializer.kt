/*
 * Starts the mobile ads SDK for the app delegate. It unpacks the request configuration,
 * application id and extras bundle from extras, and rejects a non-Application context before
 * touching shared state. It then starts a single-threaded "WebView" worker scope once per process.
 * Next it creates or reuses the SDK component under its holder's lock, stores the configuration in
 * it, and launches the initializer with an AdNetworkChecker built from configInit. Finally it
 * waits until SyncLock.LOCK is free.
 */
package app.ads

import ads_mobile_sdk.cf1
import ads_mobile_sdk.cu2
import ads_mobile_sdk.i41
import ads_mobile_sdk.nz
import ads_mobile_sdk.rf1
import ads_mobile_sdk.ru0
import ads_mobile_sdk.sb0

import android.app.Application
import android.os.Bundle

import b1.C_2

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import app.sync.SyncLock
import app.koin.modules.DeferredInit
import app.compass.ui.LambdaDispatcher

import qibla.compass.finddirection.hijricalendar.Appdelegate

import v7.a0_2

suspend fun Appdelegate.initializeAdsSdk(extras: C_2, configInit: DeferredInit) {
    // Each cast throws ClassCastException if extras carry a different type.
    val requestConfiguration = extras.d as s3.A_2
    val applicationId = extras.b_3 as String
    val extrasBundle = extras.c as Bundle
    val initializationConfig = k0.l_2(applicationId, requestConfiguration, extrasBundle)

    val networkChecker = AdNetworkChecker(configInit)

    val appContext = applicationContext
    if (appContext !is Application) {
        throw IllegalArgumentException("The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities.")
    }

    // One-time start of the single-threaded WebView worker scope
    if (ru0.d.compareAndSet(false, true)) {
        val threadFactory = P2.b_2("WebView")
        val keepAliveTime = u7.a_2.k(0L, u7.d_2.SECONDS)
        // One core thread, one maximum thread and an unbounded queue run tasks one at a time in
        // submission order.
        val executor = ThreadPoolExecutor(
            1,
            1,
            keepAliveTime,
            TimeUnit.SECONDS,
            LinkedBlockingQueue<Runnable>(),
            threadFactory
        )
        val scope = v7.E_2.b(a0_2(w4.Q_2(executor)))
        v7.E_2.v(scope, null, null, nz(appContext, null, 13), 3)
    }

    // Lazily created SDK component, guarded by its holder
    val componentHolder = ru0.b
    val componentFactory = LambdaDispatcher(7, this, appContext)
    // Checking and setting inside the lock gives concurrent callers the same component.
    val component = synchronized(componentHolder) {
        if (componentHolder.a == null) {
            componentHolder.a = componentFactory.invoke()
        }
        componentHolder.a
    } as sb0

    (component.d.get() as i41).a = initializationConfig
    val configurationStore = component.a1.get() as cu2
    configurationStore.a.setValue(configurationStore, cu2.b_3[0], requestConfiguration)
    val initializer = component.T2.get() as rf1
    v7.E_2.z(cf1(initializer, networkChecker, null, 1))
    // The empty block only waits until whoever holds SyncLock.LOCK releases it.
    synchronized(SyncLock.LOCK) {}
}

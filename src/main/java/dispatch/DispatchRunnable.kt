/*
 * Runs one of fourteen unrelated jobs, picked by kind, on whatever thread executes it. The jobs
 * cover web view start-up, work and config forwarding, ad signal collection, network upload,
 * redirect and failure handling, splash and font loader steps, view effect completion and message
 * delivery. The three untyped arguments are cast differently in each branch, so the creator must
 * pass exactly the types that branch expects, or run throws ClassCastException.
 */
package dispatch

import adsupport.ParamContributor
import ads_mobile_sdk.k43

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.view.View
import android.webkit.WebSettings

import webkitsupport.WebViewCompat
import androidx.webkit.WebViewStartUpCallback
import androidx.webkit.WebViewStartUpConfig
import androidx.work.WorkRequest
import workstate.Processor
import androidx.work.impl.WorkManagerImpl
import workstate.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture

import app.ads.manager.CallbackDispatcher
import calls.CallHolder
import config.ConfigParameterHandlerValue

import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler

import cronet.CallbackException
import cronet.CheckedRunnable
import cronet.CounterHolder
import cronet.TrafficLogTask
import cronet.TrafficRecorder
import cronet.UploadSink
import cronet.UrlCallback

import effects.AnimationEffect
import effects.PrayerTimesRefresher
import effects.ViewEffectsController

import emojicallbacks.LoaderCallback
import emojiconfig.FontConfigFactory
import emojifont.FontMetadataLoader
import emojifont.LoaderCallbackAdapter
import emojifont.MetadataLoader
import emojiinit.FontLoaderTask

import java.io.IOException
import java.net.URI
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

import messaging.ApiResponse
import messaging.MessageExecutor
import messaging.MessageListener

import org.chromium.net.CronetException
import org.chromium.net.UrlResponseInfo

import qibla.compass.finddirection.hijricalendar.presentation.activities.splash.SplashActivity

import app.runner.SwitchRunnable

import app.geo.AdOverlayHelper
import app.geo.SplashLifecycleObserver

import tracing.DebugLog

import webkitsupport.AppContainer
import webkitsupport.CompassHintDialog

import workstate.WorkInfoHolder

class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {

            0 -> {
                // Touches WebViewCompat so its static state is initialised first.
                WebViewCompat.a
                com.bumptech.glide.d_2.p()
                // When the start-up feature is supported, the work goes to AppContainer with the
                // callback wrapped in a CallbackDispatcher of kind 9; otherwise the fallback below
                // runs.
                val featureSupported = CompassHintDialog.startUpFeature.isSupported()
                val startUpConfig = first as WebViewStartUpConfig
                val onResultReceived = second as WebViewStartUpCallback
                if (featureSupported) {
                    AppContainer.instance.startUpWebView(
                        startUpConfig,
                        CallbackDispatcher(9, onResultReceived)
                    )
                } else {
                    if (startUpConfig.shouldRunUiThreadStartUpTasks()) {
                        val context = third as Context
                        // The returned user agent is discarded; third is read as a Context only on
                        // this path.
                        WebSettings.getDefaultUserAgent(context.getApplicationContext())
                    }
                    // The callback is posted to the main looper, so on this path it is reached on
                    // the main thread.
                    Handler(Looper.getMainLooper()).post(SwitchRunnable(5, onResultReceived))
                }
            }
            1 -> {
                // Branches 1, 2 and 7 only forward their three nullable arguments to a static
                // helper.
                val processor = first as Processor?
                val startStopToken = second as WorkInfoHolder?
                val workerWrapper = third as WorkerWrapper?
                Processor.c(processor, startStopToken, workerWrapper)
                return
            }
            2 -> {
                val future = first as SettableFuture<Any?>?
                val workManager = second as WorkManagerImpl?
                val workRequest = third as WorkRequest?
                WorkerUpdater.b(future, workManager, workRequest)
                return
            }
            3 -> {
                val adLoader = first as k43
                val signalSource = adLoader.f
                val signals = HashMap<Any?, Any?>()
                // Every contributor writes into a fresh map first, which is then merged into
                // params, overwriting equal keys.
                for (contributor in signalSource.a as Set<ParamContributor>) {
                    contributor.contribute(signals)
                }
                val params = second as HashMap<Any?, Any?>
                params.putAll(signals)
                // adLoader.a runs before f and ctx are put, so those two entries are set only
                // after the call, replacing any earlier values.
                adLoader.a(params)
                params["f"] = "q"
                params["ctx"] = third as Context?
                return
            }
            4 -> {
                val uploadTask = third as CheckedRunnable
                val uploadSink = first as CounterHolder
                DebugLog.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + (second as String?) + " running callback")
                // The trace section is ended on every path, as with try-with-resources.
                try {
                    // The cast and request lookup sit inside the outer try, so a failure there
                    // still ends the trace section before being rethrown.
                    val request = (uploadSink as UploadSink).request
                    try {
                        uploadTask.run()
                    } catch (e: Throwable) {
                        // A failure of the upload task does not escape run; it fails the request
                        // with a CallbackException carrying the cause.
                        request.fail(CallbackException("Exception received from UploadDataProvider", e))
                    }
                } catch (e: Throwable) {
                    try {
                        Trace.endSection()
                    } catch (e1: Throwable) {
                        // A failure while ending the section is attached as suppressed, so the
                        // first exception stays the one thrown.
                        e.addSuppressed(e1)
                    }
                    throw e
                }
                Trace.endSection()
                return
            }
            5 -> {
                val request = first as TrafficRecorder
                val redirectLocation = second as String
                val urlCallback = third as UrlCallback?
                request.pendingRedirectUrl = URI.create(request.currentUrl).resolve(redirectLocation).toString()
                request.urlChain.add(request.pendingRedirectUrl)
                // The new URL is already in the chain when transitionStates is given the request
                // and callback in a jobs.DispatchRunnable of kind 19.
                request.transitionStates(2, 3, jobs.DispatchRunnable(19, request, urlCallback))
                return
            }
            6 -> {
                val task = first as TrafficLogTask
                val info = second as UrlResponseInfo?
                val error = third as CronetException?
                val ptkNetworkLogger = task.request
                try {
                    task.callback.onFailed(ptkNetworkLogger, info, error)
                } catch (e: Exception) {
                    // An Exception from onFailed is reported through onCallbackException instead
                    // of skipping the cleanup below.
                    TrafficRecorder.onCallbackException(ptkNetworkLogger, "onFailed", e)
                }
                // The response is closed and the engine's active count is decremented even when
                // onFailed threw an Exception.
                task.closeResponse()
                ptkNetworkLogger.engine.activeRequestCount.decrementAndGet()
                return
            }
            7 -> {
                val listener = first as ConfigParameterHandlerValue?
                val key = second as String?
                val container = third as ConfigContainer?
                ConfigGetParameterHandler.a(listener, key, container)
                return
            }
            8 -> {
                val observer = third as SplashLifecycleObserver?
                val isFinished = first as Ref.BooleanRef
                // Nothing happens once isFinished is set; otherwise content visibility is restored
                // before the observer is removed.
                if (!isFinished.element) {
                    val splashActivity = second as SplashActivity
                    AdOverlayHelper.restoreContentVisibility(splashActivity)
                    try {
                        // A null observer makes !! throw, and the catch passes that, like any
                        // other failure, to com.bumptech.glide.f_2.o.
                        splashActivity.lifecycleRegistry.removeObserver(observer!!)
                    } catch (t: Throwable) {
                        com.bumptech.glide.f_2.o(t)
                    }
                }
                return
            }
            9 -> {
                val loaderTask = first as FontLoaderTask
                val initCallback = second as LoaderCallback
                val mExecutor = third as ThreadPoolExecutor
                try {
                    val provider = FontConfigFactory.create(loaderTask.context)
                    // A missing provider is thrown so that it reaches the same catch as every
                    // other failure.
                    if (provider == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val fontLoader = provider.b as FontMetadataLoader
                    // The executor is assigned under the loader's lock before load is called.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = mExecutor
                    }
                    (provider.b as MetadataLoader).load(LoaderCallbackAdapter(initCallback, mExecutor))
                } catch (t: Throwable) {
                    // On any failure, the callback is told and the executor is shut down; on
                    // success, the executor is left running for the adapter.
                    initCallback.onFailed(t)
                    mExecutor.shutdown()
                }
            }
            10 -> {
                val calls = first as MutableList<PrayerTimesRefresher>
                val call = second as PrayerTimesRefresher
                // The contains check makes repeat runs for the same call do nothing: only the
                // first run removes it and applies the final state to the fragment's root view.
                if (calls.contains(call)) {
                    calls.remove(call)
                    val view = call.fragment.rootView
                    call.finalState.applyState(view)
                }
                return
            }
            11 -> {
                val controller = first as ViewEffectsController
                val animationInfo = third as AnimationEffect
                controller.container.endViewTransition(second as View?)
                animationInfo.complete()
                return
            }
            12 -> {
                val call = (first as CallHolder).call as MessageExecutor
                // Cancellation is checked at delivery time, so a call that is canceled by then
                // gets onFailure with an IOException reading Canceled instead of the response.
                val canceled = call.cancelState.isCanceled()
                val listener = second as MessageListener
                if (canceled) {
                    listener.onFailure(call, IOException("Canceled"))
                } else {
                    listener.onResponse(call, third as ApiResponse?)
                }
                return
            }
            else -> {
                // Any kind outside 0 to 12, including negatives, lands here and reports third,
                // which may be null, as the failure.
                val call = (first as CallHolder).call as MessageExecutor
                val callback = second as MessageListener
                callback.onFailure(call, third as Throwable?)
                return
            }
        }
    }
}

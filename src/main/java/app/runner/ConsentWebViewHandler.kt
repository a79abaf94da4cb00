/*
 * Connects a consent web view, a map fragment and a camera to the rest of the app through one
 * class. It implements F_2 and h3_2 and keeps eight untyped fields, and each constructor decides
 * what those fields hold. In the map setup, create() queues actions and merges saved state, then
 * tryInitMap() starts Maps, passes a fragment delegate to the listener and flushes the queued map
 * callbacks. In the camera setup, the fields hold the logger, display, renderer, one device per
 * hardware camera and a holder that getCamera() reads. In the consent setup, onConsentUrl()
 * dispatches URL actions, b() handles JSON actions from the web view, and zza()/zzb() build an
 * executor and a b_2 from provider fields.
 */
package app.runner

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.Display
import availability.ServicesUnavailableException
import com.bumptech.glide.d_2
import com.google.android.gms.internal.consent_sdk.D2_2
import com.google.android.gms.internal.consent_sdk.D_2
import com.google.android.gms.internal.consent_sdk.E_2
import com.google.android.gms.internal.consent_sdk.F_2
import com.google.android.gms.internal.consent_sdk.G1_2
import com.google.android.gms.internal.consent_sdk.G_2
import com.google.android.gms.internal.consent_sdk.Q_2
import com.google.android.gms.internal.consent_sdk.a_2
import com.google.android.gms.internal.consent_sdk.b_2
import com.google.android.gms.internal.consent_sdk.g3_2
import com.google.android.gms.internal.consent_sdk.g_2
import com.google.android.gms.internal.consent_sdk.h3_2
import com.google.android.gms.internal.consent_sdk.j_2
import com.google.android.gms.internal.consent_sdk.k
import com.google.android.gms.internal.consent_sdk.l_2
import com.google.android.gms.internal.consent_sdk.n0_2
import com.google.android.gms.internal.consent_sdk.n_2
import com.google.android.gms.internal.consent_sdk.o_2
import com.google.android.gms.internal.consent_sdk.q_2
import com.google.android.gms.internal.consent_sdk.s_2
import com.google.android.gms.internal.consent_sdk.z_2
import com.google.android.gms.maps.SupportMapFragment
import concurrency.CameraExecutor
import config.CameraConfiguration
import consentjs.ActionHandler
import consentui.FormDismissListener
import errors.RemoteCallException
import io.fotoapparat.view.CameraView
import lambdas.SelectorLambda
import logging.CameraLogger
import mapsinit.MapCallback
import mapsinit.MapsSetup
import mapsloader.CreatorProvider
import mapsupport.MapFragmentHandle
import org.json.JSONObject
import parameter.AntiBandingSetting
import parameter.FlashSetting
import parameter.FocusSetting
import parameter.ScaleType
import rotation.HorizontalOrientation
import rotation.ScreenOrientation
import rotation.VerticalOrientation
import selection.Selector
import selectors.Selectors
import state.ValueHolder
import app.net.DelegateHolder
import tasks.DispatchTask
import wrapping.PendingAction
import wrapping.WrappedObject
import java.util.ArrayList
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.Executor

// The fields are shared by the map, consent and camera setups; each constructor gives them its own meaning.
class ConsentWebViewHandler : F_2,
    h3_2 {
    /**
     * In the map setup this is checked as a MapFragmentHandle, and a non-null value means the map
     * is ready. The camera setup stores a CameraLogger here, and zzb() reads it as D2_2.
     */
    var mapController: Any? = null
    /**
     * Holds the merged saved Bundle in the map setup, the display holder in the camera setup, and
     * the s_2 used to start the browser in b().
     */
    var host: Any? = null
    /**
     * Holds a LinkedList of PendingAction in the map setup, the ScaleType in the camera setup, and
     * the Handler that zza() posts to.
     */
    var pendingCallbacks: Any? = null
    val executor: Any?
    val mapFragment: Any?
    val pendingItems: Any?
    var listener: Any? = null
    /**
     * Holds the Activity that tryInitMap() needs in the map setup and the current camera holder in
     * the camera setup.
     */
    var activity: Any? = null

    /**
     * Stores all eight values as given, so the caller decides which setup the instance serves.
     */
    constructor(
        mapController: Any?,
        host: Any?,
        pendingCallbacks: Any?,
        executor: Any?,
        mapFragment: Any?,
        pendingItems: Any?,
        listener: Any?,
        activity: Any?
    ) {
        this.mapController = mapController
        this.host = host
        this.pendingCallbacks = pendingCallbacks
        this.executor = executor
        this.mapFragment = mapFragment
        this.pendingItems = pendingItems
        this.listener = listener
        this.activity = activity
    }

    /**
     * activity and mapController stay null here, so tryInitMap() does nothing until an Activity is
     * assigned. The DelegateHolder keeps a reference back to this instance.
     */
    constructor(mapFragment: SupportMapFragment?) {
        executor = DelegateHolder(19, this)
        pendingItems = ArrayList<MapCallback>()
        this.mapFragment = mapFragment
    }

    constructor(
        logger: CameraLogger,
        display: DelegateHolder,
        cameraRenderer: CameraView,
        executor: CameraExecutor,
        initialConfiguration: CameraConfiguration,
        initialLensPositionSelector: Selector
    ) {
        // The CenterCrop scale type is kept in pendingCallbacks.
        val scaleType = ScaleType.CenterCrop
        val numberOfCameras = Camera.getNumberOfCameras()
        mapController = logger
        host = display
        pendingCallbacks = scaleType
        this.executor = cameraRenderer
        mapFragment = executor
        // Builds one CameraDevice per index from 0 to getNumberOfCameras() - 1. With 2 cameras,
        // devices are built for 0 and 1; with none, the list is empty.
        pendingItems = (0 until numberOfCameras).map {
            CameraDevice(mapController as CameraLogger, d_2.m(it))
        }
        listener = initialLensPositionSelector
        // Starts as an empty holder, so getCamera() fails until a device is stored.
        activity = ValueHolder()
        // Default configuration selectors
        val flashMode = Selector(3, FlashSetting.defaultMode)
        val focusMode = Selectors.firstOf(
            Selector(3, FocusSetting.primary),
            Selector(3, FocusSetting.secondary),
            Selector(3, FocusSetting.tertiary),
            Selector(3, FocusSetting.fallback)
        )
        val jpegQuality = Selector(3, 90)
        val exposureCompensation = Selector(3, 0)
        val previewFpsRange = Selectors.firstOf(
            Selectors.combine(SelectorLambda(11), SelectorLambda(9)),
            Selectors.combine(SelectorLambda(11), SelectorLambda(10))
        )
        val antiBandingMode = Selectors.firstOf(
            Selector(3, AntiBandingSetting.primary),
            Selector(3, AntiBandingSetting.secondary),
            Selector(3, AntiBandingSetting.tertiary),
            Selector(3, AntiBandingSetting.fallback)
        )
        val pictureResolution = SelectorLambda(12)
        val previewResolution = SelectorLambda(12)
        (mapController as CameraLogger).log()
        listener = initialLensPositionSelector
    }

    /**
     * Display.rotation is 0..3 for 0°, 90°, 180° and 270°. So 1 gives horizontal normal, 2
     * vertical reversed and 3 horizontal reversed, while 0 and any other value fall to vertical
     * normal.
     */
    fun getDisplayRotation(): ScreenOrientation {
        return when (((host as DelegateHolder).value as Display).rotation) {
            3 -> HorizontalOrientation.reversed
            2 -> VerticalOrientation.reversed
            1 -> HorizontalOrientation.normal
            else -> VerticalOrientation.normal
        }
    }

    fun getCamera(): CameraDevice {
        try {
            // An IllegalStateException from the holder is rethrown with a fixed message, and the
            // original cause is dropped.
            return (activity as ValueHolder).getValue() as CameraDevice
        } catch (e: IllegalStateException) {
            throw IllegalStateException("Camera has not started!")
        }
    }

    /**
     * Pops actions off the tail while their state is at least the given state and stops at the
     * first lower one. States [1, 3, 5] with discardFrom(3) leave [1]. An empty list returns at
     * once, but a null field makes the cast fail.
     */
    fun discardFrom(state: Int) {
        while (!(pendingCallbacks as LinkedList<*>).isEmpty()) {
            if (((pendingCallbacks as LinkedList<*>).getLast() as PendingAction).getState() >= state) {
                (pendingCallbacks as LinkedList<*>).removeLast()
            } else {
                return
            }
        }
    }

    fun create(bundle: Bundle?, action: PendingAction?) {
        // Once a map handle exists, the action runs at once instead of being queued, and a null
        // action throws here.
        if ((mapController as MapFragmentHandle?) != null) {
            action!!.run()
            return
        }

        // The queue is created lazily on the first queued action.
        if ((pendingCallbacks as LinkedList<*>?) == null) {
            pendingCallbacks = LinkedList<PendingAction?>()
        }
        (pendingCallbacks as LinkedList<PendingAction?>).add(action)
        // The first bundle is cloned so the caller's bundle is never changed. Later bundles are
        // merged in, and their keys overwrite earlier ones.
        if (bundle != null) {
            val savedState = host as Bundle?
            if (savedState == null) {
                host = bundle.clone() as Bundle
            } else {
                savedState.putAll(bundle)
            }
        }
        // Copies the DelegateHolder from executor into listener, which tryInitMap() requires to be
        // non-null.
        listener = executor as DelegateHolder?
        tryInitMap()
    }

    fun tryInitMap() {
        try {
            val context = activity as Activity?
            if (context != null && (listener as DelegateHolder?) != null && (mapController as MapFragmentHandle?) == null) {
                // Locks the MapsSetup class so concurrent callers do not run initialize at the
                // same time.
                synchronized(MapsSetup::class.java) {
                    MapsSetup.initialize(context)
                }
                val delegate = CreatorProvider.obtain(activity as Activity?)
                val hVar = delegate.newMapFragmentDelegate(WrappedObject(activity as Activity?))
                // A null delegate leaves pendingItems untouched, so a later call can still flush
                // them.
                if (hVar != null) {
                    (listener as DelegateHolder).onDelegateCreated(
                        MapFragmentHandle(
                            mapFragment as SupportMapFragment?,
                            hVar
                        )
                    )

                    // Every queued callback is added to the handle in mapController, then the list
                    // is cleared so no callback is added twice.
                    for (item in pendingItems as ArrayList<MapCallback>) {
                        (mapController as MapFragmentHandle).addCallback(item)
                    }
                    (pendingItems as ArrayList<*>).clear()
                }
            }
        } catch (e2: RemoteException) {
            // Wraps the checked RemoteException in the unchecked RemoteCallException.
            throw RemoteCallException(e2)
        } catch (ignored: ServicesUnavailableException) {
            // The map stays uninitialised
        }
    }

    /**
     * Returns true for "load_complete", "configure_app_assets", "browser" and "dismiss", and false
     * for any other action name.
     */
    override fun b(
        jSONObject: JSONObject,
        str: String
    ): Boolean {
        var str: String = str
        val aVar = listener as l_2?
        when (str) {
            "load_complete" -> {
                // getAndSet(null) takes the value atomically, so a repeated "load_complete" finds
                // null and only returns true.
                val consentForm = aVar!!.j.getAndSet(null) as k?
                if (consentForm != null) {
                    if (!(aVar.m || aVar.n)) {
                        val fVar = aVar.f
                        fVar.a(fVar.g.get() as Queue<Runnable?>?, 4, 5, null)
                    }
                    consentForm.c(aVar)
                }
                return true
            }

            "configure_app_assets" -> (executor as D_2).execute(q_2(this, 1))
            "browser" -> {
                // optString gives "" when "url" is missing. An empty URL or a missing scheme is
                // only logged, and the intent is still launched.
                val url = jSONObject.optString("url")
                if (TextUtils.isEmpty(url)) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty url.")
                }
                val uri = Uri.parse(url)
                if (uri.scheme == null) {
                    Log.d(
                        "UserMessagingPlatform",
                        "Action[browser]: empty scheme: $url"
                    )
                }
                try {
                    (host as s_2).startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            uri
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // When no activity can handle the VIEW intent, the failure is logged and the
                    // action still counts as handled.
                    Log.d(
                        "UserMessagingPlatform",
                        "Action[browser]: can not open url: $url",
                        e
                    )
                }
            }

            "dismiss" -> {
                // Known statuses are stored as consent status 3, "not required" as 1; anything else is an error
                var i: Int = 3
                str = jSONObject.optString("status")
                when (str) {
                    "personalized", "CONSENT_SIGNAL_PERSONALIZED_ADS",
                    "non_personalized", "CONSENT_SIGNAL_NON_PERSONALIZED_ADS",
                    "CONSENT_SIGNAL_SUFFICIENT" -> {}
                    "CONSENT_SIGNAL_NOT_REQUIRED" -> i = 1
                    else -> i = -1
                }
                // Both branches dismiss the dialog, clear aVar.b.a and unregister the lifecycle
                // callbacks. Only the -1 branch reports an n0_2 error, and only the other branch
                // stores the status.
                when (i) {
                    -1 -> {
                        val error = n0_2(1, "We are getting something wrong with the webview.")
                        val dialog = aVar!!.g
                        if (dialog != null) {
                            dialog.dismiss()
                            aVar.g = null
                        }
                        aVar.b.a = null
                        // getAndSet(null) makes sure the lifecycle callbacks are unregistered at
                        // most once.
                        val lifecycleCallbacks = aVar.l.getAndSet(null) as j_2?
                        if (lifecycleCallbacks != null) {
                            lifecycleCallbacks.b.a.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
                        }
                        val consentForm = aVar.k.getAndSet(null) as FormDismissListener?
                        if (consentForm == null) {
                            // With no dismiss listener left, the error is neither reported nor
                            // passed on.
                            return true
                        }
                        aVar.c(error)
                        error.a()
                        consentForm.onDismissed()
                    }

                    else -> {
                        val dialog = aVar!!.g
                        if (dialog != null) {
                            dialog.dismiss()
                            aVar.g = null
                        }
                        aVar.b.a = null
                        val lifecycleCallbacks = aVar.l.getAndSet(null) as j_2?
                        if (lifecycleCallbacks != null) {
                            lifecycleCallbacks.b.a.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
                        }
                        val consentForm = aVar.k.getAndSet(null) as FormDismissListener?
                        if (consentForm != null) {
                            // commit() writes synchronously, so the stored status (3 for
                            // "personalized", 1 for "CONSENT_SIGNAL_NOT_REQUIRED") is saved before
                            // onDismissed() runs.
                            aVar.c.b.edit().putInt(
                                "consent_status",
                                i
                            ).commit()
                            consentForm.onDismissed()
                        }
                    }
                }
            }

            else -> {
                return false
            }
        }
        return true
    }

    override fun zza(): Executor {
        // Wraps the Handler held in pendingCallbacks so that each command is posted to that
        // handler's thread. The boolean returned by post is ignored.
        val handler = pendingCallbacks as Handler
        return Executor { command -> handler.post(command) }
    }

    override fun zzb(): b_2 {
        // Assembles a b_2 from the providers held in the fields and passes E_2.a and E_2.b through
        // G_2.c before using them.
        val application = (mapController as D2_2).b as Application
        (host as g3_2).zzb() as a_2
        val handler = E_2.a
        G_2.c(handler)
        val backgroundExecutor = E_2.b
        G_2.c(backgroundExecutor)
        val gVar = (pendingCallbacks as g3_2).zzb() as g_2
        val oVar = (executor as g3_2).zzb() as o_2
        val nVar = (mapFragment as G1_2).a()
        val actionHandler = (pendingItems as ActionHandler).get()
        val qVar = (listener as g3_2).zzb() as Q_2
        val zVar = (activity as g3_2).zzb() as z_2
        return b_2(application, handler, backgroundExecutor, gVar, oVar, nVar, actionHandler, qVar, zVar)
    }

    fun onConsentUrl(url: String?) {
        Log.d("UserMessagingPlatform", "Receive consent action: $url")
        // For a URL such as "...?action=dismiss&args={...}", action is "dismiss" and params is the
        // args text. A missing parameter gives null.
        val uri = Uri.parse(url)
        val action = uri.getQueryParameter("action")
        val params = uri.getQueryParameter("args")
        // The callbacks are passed in order: this instance first, then the ActionHandler held in
        // pendingItems.
        val callbacks: Array<F_2?> = arrayOf<F_2?>(this, pendingItems as ActionHandler?)
        val consentExecutor = mapFragment as Q_2
        // The DispatchTask runs on the executor a of the Q_2 in mapFragment, not on the caller's
        // thread.
        consentExecutor.a.execute(DispatchTask(action, params, callbacks, 7, false))
    }
}

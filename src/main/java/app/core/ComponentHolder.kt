/*
 * Packs several unrelated roles into one class: which one applies depends on the constructor used,
 * which fills five untyped slots and sets kind. The no-argument constructor makes an HTTP request
 * builder, whose setters fill the URL, method, headers, body and tags until buildRequest takes a
 * snapshot of them. The Context constructor makes a download manager that runs tasks on a
 * two-thread pool. Another constructor opens a service connection on its own handler thread and
 * puts the result or a fallback on a blocking queue, and the rest forward annotation-visitor
 * calls, act as a provider, or drive the compass display. Each method casts the slots to the types
 * its own constructor stored, so calling it on a holder built for another role fails at those
 * casts.
 */
package app.core

import qibla.compass.finddirection.hijricalendar.R
import kotlinx.coroutines.Dispatchers
import ads_mobile_sdk.bj1
import ads_mobile_sdk.eu0
import ads_mobile_sdk.pd
import ads_mobile_sdk.ul0
import ads_mobile_sdk.zt0
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.DeadObjectException
import android.os.HandlerThread
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.a0_2
import backend.ConfigProvider
import binder.MapRemoteObject
import chunk.DownloadChunkTask
import app.compass.ui.CompassFragment
import app.compass.ui.CompassRefreshCoroutine
import app.compass.ui.CompassUpdateCoroutine
import app.compass.ui.HomeFragment
import app.compass.ui.LanguageDialogFragment
import config.TaskQueue
import connection.ResultListener
import connection.ServiceClient
import connection.ServiceListener
import constants.AnnotationValue
import constants.ValueAnnotation
import coroutines.CoroutineLauncher
import db.DatabaseHelper
import defaults.DefaultQualifiers
import delegates.ClassDelegate
import descriptors.Annotation
import events.CacheConfig
import factories.Factory
import flags.AppFlags
import ads.internal.ConnectionService
import ads.internal.ResponseBuilder
import ads.internal.ServiceProxy
import handle.DownloadHandle
import http.HeaderChecks
import camera.HttpMethods
import koin.KoinContext
import com.airbnb.lottie.utils.Logger
import model.DownloadTaskInfo
import names.ClassId
import names.Name
import net.HeadersBuilder
import net.HttpRequest
import net.HttpUrl
import net.HttpUrlBuilder
import net.RequestBody
import app.openad.StoreOwner
import providers.Provider
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import qualifier.ScopeQualifier
import reflection.ClassReference
import resolution.ComponentsContext
import resolution.TypeParameterResolver
import results.ConnectionResult
import scheduling.TransportScheduler
import scope.DefinitionScope
import sensor.CompassListener
import compass.DirectionState
import sync.LoggerConfig
import tasks.DownloadTask
import types.TypeResolver
import util.MutablePair
import classfile.signature.AnnotationVisitor
import classfile.signature.MemberVisitor
import work.NetworkConfig
import java.net.URL
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.abs

/**
 * Shared holder whose five slots are interpreted according to [kind].
 */
class ComponentHolder : MemberVisitor, CompassListener, ResultListener, ServiceListener, Factory {

    companion object {
        @JvmField
        var instance: ComponentHolder? = null
    }

    /**
     * Set once by each constructor; toString is the only method here that reads it, and only kind
     * 4 gives a custom text.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the URL for request holders, the executor for the download manager, the service client
     * for the connection holder, and the delegate for visitor holders.
     */
    @JvmField
    var source: Any? = null

    /**
     * Holds the method string for request holders, the map of active download handles for the
     * download manager, and the first request string for the connection holder.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the HeadersBuilder for request holders, the stored download list for the download
     * manager, and the second request string for the connection holder.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the request body for request holders, the KoinContext callback for the download
     * manager, and the result queue for the connection holder.
     */
    @JvmField
    var target: Any? = null

    /**
     * Holds the tag map for request holders, the TaskQueue config for the download manager, and
     * the HandlerThread for the connection holder.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Stores the slots as given, with no checks, so the caller must pass the types that the
     * methods of the chosen kind cast to.
     */
    constructor(source: Any?, primary: Any?, secondary: Any?, target: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.primary = primary
        this.secondary = secondary
        this.target = target
        this.payload = payload
    }

    /**
     * The visitor overrides forward to the delegate in source, so they only work on holders whose
     * source is a ClassDelegate, as kind 3 sets up.
     */
    override fun visitNestedClass(classId: ClassId, name: Name?): MemberVisitor? {
        return (source as ClassDelegate).visitAnnotation(classId, name)
    }

    fun addHeader(name: String, value: String) {
        (secondary as HeadersBuilder).add(name, value)
    }

    /**
     * Takes a snapshot of the builder state: headers are built from the HeadersBuilder, and tags
     * are copied into a new LinkedHashMap wrapped as read-only, so later setTag calls do not
     * change the returned request.
     */
    fun buildRequest(): HttpRequest {
        val url = source as HttpUrl? ?: throw IllegalStateException("url == null")
        val method = primary as String
        val headers = (secondary as HeadersBuilder).build()
        val body = target as RequestBody?
        val tags = payload as Map<Class<*>, Any>
        // An empty tag map becomes emptyMap() instead of a copy.
        val immutableTags: Map<Class<*>, Any> = if (tags.isEmpty()) {
            emptyMap()
        } else {
            Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        return HttpRequest(url, method, headers, body, immutableTags)
    }

    /**
     * Reads payload as a DefinitionScope and throws instead of returning null.
     */
    fun requireRootScope(): DefinitionScope {
        val rootScope = payload as DefinitionScope?
        if (rootScope == null) {
            throw IllegalStateException("No root scope")
        }
        return rootScope
    }

    /**
     * Both checks run before the builder is changed, so a check that throws leaves the existing
     * headers as they were.
     */
    fun setHeader(name: String, value: String) {
        val headers = secondary as HeadersBuilder
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        headers.removeAll(name)
        headers.addUnchecked(name, value)
    }

    /**
     * Ends the inner delegate's visit, then passes the collected annotation to target as the
     * argument named by payload; single() throws unless the list holds exactly one element.
     */
    override fun visitEnd() {
        (primary as ClassDelegate).visitEnd()
        val value = ValueAnnotation((secondary as ArrayList<Annotation>).single())
        (target as ClassDelegate).setArgument(payload as Name?, value)
    }

    /**
     * An empty method throws. A null body is rejected for POST, PUT, PATCH, PROPPATCH and REPORT,
     * and a non-null body is rejected when HttpMethods.permitsRequestBody refuses the method. For
     * example, setMethod("GET", null) stores GET with no body, and the comparison is
     * case-sensitive.
     */
    fun setMethod(method: String, body: RequestBody?) {
        if (method.length <= 0) {
            throw IllegalArgumentException("method.isEmpty() == true")
        }
        if (body == null) {
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH"
                || method == "REPORT"
            ) {
                throw IllegalArgumentException("method $method must have a request body.")
            }
        } else if (!HttpMethods.permitsRequestBody(method)) {
            throw IllegalArgumentException("method $method must not have a request body.")
        }
        primary = method
        target = body
    }

    /**
     * Sets these status values: 3 when the call is refused because two handles are already
     * tracked, 1 once the handle is registered, and 2 after the chunk tasks are queued; each
     * change is reported through the KoinContext callback.
     */
    fun startDownload(info: DownloadTaskInfo) {
        val handles = primary as ConcurrentHashMap<Any?, Any?>
        val size = handles.size
        val callback = target as KoinContext
        // At most two downloads run at a time
        if (size >= 2) {
            info.status = 3
            callback.onTaskUpdated(info)
            return
        }
        val config = payload as TaskQueue
        val executor = source as ExecutorService
        // The handle is stored under info.id before any task is submitted, so it already counts
        // toward the size check of the next call.
        val handle = DownloadHandle(executor, callback, info, config, this)
        handles[info.id] = handle
        info.status = 1
        callback.onTaskUpdated(info)
        val handleInfo = handle.info
        val handleExecutor = handle.executor
        val handleCallback = handle.callback
        // A size of zero or less gets a single DownloadTask with the arguments 20 and false
        // instead of chunk tasks, and the status is not moved to 2.
        if (handleInfo.size <= 0L) {
            handleExecutor.submit(DownloadTask(handleCallback, handleInfo, handle, 20, false))
            return
        }
        val chunks = handleInfo.chunks
        // Each chunk gets its own task, which goes to the two-thread pool and into handle.tasks;
        // when chunks is null nothing is submitted and the status stays 1.
        if (chunks != null) {
            for (chunk in chunks) {
                val task = DownloadChunkTask(chunk, handle.callback, handle.config, handle.info, handle)
                handleExecutor.submit(task)
                handle.tasks.add(task)
            }
            handleInfo.status = 2
            handleCallback.onTaskUpdated(handleInfo)
        }
    }

    /**
     * Builds a new TransportScheduler on every call; four slots are read as Provider, and
     * secondary is read through KoinContext.get.
     */
    override fun get(): Any {
        val executor = (source as Provider).get() as Executor
        val configProvider = (primary as Provider).get() as ConfigProvider
        val networkConfig = (secondary as KoinContext).get() as NetworkConfig
        val cacheConfig = (target as Provider).get() as CacheConfig
        val loggerConfig = (payload as Provider).get() as LoggerConfig
        return TransportScheduler(executor, configProvider, networkConfig, cacheConfig, loggerConfig)
    }

    fun removeHeader(name: String) {
        (secondary as HeadersBuilder).removeAll(name)
    }

    /**
     * A null tag removes the entry for its type. Otherwise an empty map is replaced with a new
     * LinkedHashMap before the insert, and type.cast throws when the tag is not an instance of
     * type.
     */
    fun setTag(type: Class<*>, tag: Any?) {
        if (tag == null) {
            (payload as MutableMap<Class<*>, Any>).remove(type)
            return
        }
        if ((payload as Map<*, *>).isEmpty()) {
            payload = LinkedHashMap<Class<*>, Any>()
        }
        val tags = payload as MutableMap<Class<*>, Any>
        tags[type] = type.cast(tag)!!
    }

    fun setUrl(url: String) {
        var resolvedUrl = url
        // Web socket schemes are mapped onto their HTTP equivalents
        if (url.startsWith("ws:", ignoreCase = true)) {
            resolvedUrl = "http:" + url.substring(3)
        } else if (url.startsWith("wss:", ignoreCase = true)) {
            resolvedUrl = "https:" + url.substring(4)
        }
        val builder = HttpUrlBuilder()
        builder.parse(null, resolvedUrl)
        source = builder.build()
    }

    /**
     * Uses the string form of the URL as it is, without the web socket mapping.
     */
    fun setUrl(url: URL) {
        val text = url.toString()
        val builder = HttpUrlBuilder()
        builder.parse(null, text)
        source = builder.build()
    }

    override fun visitFieldAnnotation(name: Name?): AnnotationVisitor? {
        return (source as ClassDelegate).visitArray(name)
    }

    override fun visitEnumConstant(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
        (source as ClassDelegate).visitEnum(name, enumClassId, enumEntryName)
    }

    /**
     * Ignores readings unless the fragment is added and neither the HomeFragment nor the
     * LanguageDialogFragment flag is set, and skips all UI work while AppFlags.paused is set.
     */
    override fun onDirectionChanged(qiblaDirection: DirectionState) {
        val fragment = source as CompassFragment
        if (fragment.isAdded && !HomeFragment.isAttached && !LanguageDialogFragment.isAttachedToActivity) {
            val activity = fragment.activity as? MainActivity
            if (activity != null) {
                // Skip updates while the navigation drawer is open
                if (activity.binding.drawerLayout.isDrawerOpen(8388611)) {
                    return
                }
            }
            if (!AppFlags.paused) {
                val hostActivity = fragment.activity
                if (hostActivity != null) {
                    (hostActivity as MainActivity).setLoadingVisible(qiblaDirection.status)
                }
                if (fragment.context != null) {
                    val angle = qiblaDirection.angle
                    // Rotates from the previous reading to the new angle, pivoting at 0.5, 0.5.
                    // lastDegree is updated at once so the next animation starts where this one
                    // ends, and fillAfter keeps the final rotation in place.
                    val animation: Animation = RotateAnimation(fragment.lastDegree, angle, 1, 0.5f, 1, 0.5f)
                    fragment.lastDegree = angle
                    animation.duration = 400L
                    animation.repeatCount = 0
                    animation.fillAfter = true
                    val directionText = fragment.headingText
                    if (directionText != null) {
                        // lastDegree already holds the new angle here, so the label shows
                        // abs(angle).
                        val string = fragment.resources.getString(R.string.angle_degrees, abs(fragment.lastDegree))
                        val absAngle = abs(angle)
                        // Compass point for the angle, in 45 degree sectors
                        var direction = "N"
                        // For example, an angle of -100 gives absAngle 100, which falls in [68,
                        // 112) and yields E. An angle of 350 fails every range except the last, so
                        // it keeps N, and anything above 360 ends as an empty string.
                        if (!(absAngle >= 0.0f && absAngle < 22.0f)) {
                            if (absAngle >= 22.0f && absAngle < 68.0f) {
                                direction = "NE"
                            } else if (absAngle >= 68.0f && absAngle < 112.0f) {
                                direction = "E"
                            } else if (absAngle >= 112.0f && absAngle < 158.0f) {
                                direction = "SE"
                            } else if (absAngle >= 158.0f && absAngle < 202.0f) {
                                direction = "S"
                            } else if (absAngle >= 202.0f && absAngle < 248.0f) {
                                direction = "SW"
                            } else if (absAngle >= 248.0f && absAngle < 292.0f) {
                                direction = "W"
                            } else if (absAngle >= 292.0f && absAngle < 338.0f) {
                                direction = "NW"
                            } else if (!(absAngle >= 338.0f && absAngle <= 360.0f)) {
                                direction = ""
                            }
                        }
                        directionText.text = "$string $direction"
                    }
                    val binding = fragment.binding
                    if (binding != null) {
                        (binding.headerView as FrameLayout).startAnimation(animation)
                    }
                    // An aligned reading uses the primary and secondary drawables and returns
                    // before hasVibrated is cleared; otherwise hasVibrated is cleared and the target
                    // and payload drawables are used.
                    if (qiblaDirection.isAligned) {
                        CoroutineLauncher.launch(
                            a0_2.f(fragment), Dispatchers.Main, null,
                            CompassRefreshCoroutine(fragment, primary as Drawable?, secondary as Drawable?, qiblaDirection, null), 2
                        )
                        return
                    }
                    fragment.hasVibrated = false
                    CoroutineLauncher.launch(
                        a0_2.f(fragment), Dispatchers.Main, null,
                        CompassUpdateCoroutine(fragment, target as Drawable?, payload as Drawable?, null), 2
                    )
                }
            }
        }
    }

    /**
     * If the service cannot be obtained, or any failure occurs in the exchange, including a null
     * reply hitting the !! below, it is caught and turned into the fallback message.
     */
    override fun onConnected() {
        val thread = payload as HandlerThread
        val queue = target as LinkedBlockingQueue<Any>
        val client: ServiceClient? = source as zt0?
        var service: ConnectionService? = null
        try {
            service = client!!.service as ConnectionService
        } catch (e: IllegalStateException) {
        } catch (e: DeadObjectException) {
        }
        run {
            try {
                val fieldTwoValue = primary as String?
                val fieldThreeValue = secondary as String?
                val proxy: MapRemoteObject = service as ServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(proxy.descriptor)
                parcel.writeInt(1)
                val start = com.bumptech.glide.e_2.J(parcel, 20293)
                com.bumptech.glide.e_2.I(parcel, 1, 4)
                parcel.writeInt(1)
                com.bumptech.glide.e_2.F(parcel, 2, fieldTwoValue)
                com.bumptech.glide.e_2.F(parcel, 3, fieldThreeValue)
                com.bumptech.glide.e_2.K(parcel, start)
                // Sends with transaction code 1. A leading zero int in the reply means no response
                // object was written.
                val reply = proxy.transact(parcel, 1)
                val creator: Parcelable.Creator<eu0> = eu0.CREATOR
                val response = (if (reply.readInt() == 0) null else creator.createFromParcel(reply))
                reply.recycle()
                if (response!!.b == null) {
                    try {
                        response.b = pd.a(response.c, ul0.a())
                        response.c = null
                    } catch (e: bj1) {
                        throw IllegalStateException(e)
                    } catch (e: NullPointerException) {
                        throw IllegalStateException(e)
                    }
                }
                response.a()
                queue.put(response.b)
            } catch (e: Throwable) {
                try {
                    // Queue a fallback message carrying flag 32768
                    val fallback: ResponseBuilder = pd.w()
                    fallback.setFlags(32768L)
                    queue.put(fallback.build() as pd)
                } catch (interrupted: InterruptedException) {
                }
            } finally {
                // Runs on success and on failure: the client is disconnected if it is still
                // connected or connecting, and the handler thread started in the constructor is
                // quit, so each holder serves one exchange.
                if (client != null && (client.isConnected || client.isConnecting)) {
                    client.disconnect()
                }
                thread.quit()
            }
        }
    }

    /**
     * The connection-failed and suspended callbacks queue the same fallback as onConnected, so the
     * queue gets a value on these paths too; an interrupt during put is swallowed.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        try {
            val queue = target as LinkedBlockingQueue<Any>
            // Queue a fallback message carrying flag 32768
            val fallback: ResponseBuilder = pd.w()
            fallback.setFlags(32768L)
            queue.put(fallback.build() as pd)
        } catch (interrupted: InterruptedException) {
        }
    }

    override fun onConnectionSuspended(cause: Int) {
        try {
            val queue = target as LinkedBlockingQueue<Any>
            // Queue a fallback message carrying flag 32768
            val fallback: ResponseBuilder = pd.w()
            fallback.setFlags(32768L)
            queue.put(fallback.build() as pd)
        } catch (interrupted: InterruptedException) {
        }
    }

    override fun visitEnumValue(name: Name?, value: AnnotationValue) {
        (source as ClassDelegate).visitClassLiteral(name, value)
    }

    /**
     * Kind 4 prints the authority, package and query, then each certificate list in brackets with
     * each byte array Base64-encoded using flag 0. For example, one list holding one array adds [
     * "<base64>" ].
     */
    override fun toString(): String {
        when (kind) {
            4 -> {
                val builder = StringBuilder()
                builder.append(
                    "FontRequest {mProviderAuthority: " + (source as String?) + ", mProviderPackage: "
                            + (primary as String?) + ", mQuery: " + (secondary as String?) + ", mCertificates:"
                )
                val certificates = target as List<*>
                var i = 0
                while (i < certificates.size) {
                    builder.append(" [")
                    val certificate = certificates[i] as List<*>
                    for (j in 0 until certificate.size) {
                        builder.append(" \"")
                        builder.append(Base64.encodeToString(certificate[j] as ByteArray, 0))
                        builder.append("\"")
                    }
                    builder.append(" ]")
                    i++
                }
                return builder.append("}mCertificatesArray: 0").toString()
            }
            else -> return super.toString()
        }
    }

    override fun visitValue(name: Name?, value: Any?) {
        (source as ClassDelegate).visit(name, value)
    }

    /**
     * Sets kind 2 but no slots and ignores flag. Unlike the no-argument request constructor, it
     * creates no tag map, method or headers builder.
     */
    constructor(flag: Boolean) {
        this.kind = 2
    }

    /**
     * Records the class, qualifier, parameter factory, saved state and owner for kind 7.
     */
    constructor(
        clazz: ClassReference,
        qualifier: ScopeQualifier?,
        parameters: (() -> Any?)?,
        state: Bundle?,
        viewModelStore: ViewModelStore,
        registryOwner: StoreOwner?
    ) {
        this.kind = 7
        this.source = clazz
        this.primary = qualifier
        this.secondary = parameters
        this.target = state
        this.payload = registryOwner
    }

    /**
     * Asset lookup needs a View's context, so any other callback, null included, logs a warning
     * and leaves target null. payload holds the font file extension.
     */
    constructor(callback: Drawable.Callback?) {
        this.kind = 8
        this.source = MutablePair(1)
        this.primary = HashMap<Any, Any>()
        this.secondary = HashMap<Any, Any>()
        this.payload = ".ttf"
        if (callback !is View) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.")
            this.target = null
        } else {
            this.target = callback.context.assets
        }
    }

    /**
     * Keeps the KoinContext together with two empty hash maps for kind 12.
     */
    constructor(_koin: KoinContext) {
        this.kind = 12
        this.source = _koin
        this.primary = HashMap<Any, Any>()
        this.secondary = HashMap<Any, Any>()
    }

    /**
     * Builds the download manager: a TaskQueue(3) config shared with the database helper, the
     * stored download list, an empty handle map, a two-thread pool, and a KoinContext callback
     * that receives this holder.
     */
    constructor(context: Context) {
        this.kind = 0
        val config = TaskQueue(3)
        this.payload = config
        val databaseHelper = DatabaseHelper(context, config)
        // Downloads left in any state other than 5 are reset to 4 on start-up
        databaseHelper.database.execSQL("UPDATE download_info SET status=? WHERE status!=?;", arrayOf<Any>(4, 5))
        databaseHelper.queryAll()
        this.secondary = databaseHelper.queryAll()
        this.primary = ConcurrentHashMap<Any?, Any?>()
        this.source = Executors.newFixedThreadPool(2)
        this.target = KoinContext(this, databaseHelper)
    }

    /**
     * payload joins the authority, package and query with hyphens; for example "a", "p", "q" gives
     * "a-p-q", and a null query appears as "null".
     */
    constructor(providerAuthority: String, providerPackage: String, query: String?, certificates: List<List<ByteArray>>) {
        this.kind = 4
        this.source = providerAuthority
        this.primary = providerPackage
        this.secondary = query
        this.target = certificates
        this.payload = "$providerAuthority-$providerPackage-$query"
    }

    /**
     * All slots are set before checkAvailabilityAndConnect, because the connection callbacks read
     * the strings, queue and thread from this holder. The thread is started first so that its
     * looper exists when the client is built.
     */
    constructor(context: Context, fieldTwoValue: String?, fieldThreeValue: String?) {
        this.kind = 6
        this.primary = fieldTwoValue
        this.secondary = fieldThreeValue
        val thread = HandlerThread("GassClient")
        this.payload = thread
        thread.start()
        val client: ServiceClient = zt0(9200000, this, this, context, thread.looper)
        this.source = client
        this.target = LinkedBlockingQueue<Any>()
        client.checkAvailabilityAndConnect()
    }

    /**
     * The default-qualifier delegate fills both secondary and target, and the TypeResolver is
     * given this holder.
     */
    constructor(
        components: ComponentsContext,
        typeParameterResolver: TypeParameterResolver,
        delegateForDefaultTypeQualifiers: DefaultQualifiers
    ) {
        this.kind = 1
        this.source = components
        this.primary = typeParameterResolver
        this.secondary = delegateForDefaultTypeQualifiers
        this.target = delegateForDefaultTypeQualifiers
        this.payload = TypeResolver(this, typeParameterResolver)
    }

    /**
     * Starts a request with GET, an empty headers builder, an empty tag map and no URL or body, so
     * buildRequest throws until setUrl is called.
     */
    constructor() {
        this.kind = 2
        this.payload = LinkedHashMap<Class<*>, Any>()
        this.primary = "GET"
        this.secondary = HeadersBuilder(0)
    }

    /**
     * The delegate fills both source and primary, so forwarded visits and visitEnd reach the same
     * object.
     */
    constructor(delegate: ClassDelegate, target: ClassDelegate, name: Name?, annotations: ArrayList<Annotation>) {
        this.kind = 3
        this.primary = delegate
        this.target = target
        this.payload = name
        this.secondary = annotations
        this.source = delegate
    }
}

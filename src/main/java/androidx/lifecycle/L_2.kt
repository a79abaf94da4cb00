/*
 * Implements many unrelated callback interfaces in one class. The kind code a, fixed by the
 * constructor, and the target b decide which methods are meaningful. Most methods cast b to the
 * type they expect, so calling one that does not match the kind fails with ClassCastException.
 * Only onResult, onResponse and onFailure branch on a; the rest rely on b alone. M_2 builds the
 * kind-0 instance that forwards report-fragment start and resume events to its counters.
 */
package androidx.lifecycle

import android.app.Service
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.StatFs
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.TextView
import backends.LazyFactory
import callbacks.MultiCallback
import classdata.ClassDataRecord
import classdata.ClassDataSource
import clients.LocalClient
import closing.CloseableRegistry
import closing.ExceptionSuppressor
import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.billingclient.api.A
import com.google.android.gms.internal.play_billing.r_2
import com.google.android.gms.internal.play_billing.t_2
import completion.CompletionAction
import contexts.ContextHolder
import descriptors.ClassNode
import descriptors.PackagePartSource
import deserialization.DeserializedPackagePart
import errors.HttpError
import fragments.FragmentRegistry
import fragments.PendingLaunch
import graph.NeighborSource
import helpers.DescriptorUtils
import http.DiskCache
import http.HttpClient
import http.HttpClientBuilder
import imaging.ValueHolder
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.logging.Level
import jobs.PostedRunnable
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CompletableDeferred
import lookup.ClassRequest
import measurement.ElapsedTimeSource
import measurement.MeasurementCore
import measurement.MeasurementLogger
import measurement.MeasurementNetwork
import measurement.NetworkResultListener
import measurement.WallTimeSource
import menu.HoverListener
import menu.PositionListener
import names.ClassIdentifier
import popup.CascadingPopup
import popup.MenuEntry
import popup.MenuInfo
import popup.MenuModel
import providers.Provider
import reflection.ReflectedClass
import resolve.JavaClassResolver
import rest.CallResponse
import rest.HttpCall
import rest.QueuedCall
import rest.ResponseAdapter
import rest.ResponseCallback
import rest.ResponseFuture
import results.ActivityOutcome
import results.ResultCallback
import runtime.ContextFactory
import shared.SharedUtils
import storage.CorruptionError
import storage.CorruptionRecovery
import tasks.PendingTask
import tasks.TaskContinuation
import textwidget.TextViewHelper
import viewcompat.InsetsListener
import viewcompat.InsetsSnapshot
import widget.InsetsAwareView

// Shared implementation of many callbacks; a selects the behaviour and b holds its target
class L_2(@JvmField val a: Int, @JvmField val b: Any?) : InsetsListener, ClassDataSource, CorruptionRecovery,
    Provider, NetworkResultListener, ResponseCallback, ResponseAdapter, PositionListener, LazyFactory,
    HoverListener, TaskContinuation, ResultCallback, NeighborSource, ExceptionSuppressor,
    ReportFragment.ActivityInitializationListener {

    /**
     * Each secondary constructor pairs a fixed kind code with its target, and some wrap the target
     * first. For example, a TextView becomes a TextViewHelper (kind 11), and a Context becomes an
     * HttpClient whose disk cache is built during construction (kind 22).
     */
    constructor(b: PackagePartSource) : this(3, b)
    constructor(b: Context) : this(22, picassoCache(b))
    constructor(b: ValueHolder) : this(25, b.value as r_2)
    constructor(b: Type) : this(10, b)
    constructor(b: TextView) : this(11, TextViewHelper(b))
    constructor(b: Map<*, *>) : this(6, b)
    /**
     * Kind 2 starts with its own new, empty HashMap as the target.
     */
    constructor() : this(2, HashMap<Any?, Any?>())
    constructor(b: (Any?) -> Any?) : this(4, b)
    constructor(b: BitmapDrawable, uri: Uri) : this(21, b)
    constructor(list: List<*>) : this(16, list)
    constructor(classLoader: ClassLoader) : this(27, classLoader)

    // Kind 0: the process owner's listener on the report fragment (API < 29).
    override fun onCreate() {}
    /**
     * Same step as K_2.a.onActivityPostStarted, reached through the report fragment below API 29.
     * The first started activity sends ON_START only if d is set.
     */
    override fun onStart() {
        val owner = b as M_2
        if (++owner.a == 1 && owner.d) {
            owner.f.handleLifecycleEvent(Lifecycle.Event.ON_START)
            owner.d = false
        }
    }
    /**
     * M_2.b() counts the resume and may either send ON_RESUME or cancel the pending pause
     * runnable.
     */
    override fun onResume() = (b as M_2).b()

    /**
     * Copies the left, top and right insets onto the target view, then has it apply them. The
     * bottom inset is never read, and the insets are returned exactly as given.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val d = b as InsetsAwareView
        d.leftInset = insets.left()
        d.topInset = insets.top()
        d.rightInset = insets.right()
        d.applyInsets()
        return insets
    }

    /**
     * Searches every package fragment of the class's package and returns the first record that any
     * deserialized part finds. Other fragment types are skipped, and null means nothing matched.
     */
    override fun findClassData(classId: ClassIdentifier): ClassDataRecord? {
        val fqName = classId.packageFqName
        for (descriptor in DescriptorUtils.packageFragments(b as PackagePartSource, fqName)) {
            if (descriptor is DeserializedPackagePart) {
                descriptor.classDataFinder.findClassData(classId)?.let { return it }
            }
        }
        return null
    }

    /**
     * Identical instances are ignored, since Throwable cannot suppress itself. Otherwise the
     * reflected Method b is called on throwable with thrown as its argument. If that call fails,
     * the closing error is only logged at WARNING.
     */
    override fun suppress(closeable: Closeable, throwable: Throwable, thrown: Throwable) {
        if (throwable !== thrown) {
            try {
                (b as Method).invoke(throwable, thrown)
            } catch (e: Throwable) {
                CloseableRegistry.logger.log(
                    Level.WARNING,
                    "Suppressing exception thrown when closing $closeable",
                    thrown
                )
            }
        }
    }

    /**
     * For each supertype, resolver b looks up the original class declaration, and the results are
     * collected in supertype order. Supertypes whose classifier is not a ClassNode, or that do not
     * resolve, are dropped.
     */
    override fun neighbors(element: Any?): Iterable<Any?> {
        val javaClass = element as ClassNode
        val resolver = b as JavaClassResolver
        val list = ArrayList<Any?>()
        for (annotation in javaClass.typeConstructor.supertypes) {
            val classifier = annotation.typeConstructor.declarationDescriptor
            val owner = classifier?.original as? ClassNode
            val clazz = owner?.let { resolver.resolveClass(it) }
            if (clazz != null) list.add(clazz)
        }
        return list
    }

    /**
     * Delegates to the stored function and returns whatever it returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handleCorruption(obj: CorruptionError): Any? = (b as (Any?) -> Any?).invoke(obj)
    override fun onStateChanged(elapsed: Int) {}
    /**
     * Forwards all five arguments unchanged to MeasurementNetwork.handleNetworkResult.
     */
    override fun onNetworkResult(dir: String?, count: Int, total: IOException?, ids: ByteArray?, headers: Map<*, *>?) =
        (b as MeasurementNetwork).handleNetworkResult(dir, count, total, ids, headers)
    /**
     * Removes messages posted with host as the token, which cancels the delayed PostedRunnable
     * that onHoverEnter queued for that menu.
     */
    override fun onHoverExit(host: MenuModel, request: MenuEntry) =
        (b as CascadingPopup).handler.removeCallbacksAndMessages(host)
    /**
     * Builds a new ContextFactory on each call. It uses the Context read from b's field b, plus
     * new wall-clock and elapsed-time sources.
     */
    override fun get(): Any {
        val wallClock = WallTimeSource(9)
        val uptimeClock = ElapsedTimeSource(9)
        return ContextFactory((b as m0_2).b as Context, wallClock, uptimeClock)
    }
    @Suppress("UNCHECKED_CAST")
    override fun onResult(ids: Any?) {
        when (a) {
            18 -> {
                // Kind 18 turns a map of permission to granted flag into parallel arrays, relying
                // on the keys and values iterating in the same order. For example, {CAMERA=true,
                // RECORD_AUDIO=false} gives results [0, -1], the values of PERMISSION_GRANTED and
                // PERMISSION_DENIED.
                val permissions = (ids as Map<String, Boolean>).keys.toTypedArray()
                val states = ArrayList<Boolean>(ids.values)
                var results = IntArray(states.size)
                var i = 0
                for (permission in permissions) {
                    val idx = i++
                    results[idx] = if (states[idx]) 0 else -1
                }
                val manager = b as FragmentRegistry
                // The oldest pending launch takes this result. If there is none, or its fragment
                // is no longer active, a warning is logged and the result is dropped.
                val pending = manager.pendingPermissionRequests.pollFirst() as PendingLaunch?

                if (pending == null) {
                    Log.w("FragmentManager", "No permissions were requested for $this")
                } else {
                    val who = pending.who
                    val fragment = manager.store.findActiveFragment(who)

                    if (fragment == null) {
                        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
                    } else {
                        fragment.onPermissionsResult(pending.requestCode, permissions, results)
                    }
                }
            }
            else -> {
                // Any other kind handles the result of the billing external offer flow and
                // forwards it to the activity's receiver.
                val result = ids as ActivityOutcome
                val activity = b as ProxyBillingActivityV2
                val intent = result.data
                var data = intent?.extras
                val resultCode = result.resultCode
                // Any result code other than RESULT_OK (-1) adds error reason 134 and a message to
                // the extras, creating a Bundle if the intent had none.
                if (resultCode != -1) {
                    if (data == null) data = Bundle()
                    t_2.h("ProxyBillingActivityV2", "External offer flow finished with resultCode: $resultCode")
                    data.putInt("INTERNAL_LOG_ERROR_REASON", 134)
                    data.putString(
                        "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                        "External offer flow finished with error resultCode: $resultCode"
                    )
                }
                // The billing response code is read from the intent through t_2.e, separately from
                // resultCode.
                val code = t_2.e(intent, "ProxyBillingActivityV2").a
                val receiver = activity.A
                if (receiver != null) {
                    receiver.send(code, data)
                } else {
                    t_2.h("ProxyBillingActivityV2", "External offer flow result receiver is null")
                }
                if (code != 0) {
                    t_2.h("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: $code")
                }
                // The activity finishes in every case, including when no receiver was set.
                activity.finish()
            }
        }
    }
    /**
     * Ignores the task and passes a new copy of the stored list to SharedUtils.toResult, so
     * changes to the copy do not reach b.
     */
    override fun then(result: PendingTask): Any? {
        val list = ArrayList<Any?>().apply { addAll(b as List<*>) }
        return SharedUtils.toResult(list)
    }
    /**
     * Returns the Type given to the kind-10 constructor.
     */
    override fun responseType(): Type = b as Type
    override fun onPositionSelected(runnable: Int) {}
    override fun onPositionScrolled(requestId: Int, privileges: Float) {}
    /**
     * For any kind other than 9, b must be a ResponseFuture, and the CallResponse is completed
     * into it as is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(files: HttpCall, obj: CallResponse) {
        when (a) {
            9 -> {
                // Mode 9 completes with the body only on success, and the body must be non-null.
                // A null body fails with NullPointerException; an unsuccessful response fails with
                // HttpError wrapping it. Other modes pass the raw response on.
                if (obj.raw.isSuccessful) {
                    val body = obj.body
                    if (body != null) (b as CompletableDeferred<Any?>).complete(body)
                    else (b as CompletableDeferred<Any?>).completeExceptionally(NullPointerException("Response body was null"))
                }
                else (b as CompletableDeferred<Any?>).completeExceptionally(HttpError(obj))
            }
            else -> (b as ResponseFuture).complete(obj)
        }
    }
    /**
     * Clears every pending handler message, then looks for the hovered menu in menuInfos by
     * identity. If found, it posts a PostedRunnable with the following entry (null when host is
     * last) 200 ms of uptime later, using host as the token so onHoverExit can cancel it. A menu
     * not in the list posts nothing.
     */
    override fun onHoverEnter(host: MenuModel, request: MenuEntry) {
        val dispatcher = b as CascadingPopup
        dispatcher.handler.removeCallbacksAndMessages(null)
        val list = dispatcher.menuInfos
        val size = list.size
        var index = 0
        while (true) {
            if (index >= size) { index = -1; break }
            if (host === (list[index] as MenuInfo).menu) break
            ++index
        }
        if (index == -1) return
        val still = list.getOrNull(index + 1) as MenuInfo?

        val pause = PostedRunnable(this, still, request, host, 10, false)
        val delayUntil = SystemClock.uptimeMillis() + 200L
        dispatcher.handler.postAtTime(pause, host, delayUntil)
    }
    /**
     * Returns the deferred at once, before the call completes. The CompletionAction is registered
     * on the deferred with the call, and then the call is enqueued with a MultiCallback holding
     * the same deferred.
     */
    override fun adapt(enabled: QueuedCall): Any {
        val returner = CompletableDeferred<Any?>()
        returner.invokeOnCompletion(CompletionAction(returner, enabled, 1))
        enabled.enqueue(MultiCallback(18, returner))
        return returner
    }
    /**
     * Builds the binary class name by swapping dots in nested names for '$'. Package a.b with
     * Outer.Inner loads a.b.Outer$Inner, while the root package gives Outer$Inner alone. A class
     * the loader cannot find gives null.
     */
    fun findClass(name: ClassRequest): ReflectedClass? {
        val pkg = name.classId.packageFqName
        val className = name.classId.relativeClassName.asString()
        val separated = className.replace('.', '$')
        val fullName = if (!pkg.isRoot()) "${pkg.asString()}.$separated" else separated
        return SharedUtils.tryLoadClass(b as ClassLoader, fullName)?.let { ReflectedClass(it) }
    }
    /**
     * Gets the MeasurementCore for service b and runs ensureInitialized on its logger before
     * returning it.
     */
    fun serviceLogger(): MeasurementLogger {
        return MeasurementCore.getInstance(b as Service, null, null).logger.also { MeasurementCore.ensureInitialized(it) }
    }
    /**
     * Uses the same kind split as onResponse: kind 9 fails the CompletableDeferred and any other
     * kind fails the ResponseFuture, each with the given throwable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(files: HttpCall, obj: Throwable) {
        when (a) {
            9 -> (b as CompletableDeferred<Any?>).completeExceptionally(obj)
            else -> (b as ResponseFuture).completeExceptionally(obj)
        }
    }
    /**
     * Creates a new LocalClient on each call, built on the context of the ContextHolder that the
     * stored MultiCallback targets.
     */
    override fun produce(): Any {
        val context = ((b as MultiCallback).target as ContextHolder).context
        return LocalClient(context)
    }

    companion object {
        // Disk cache sized to 2% of the cache partition, kept between 5 MB and 50 MB
        private fun picassoCache(context: Context): Any {
            val cacheDir = File(context.applicationContext.cacheDir, "picasso-cache")
            if (!cacheDir.exists()) cacheDir.mkdirs()
            // 5242880 is 5 MiB, which stays as the size if StatFs rejects the path.
            var size = 5242880L
            try {
                val stat = StatFs(cacheDir.absolutePath)
                // Block count times block size is the whole partition, not its free space. A 16
                // GiB partition gives about 343 million bytes, capped at 50 MiB. A 200 MiB
                // partition gives 4 MiB, raised to the 5 MiB floor.
                val available = stat.blockCountLong * stat.blockSizeLong
                size = available / 50L
            } catch (e: IllegalArgumentException) {
            }
            size = max(min(size, 50L * 1024 * 1024), 5L * 1024 * 1024)
            return HttpClientBuilder().apply { cache = DiskCache(cacheDir, size) }.let(::HttpClient)
        }
    }
}

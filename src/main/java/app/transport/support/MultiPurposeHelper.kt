/*
 * Packs several unrelated helpers into one class: the integer type records which role an instance
 * plays, and the untyped first and second fields hold that role's state. Each secondary
 * constructor fills the two fields in the shape its role's methods cast them to, so a method
 * called on an instance built for another role fails at the cast. The roles include forwarding
 * remote-call results to a callback executor, pruning a task registry, building an event store,
 * assembling AES key parameters, resolving transport backend factories from service metadata, an
 * observable property and pair-like equality. The companion object separately finds and binds a
 * Custom Tabs service.
 */
package app.transport.support

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.browser.CustomTabsConnection
import app.callbacks.CallResponse
import app.callbacks.ExecutorCall
import app.callbacks.RemoteCall
import app.callbacks.ResponseCallback
import app.crypto.AesKeyParameters
import app.crypto.KeyVariant
import app.dispatch2.DispatchRunnable
import app.functions.Invalidator
import app.helpers.ReshapeParams
import app.injection.InstanceProvider
import app.lazy.LazyProvider
import app.pairs.PairHolder
import app.providers.ValueProvider
import app.reflect.PropertyRef
import app.settings.SettingsState
import app.solver.BitmapHolder
import app.storage.EventStore
import app.storage.StoreConfig
import app.storage.StoreSchema
import app.taskregistry.TaskRegistry
import app.tasks.CompletedTask
import app.tasks.OnTaskCompleteListener
import app.tasks.TaskCompletion
import app.text.StringBuilders
import app.text.StringConcat
import app.values.PropertyValueProvider
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Collections

open class MultiPurposeHelper(
    @JvmField val type: Int,
) : OnTaskCompleteListener,
    ValueProvider, PropertyValueProvider, ResponseCallback {
    /**
     * Role-dependent slot holding a Context, callback, task registry, ReshapeParams, key size,
     * invalidator, instance provider or pair text, depending on the constructor or setter that
     * filled it.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second role-dependent slot; for the backend registry role it starts null and is replaced by
     * the cached name-to-class map on the first lookup.
     */
    @JvmField
    var second: Any? = null

    constructor(type: Int, second: Any?) : this(type) {
        this.second = second
    }

    constructor(type: Int, first: Any?, second: Any?) : this(type) {
        this.first = first
        this.second = second
    }

    constructor(firstItems: List<*>, secondItems: List<*>) : this(10) {
        first = firstItems
        second = secondItems
    }

    /**
     * Type 8 reuses one ReshapeParams for every updateShape call, so each call overwrites the
     * previous values.
     */
    constructor () : this(8) {
        first = ReshapeParams(0)
        second = null
    }

    constructor(animator: SettingsState?) : this(8) {
        first = ReshapeParams(0)
        second = animator
    }

    constructor(value: Any?, invalidator: Invalidator) : this(4) {
        first = invalidator
        second = value
    }

    /**
     * Type 7 pairs the call whose callbackExecutor is used with the ResponseCallback that receives
     * the result.
     */
    constructor(executorCall: ExecutorCall, callback: ResponseCallback) : this(7) {
        second = executorCall
        first = callback
    }

    /**
     * Type 2 starts with no cached backend map, so the first getBackendFactory call reads the
     * service metadata.
     */
    constructor(context: Context) : this(2) {
        second = null
        first = context
    }

    /**
     * Hands the work to the call's callback executor so the ResponseCallback in first runs there
     * rather than on the thread that delivered the response; onFailure does the same with the
     * throwable.
     */
    override fun onMessageReceived(call: RemoteCall?, response: CallResponse?) {
        (second as ExecutorCall).callbackExecutor.execute(
            DispatchRunnable(this, first as ResponseCallback?, response, 12)
        )
    }

    override fun onComplete(task: CompletedTask?) {
        val taskRegistry = first as TaskRegistry
        val completion = second as TaskCompletion?
        synchronized(taskRegistry.lock) {
            taskRegistry.pending.remove(completion)
        }
    }

    override fun onFailure(call: RemoteCall?, e: Throwable) {
        (second as ExecutorCall).callbackExecutor.execute(
            DispatchRunnable(this, first as ResponseCallback?, e, 13)
        )
    }

    /**
     * Ignores its argument and returns the SettingsState held in second, which is null for the
     * no-argument constructor.
     */
    fun metaValue(reshapeParams: ReshapeParams?): Any? {
        return second as SettingsState?
    }

    fun updateShape(
        tCoord0: Float,
        tCoord1: Float,
        lineCoord0: Any?,
        lineCoord1: Any?,
        lineWeight: Float,
        previousLineWeight: Float,
        nextLineWeight: Float
    ): Any? {
        // Mutates the single ReshapeParams created in the constructor; the value returned is
        // metaValue's, not the params.
        val reshape = first as ReshapeParams
        reshape.tCoord0 = tCoord0
        reshape.tCoord1 = tCoord1
        reshape.lineCoord0 = lineCoord0
        reshape.lineCoord1 = lineCoord1
        reshape.lineWeight = lineWeight
        reshape.previousLineWeight = previousLineWeight
        reshape.nextLineWeight = nextLineWeight
        return metaValue(reshape)
    }

    /**
     * Builds a fresh EventStore on every call, asking the InstanceProvider in first for the schema
     * each time and passing the LazyProvider in second through unchanged.
     */
    override fun get(): Any? {
        val wallTime = WallTimeSource(9)
        val uptime = UptimeSource(9)
        val config = StoreConfig.DEFAULT_CONFIG
        val schema = (first as InstanceProvider).get()
        return EventStore(wallTime, uptime, config, schema as StoreSchema?, second as LazyProvider?)
    }

    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySize: Int) {
        // Only 16 and 32 are accepted, so a size of 24 throws before first is touched and any
        // previously set size stays in place.
        if (keySize != 16 && keySize != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                    keySize
                )
            )
        }
        first = keySize
    }

    @Throws(GeneralSecurityException::class)
    fun buildKeyParams(): AesKeyParameters {
        // setKeySize must run first, or first is null and building fails; the variant in second is
        // checked next, so with neither set the key size message is the one thrown.
        val keySize: Int = first as Int? ?: throw GeneralSecurityException("Key size is not set")
        if (second as KeyVariant? == null) throw GeneralSecurityException("Variant is not set")
        return AesKeyParameters(keySize, second as KeyVariant)
    }

    fun getBackendFactory(name: String?): CctBackendFactory? {
        // The map is built lazily on the first lookup and cached in second; because even the
        // empty-map fallback is non-null, a failed metadata read is not retried on later calls.
        if (second == null) {
            val context = first as Context
            val metadata: BaseBundle? = try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        128
                    )
                    if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }
            second = if (metadata == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                Collections.EMPTY_MAP
            } else {
                val hashMap = HashMap<String, String>()
                for (key in metadata.keySet()) {
                    val obj: Any? = metadata.get(key)
                    // Only string entries whose key starts with backend: count; e.g. key
                    // backend:com.example.CctFactory with value "cct, legacy" maps both cct and
                    // legacy to com.example.CctFactory, since substring(8) drops the
                    // eight-character prefix. Blank parts are skipped, and a name listed under two
                    // keys keeps whichever key is visited last.
                    if (obj is String && key.startsWith("backend:")) {
                        for (part in obj.split(",")) {
                            val trimmed: String = part.trim { it <= ' ' }
                            if (trimmed.isNotEmpty()) {
                                hashMap[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                hashMap
            }
        }
        // An unknown or null name returns null without any reflection.
        @Suppress("UNCHECKED_CAST")
        val className = (second as Map<String?, String?>)[name]
            ?: return null
        // Each reflective failure is logged and turned into null, so callers cannot tell a missing
        // class from a failing constructor.
        return try {
            Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
            null
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            null
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            null
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            null
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            null
        }
    }

    fun setValue(typeParam: Any?, property: PropertyRef, value: Any?) {
        // Compares with equals, so going from 3 to 3 does nothing, while going from 3 to 4 stores
        // 4 and invokes the invalidator once.
        if (second != value) {
            second = value
            (first as Invalidator).invoke()
        }
    }

    override fun getValue(typeParam: Any?, property: PropertyRef): Any? {
        return second
    }

    /**
     * Only type 1 hashes by value: the XOR of both strings' hashes with null counted as 0, so
     * ("a", null) hashes like "a" alone and ("x", "y") matches ("y", "x"); other types keep
     * identity hashing.
     */
    override fun hashCode(): Int {
        return when (type) {
            1 -> {
                val firstText = first as String?
                val firstHash = firstText?.hashCode() ?: 0
                val secondText = second as String?
                firstHash xor (secondText?.hashCode() ?: 0)
            }

            else -> super<Any>.hashCode()
        }
    }

    /**
     * For type 1, equality holds only against a PairHolder whose first and second equal these
     * fields; every other type falls back to identity.
     */
    override fun equals(other: Any?): Boolean {
        return when (type) {
            1 -> {
                var matches = false
                if (other is PairHolder) {
                    matches = other.first == first && other.second == second
                }
                matches
            }

            else -> {
                super<Any>.equals(other)
            }
        }
    }

    override fun toString(): String {
        return when (type) {
            1 -> "Pair{" + (first as String?) + " " + (second as String?) + "}"
            // Type 11 prints the first nine entries of the holder's strengthVector and then the
            // holder itself, so the vector needs at least nine entries; a null holder skips the
            // loop.
            11 -> {
                val bitmapHolder = first as BitmapHolder?
                var str = "[ "
                if (bitmapHolder != null) {
                    for (i in 0 until 9) {
                        str = StringBuilders.builderOf(str).append(bitmapHolder.strengthVector[i]).append(" ")
                            .toString()
                    }
                }
                StringConcat.concat(str, "] ").append(bitmapHolder).toString()
            }

            else -> super<Any>.toString()
        }
    }

    companion object {
        /**
         * Returns a list holding the package of the default handler for viewing an http URL, or an
         * empty list when none resolves, so at most one name comes back.
         */
        private fun getPackageNames(packageManager: PackageManager): List<String> {
            var list: List<String> = ArrayList()
            val intent = Intent("android.intent.action.VIEW", Uri.parse("http://"))
            val resolveActivity: ResolveInfo? = packageManager.resolveActivity(intent, 0)
            if (resolveActivity != null) {
                val packageNames = ArrayList<String>(list.size + 1)
                packageNames.add(resolveActivity.activityInfo.packageName)
                list = packageNames
            }
            return list
        }

        @JvmStatic
        fun bindCustomTabsService(
            context: Context,
            str: String?,
            customTabsConnection: CustomTabsConnection
        ) {
            // The connection is given the application context rather than the caller's context
            // before binding.
            customTabsConnection.setApplicationContext(context.applicationContext)
            val intent =
                Intent("android.support.customtabs.action.CustomTabsService")
            // A null or empty package leaves the intent implicit, letting the system pick any
            // service that answers the Custom Tabs action.
            if (!TextUtils.isEmpty(str)) {
                intent.setPackage(str)
            }
            context.bindService(intent, customTabsConnection, 33)
        }

        @JvmStatic
        fun findCustomTabsPackage(context: Context): String? {
            // Only the default browser is probed: its package is returned when it also exposes a
            // Custom Tabs service, otherwise the result is null.
            val packageManager = context.packageManager
            val packageNames: List<String> = getPackageNames(packageManager)
            val intent =
                Intent("android.support.customtabs.action.CustomTabsService")
            for (str in packageNames) {
                intent.setPackage(str)
                if (packageManager.resolveService(intent, 0) != null) {
                    return str
                }
            }
            // From API 30, package visibility rules can hide other apps' services unless they are
            // declared, so the empty result gets a warning there.
            if (Build.VERSION.SDK_INT >= 30) {
                Log.w(
                    "CustomTabsClient",
                    "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName."
                )
            }
            return null
        }
    }
}

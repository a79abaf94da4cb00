/*
 * Serves as one multi-role handle whose role is fixed by the kind tag chosen in the constructor:
 * cache-edit handle (kinds 0 and 1), Custom Tabs intent builder (kind 7 and the generic
 * constructor), lazily cached preference string (kind 6), reflective bridge to a signal handle
 * (kind 3) and native ad failure callback (kind 4). Each constructor fills the generic fields
 * target, extra, enabled and owner with different types, and each method casts them back assuming
 * its kind, so calling a method on the wrong kind ends in a ClassCastException. Cache methods lock
 * the owning cache and act only while this object is still the entry's currentEditor.
 */
package app.ads.events

import ads.internal.FormatHelper
import ads_mobile_sdk.dj0
import ads_mobile_sdk.hr
import ads_mobile_sdk.le
import ads_mobile_sdk.qm1
import ads_mobile_sdk.tn3
import ads_mobile_sdk.z6
import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.MotionEvent
import androidx.lifecycle.D_2
import androidx.lifecycle.G_2
import app.actions.IndexedAction
import app.ads.AdConfigManager
import app.ads.AdUtilsKt
import app.ads.NativeAdLoader
import app.analytics.AnalyticsTracker
import app.bridge.ServiceBridge
import app.browser.ActivityOptionsApi34
import app.browser.ActivityOptionsFactory
import app.browser.CustomTabLaunch
import app.browser.Locales
import app.browser.SessionCallback
import app.cache.CacheEntry
import app.cache.FileCache
import app.cache.GuardedSink
import app.callbacks.IndexedCallback
import app.files.FileSystemAccess
import app.host.HostController
import app.logging.AppLogger2
import app.options.HostOptions
import app.session.KoinContext
import app.sinks.DiscardingSink
import app.sinks.Sink
import app.transport.support.PreferenceStore
import app.ui.DatePickerClickListener
import app.util.Checks
import com.google.android.gms.internal.measurement.Y1_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.HashMap

class AdEventTracker {

    /**
     * Fixed at construction; selects which types the other four fields hold and which methods
     * apply.
     */
    @JvmField
    val kind: Int
    /**
     * Main object of the kind: cache entry, view intent, reflective handle, preference key, URI or
     * native loader.
     */
    @JvmField
    var target: Any? = null
    @JvmField
    var extra: Any? = null
    /**
     * Meaning depends on kind: instant-apps flag (7), edit-finished flag (1), loaded flag for the
     * cached string (6), prefetch flag (4) or log flag (3).
     */
    @JvmField
    var enabled: Boolean = false
    /**
     * Lock object or collaborator for the kind; for kind 7 it lazily becomes the ActivityOptions
     * used at launch.
     */
    @JvmField
    var owner: Any? = null

    // kind 4
    constructor(loader: NativeAdLoader, config: AdConfigManager, isPrefetch: Boolean, callback: G_2?) {
        this.kind = 4
        this.target = loader
        this.extra = config
        this.enabled = isPrefetch
        this.owner = callback
    }

    // kind 1
    constructor(cache: FileCache, entry: CacheEntry) {
        this.kind = 1
        this.owner = cache
        this.target = entry
        // Written-slot flags exist only while the entry is not yet readable; with two slots,
        // getFileStream accepts index 0 or 1 here.
        this.extra = if (entry.readable) null else BooleanArray(2)
    }

    // kind 0
    constructor(managerParams: DispatcherHolder, implParams: DispatcherHolder2) {
        this.kind = 0
        this.owner = managerParams
        this.target = implParams
        // One written flag per value of the manager, or null when the entry is already readable,
        // matching the readable check in getCacheDir.
        this.extra = if (implParams.readable) null else BooleanArray(managerParams.valueCount)
    }

    // kind 7
    constructor(session: KoinContext?) {
        this.kind = 7
        // The extra's delegate is later read as an optional toolbar colour by
        // buildCustomTabIntent.
        this.target = Intent("android.intent.action.VIEW")
        this.extra = ServiceBridge(29, 0.toByte())
        this.enabled = true
        // With a session, the intent is pinned to the session's package and carries its binder
        // under the session extra key; without one, buildCustomTabIntent adds a null binder
        // instead.
        if (session != null) {
            (target as Intent).`package` = (session.componentName as ComponentName).packageName
            val token = session.callback as SessionCallback
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", token)
            (target as Intent).putExtras(bundle)
        }
    }

    // kind 6
    constructor(store: PreferenceStore, key: String) {
        this.kind = 6
        this.owner = store
        // The key is passed to Checks.checkNotEmpty before it is stored and used for every read
        // and write.
        Checks.checkNotEmpty(key)
        this.target = key
    }

    // kind 2
    constructor(host: HostController, options: HostOptions) {
        this.kind = 2
        // The action is built around this object, so it keeps a reference back to the tracker.
        this.owner = IndexedAction(3, this)
        this.extra = host
        this.target = options
    }

    // kind 3
    constructor(handle: Any?, signalSource: dj0, reporter: z6, shouldLog: Boolean) {
        this.kind = 3
        this.target = handle
        this.extra = signalSource
        this.owner = reporter
        this.enabled = shouldLog
    }

    // Kind 8 leaves every field empty; any other kind starts a view intent
    constructor(kind: Int) {
        // Any value other than 8 sets up the same builder state as kind 7 without a session.
        this.kind = kind
        when (kind) {
            8 -> {
            }
            else -> {
                this.target = Intent("android.intent.action.VIEW")
                this.extra = ServiceBridge(29, 0.toByte())
                this.enabled = true
            }
        }
    }

    // kind 5
    constructor(`object`: Uri, method: String, type: String, readable: Boolean, writable: Boolean) {
        this.kind = 5
        this.target = `object`
        this.extra = method
        this.owner = type
        this.enabled = (readable)
    }

    // kind 7
    fun buildCustomTabIntent(): CustomTabLaunch {
        // The stored intent is changed in place, so a second call adds its extras to the same
        // intent again.
        val customTabsIntent = this.target as Intent
        // Makes sure the session key is always present, putting a null binder when no session was
        // given.
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val b = Bundle()
            b.putBinder("android.support.customtabs.extra.SESSION", null)
            customTabsIntent.putExtras(b)
        }
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.enabled)
        // A null delegate means no colour extra; the empty bundle is still merged and adds
        // nothing.
        val toolbarColor = (this.extra as ServiceBridge).delegate as Int?
        val b2 = Bundle()
        if (toolbarColor != null) {
            b2.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor.toInt())
        }
        customTabsIntent.putExtras(b2)
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val sdkInt = android.os.Build.VERSION.SDK_INT
        val acceptLang = Locales.acceptLanguage()
        // The header is added only when the locale string is non-empty and no Accept-Language is
        // set; an existing headers bundle is reused so other headers survive.
        if (!TextUtils.isEmpty(acceptLang)) {
                val headers: Bundle = if (customTabsIntent.hasExtra("com.android.browser.headers")) customTabsIntent.getBundleExtra("com.android.browser.headers")!! else Bundle()
            if (!headers.containsKey("Accept-Language")) {
                headers.putString("Accept-Language", acceptLang)
                customTabsIntent.putExtra("com.android.browser.headers", headers)
            }
        }
        // On API 34 and up, options are created once and share identity is turned off; below 34
        // the owner is left as it is, so the launch gets a null bundle unless options were set
        // elsewhere.
        if (sdkInt >= 34) {
            if (this.owner as ActivityOptions? == null) {
                this.owner = ActivityOptionsFactory.create()
            }
            ActivityOptionsApi34.setShareIdentityEnabled(this.owner as ActivityOptions, false)
        }
        val options: Bundle? = (this.owner as ActivityOptions?)?.toBundle()
        return CustomTabLaunch(customTabsIntent, options)
    }

    // kind 0
    fun getCacheDir(): File {
        // Locks the manager; only the entry's current editor may call, else IllegalStateException.
        // For an unreadable entry slot 0 is marked written, dirtyFiles[0] is returned and the
        // manager directory is created if absent.
        synchronized((this.owner as DispatcherHolder)) {
            if ((this.target as DispatcherHolder2).currentEditor != this) {
                throw IllegalStateException()
            }
            if (!(this.target as DispatcherHolder2).readable) {
                val accessed = this.extra as BooleanArray
                accessed[0] = true
            }
            val dir = (this.target as DispatcherHolder2).dirtyFiles[0]
            val dirFile = dir
            (this.owner as DispatcherHolder).directory.mkdirs()
            return dirFile
        }
    }

    // kind 6
    fun getStoredString(): String? {
        // The first call reads the store and caches the result in extra; after that the cache is
        // returned, even when it holds null.
        if (!this.enabled) {
            this.enabled = true
            val store = this.owner as PreferenceStore
            val key = this.target as String
            this.extra = store.getPreferences().getString(key, null as String?)
        }
        return this.extra as String?
    }

    // kind 3: forwards the touch event to the handle's "he" method
    @Synchronized
    @Throws(tn3::class)
    fun reportTouchEvent(event: MotionEvent?) {
        try {
            val startTime: Long = System.currentTimeMillis()
            (this.extra as dj0)
            // Builds a one-element argument array holding a map with keys t, aid and evt, then
            // invokes the handle's declared he(Map) method by reflection.
            val args = arrayOfNulls<Any?>(1)
            args[0] = run {
                val m = HashMap<String, Any?>()
                m["t"] = Throwable()
                m["aid"] = null
                m["evt"] = event
                m
            }
            this.target!!.javaClass.getDeclaredMethod("he", Map::class.java)
                .invoke(this.target, *args)
            // Elapsed milliseconds are reported with code 3003; any exception, reflective failures
            // included, is rethrown as tn3 with code 2005.
            val tracker = this.owner as z6
            (tracker.a as qm1).a(3003, System.currentTimeMillis() - startTime, null, null)
            DatePickerClickListener().onResult(true)
        } catch (e: Exception) {
            throw tn3(2005, e)
        }
    }

    // kind 3: forwards to the handle's "close" method
    @Synchronized
    @Throws(tn3::class)
    fun reportClose() {
        try {
            val startTime: Long = System.currentTimeMillis()
            // Same pattern as reportTouchEvent: code 3001 on success, tn3 with 2003 on any
            // exception; @Synchronized serialises it with the other kind-3 calls.
            this.target!!.javaClass.getDeclaredMethod("close").invoke(this.target)
            val tracker = this.owner as z6
            (tracker.a as qm1).a(3001, System.currentTimeMillis() - startTime, null, null)
            DatePickerClickListener().onResult(true)
        } catch (e: Exception) {
            throw tn3(2003, e)
        }
    }

    // kind 0 completes the edit through the owner; other kinds abort under the cache lock
    @Throws(IOException::class)
    fun releaseLock() {
        // The cache branch throws if the edit already finished, completes it with false only while
        // still the current editor, then marks it finished so a second call throws.
        when (kind) {
            0 -> DispatcherHolder.completeEdit(this.owner as DispatcherHolder, this, false)
            else -> {
                val mail = this.owner as FileCache
                synchronized(mail) {
                    if (this.enabled) {
                        throw IllegalStateException("Check failed.")
                    }
                    if ((this.target as CacheEntry).currentEditor == this) {
                        mail.completeEdit(this, false)
                    }
                    this.enabled = true
                }
            }
        }
    }

    // kind 1
    fun markUsed() {
        // Same steps as the cache branch of releaseLock, but passes true to completeEdit.
        val mail = this.owner as FileCache
        synchronized(mail) {
            if (this.enabled) {
                throw IllegalStateException("Check failed.")
            }
            if ((this.target as CacheEntry).currentEditor == this) {
                mail.completeEdit(this, true)
            }
            this.enabled = true
        }
    }

    // kind 1
    fun getFileStream(index: Int): Sink {
        // Index must fit both dirtyFiles and the flag array. A non-editor caller, or a file that
        // cannot be opened, gets a DiscardingSink, so its writes are dropped without an error.
        val mail = this.owner as FileCache
        synchronized(mail) {
            if (this.enabled) {
                throw IllegalStateException("Check failed.")
            }
            if ((this.target as CacheEntry).currentEditor == this) {
                if (!(this.target as CacheEntry).readable) {
                    val accessed = this.extra as BooleanArray
                    accessed[index] = true
                }
                return try {
                    val file = (this.target as CacheEntry).dirtyFiles[index] as File
                    // The real sink is wrapped with a callback that holds the cache and this
                    // tracker.
                    GuardedSink(FileSystemAccess.DEFAULT.sink(file), IndexedCallback(5, mail, this))
                } catch (e: FileNotFoundException) {
                    DiscardingSink()
                }
            } else {
                return DiscardingSink()
            }
        }
    }

    // kind 3
    @Synchronized
    fun computeSignals(bundle: HashMap<String?, Any?>?): ByteArray? {
        val startTime: Long = System.currentTimeMillis()
        return try {
            // Calls xss(null, bundle) by reflection; unlike the other kind-3 methods, failures are
            // reported with code 2007 and elapsed time and null is returned instead of an
            // exception.
            this.target!!.javaClass.getDeclaredMethod("xss", Map::class.java, Map::class.java)
                .invoke(this.target, null as Map<String, Any?>?, bundle) as ByteArray?
        } catch (e: Exception) {
            (this.owner as z6)
                .a(2007, System.currentTimeMillis() - startTime, e)
            null
        }
    }

    // kind 6
    fun setStoredString(value: String) {
        // The cached value is replaced right away, but enabled is not set, so a later first
        // getStoredString still reads the store.
        val editor = (this.owner as PreferenceStore).getPreferences().edit()
        editor.putString(this.target as String, value)
        editor.apply()
        this.extra = value
    }

    // kind 1
    fun detach() {
        // Does nothing unless still the editor; then it either completes the edit with false when
        // the cache asks for that on detach, or flags the entry for removal and leaves the editor
        // in place.
        val entry = this.target as CacheEntry
        if (entry.currentEditor == this) {
            val cache = this.owner as FileCache
            if (cache.completeOnDetach) {
                cache.completeEdit(this, false)
                return
            }
            entry.pendingRemoval = true
        }
    }

    /**
     * Called when an ad fails to load
     */
    fun onAdLoadFailed(adError: AppLogger2) {
        // Loading is cleared first so the loader can start another request; then debug log,
        // analytics event, failure counter and the optional callback follow in that order.
        val loader = this.target as NativeAdLoader
        loader.isLoading = false
        val config = this.extra as AdConfigManager

        config.name
        config.adConfig.getAdType()
        AdUtilsKt.logDebug(adError.toString(), "NativeAdLoaderX")

        // Log failed
        AnalyticsTracker.logAdEvent(config.name, "_", config.adConfig.getAdType(), "_failed", loader.application)

        // Track ad load failure in analytics
        loader.analyticsTracker.value.trackAdLoadFailed()

        // A callback of null, set at construction, means the failure is only logged.
        val callback: D_2? = this.owner as G_2?
        if (callback != null) {
            callback.i("Native ad failed to load: ${adError.describe()}")
        }

        AdUtilsKt.logDebug(loader.mAdConfigManager.name + " Native ad failed, shimmer removal handled by fallback/error handling", "NativeAdLoaderX")
    }

    /**
     * Each factory passes this tracker, the key, a boxed default and a distinct integer tag: 0 for
     * Long, 3 for String, 2 for Boolean.
     */
    fun newLongValue(defaultValue: Long, key: String): Y1_2 {
        // Touch the class so its static state is initialized
        Y1_2.g
        return Y1_2(this, key, java.lang.Long.valueOf(defaultValue), 0)
    }

    fun newStringValue(key: String, defaultValue: String?): Y1_2 {
        // Touch the class so its static state is initialized
        Y1_2.g
        return Y1_2(this, key, defaultValue as Any?, 3)
    }

    fun newBooleanValue(key: String, defaultValue: Boolean): Y1_2 {
        // Touch the class so its static state is initialized
        Y1_2.g
        return Y1_2(
            this,
            key,
            java.lang.Boolean.valueOf(defaultValue),
            2
        )
    }

    companion object {
        @JvmStatic
        fun encodeBase64Proto(proto: ByteArray?): String? {
            // Null input gives null; an empty array still yields an encoded message.
            if (proto == null) {
                return null
            }
            // b$1 is called before each change to b_3, the message under construction: first a
            // value from FormatHelper.codeFor(5) and bit 4 ORed into le.c, then the whole proto
            // array converted by hr.a and attached.
            val newBuilder = le.o()
            newBuilder.`b$1`()
            val b = newBuilder.b_3 as le
            b.javaClass
            le.f(b, FormatHelper.codeFor(5))
            le.d(b, le.c(b) or 4)
            val payload = hr.a(proto, 0, proto.size)
            newBuilder.`b$1`()
            (newBuilder.b_3 as le).a(payload)
            // The built message is serialised and Base64-encoded with flags 11.
            return Base64.encodeToString((newBuilder.a() as le).a(), 11)
        }
    }
}

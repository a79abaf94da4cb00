/*
 * Keeps one object that acts as many small adapters: the constructor fixes an integer kind and a
 * value, and each interface method reads that value back by casting it to the type its behaviour
 * needs. The behaviours include window-inset handling, SQL argument binding, connection-state
 * callbacks, security-provider lookup, content-info access, pager paging, compass updates, object
 * pooling, class resolution and loader creation. A second group of methods shares one on-disk
 * cache directory: networkCacheDir finds or creates it, buildCacheFileName names its files,
 * writeToCache fills a file from a stream and getCachedFile looks up finished files. A holder is
 * only usable through the methods that match the value it was built with; calling a method whose
 * cast does not fit the stored value throws ClassCastException.
 */
package app.net

import qibla.compass.finddirection.hijricalendar.R
import accessibility.ViewCommand
import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentResolver
import android.content.res.AssetManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.view.ContentInfo
import android.view.Display
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.e_2
import app.compass.ui.CompassFragment2
import app.compass.ui.HomeFragment
import app.compass.ui.InfoFragment
import app.compass.ui.LanguageDialogFragment
import app.geo.Utils2
import binaryreader.ArrayArgumentVisitor
import charutil.CharTable
import classfile.AnnotationArgumentVisitor
import classfile.AnnotationArrayVisitor
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.j_2
import compass.DirectionListener
import compass.DirectionState
import haptics.HapticPatterns
import compat.TypefaceCallback
import connection.ConnectionCallbacks
import connection.ConnectionListener
import connection.ConnectionManager
import constants.AnnotationValue
import contentinfo.PlatformContentInfo
import crypto.EngineFactory
import crypto.EngineSource
import deferred.DeferredLifecycleHelper
import delegates.LifecycleDelegate
import descriptors.ClassDescriptor
import androidx.core.content.res.ResourcesCompat
import fallback.ContentInfoHolder
import httputil.HttpUtil
import ipc.ParcelCodec
import kotlinclass.KotlinJvmBinaryClass
import layout.CoordinatorHost
import layout.CoordinatorParams
import layout.PagerHolder
import app.resolve.PackageDescriptor
import loader.AssetFetcherFactory
import loader.AssetLoader
import loader.LoaderRegistry
import loader.ModelCache
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.UriFetcherFactory
import loader.UriLoader
import loaders.BaseLoader
import lookup.LookupLocation
import names.ClassId
import names.Name
import packages.PackageFragmentProvider
import pending.DeferredAction
import pool.ConnectionPoolState
import pooling.PoolEntry
import pooltasks.NamedTask
import qibla.compass.finddirection.hijricalendar.presentation.activities.CameraCompassActivity
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity
import query.BindingArgs
import reflection.JavaClass
import remoteapi.ApiClient
import remoteapi.ApiService
import remoteapi.ParcelUtils
import remoteapi.ResultCallback
import requests.RemoteRequest
import servicecall.RequestClient
import servicecall.RequestService
import services.ParcelableRequest
import services.Preconditions
import sqlite.SqlQuery
import sqlite.SqlStatement
import status.ConnectionResult
import taskrunner.TaskRunner
import tasks.CompletionSource
import text.Strings
import typeface.TypefaceHolder
import viewcompat.ContentInfoSource
import viewcompat.OnApplyWindowInsetsListener
import viewcompat.ViewTags
import app.view.compat.WindowInsetsCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.ArrayDeque
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Only the constructor decides which behaviour works: for example, a holder built from a
 * ContentInfo has kind 21, so getClip2, getFlags2, getSource and toString work, while a method
 * that casts value to a ConnectionManager would throw ClassCastException.
 */
class DelegateHolder :
    OnApplyWindowInsetsListener,
    SqlQuery,
    ConnectionCallbacks,
    AnnotationArgumentVisitor,
    ModelLoaderFactory,
    AssetFetcherFactory,
    UriFetcherFactory,
    ConnectionListener,
    EngineSource,
    ContentInfoSource,
    ViewCommand,
    TypefaceCallback,
    DirectionListener
{

    // Selects which of the merged behaviours this instance provides.
    @JvmField
    val kind: Int

    // Its runtime type depends on the constructor: KotlinJvmBinaryClass for kind 10, Activity for
    // 7, Display for 3, PackageFragmentProvider for 26, ConnectionPoolState for 6, a content-info
    // wrapper for 24 and ContentInfo for 21.
    @JvmField
    val value: Any?

    constructor(kind: Int, value: Any?)
    {
        // Nothing here checks that kind and value fit each other; the caller must pair them so
        // that later casts succeed.
        this.kind = kind
        this.value = value
    }
    constructor(binaryClass: KotlinJvmBinaryClass)
    {
        kind = 10
        value = binaryClass
    }
    constructor(owner: Activity)
    {
        kind = 7
        Preconditions.checkNotNull(owner, "Activity must not be null")
        value = owner
    }
    constructor(context: CameraCompassActivity)
    {
        kind = 3
        // Only the Display read from the activity is kept, not the activity itself.
        val display: Display = context.display
        value = display
    }
    constructor(packageFragmentProvider: PackageFragmentProvider)
    {
        kind = 26
        value = packageFragmentProvider
    }
    constructor(maxIdleConnections: Int, keepAliveDuration: Long)
    {
        kind = 6
        val taskRunner = TaskRunner.INSTANCE
        val timeUnit = TimeUnit.MINUTES
        val pool = ConnectionPoolState()
        pool.maxIdleConnections = maxIdleConnections
        // keepAliveDuration is read as minutes and stored in nanoseconds, so 5 becomes
        // 300,000,000,000 ns.
        pool.keepAliveDurationNs = timeUnit.toNanos(keepAliveDuration)
        pool.cleanupQueue = taskRunner.newQueue()
        // The cleanup task name is the HTTP client name followed by " ConnectionPool".
        pool.cleanupTask = NamedTask(pool, HttpUtil.clientName + " ConnectionPool", 2)
        pool.connections = ConcurrentLinkedQueue()
        // A zero or negative duration throws IllegalArgumentException, so the constructor does not
        // finish and no holder is produced.
        if (keepAliveDuration <= 0L) {
            throw IllegalArgumentException("keepAliveDuration <= 0: $keepAliveDuration")
        }
        value = pool
    }
    constructor(kind: Int)
    {
        this.kind = kind
        // kind 5 holds a HashMap, kind 13 a ModelCache sized 500, kind 15 a nested kind-13 holder,
        // and kind 22 an empty deque for releaseObject; any other kind gets an AtomicBoolean
        // starting at false.
        when (kind) {
            5 -> {
                value = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
            13 -> {
                value = ModelCache(500L)
            }
            15 -> {
                // createLoader's fallback branch casts value to DelegateHolder, and this nested
                // holder is what makes that cast succeed for kind 15.
                value = DelegateHolder(13)
            }
            22 -> {
                CharTable.chars
                value = ArrayDeque<PoolEntry>(0)
            }
            else -> {
                value = AtomicBoolean(false)
            }
        }
    }
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri)
    {
        kind = 24
        // On API 25 and above the platform-backed wrapper is used; older devices get
        // ContentInfoHolder.
        value = if (Build.VERSION.SDK_INT >= 25) {
            PlatformContentInfo(contentUri, description, linkUri)
        } else {
            ContentInfoHolder(contentUri, description, linkUri, 22)
        }
    }
    constructor(contentInfo: ContentInfo)
    {
        kind = 21
        value = contentInfo
    }
    // Returns the insets it was given, unchanged, so the inset handling of other listeners and
    // views is left untouched.
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat
    {
        val value2 = value as CoordinatorHost
        // Objects.equals also handles a null stored value on the first call; when the insets are
        // equal to the stored ones, the method changes nothing and requests no layout.
        if (!Objects.equals(value2.n, insets)) {
            value2.n = insets
            val topInset = insets.getTopInset()
            var z = true
            if (topInset <= 0) {
                z = false
            }
            // o is true only for a positive top inset: a top inset of 24 gives true, and 0 gives
            // false.
            value2.o = z
            // Drawing is skipped only when there is no top inset and no background, since neither
            // then has anything to paint.
            value2.setWillNotDraw(!z && value2.background == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                val childCount = value2.childCount
                for (i in 0..<childCount) {
                    val childAt = value2.getChildAt(i)
                    ViewTags.tagMap
                    if (childAt.fitsSystemWindows) {
                        val layoutParams = childAt.layoutParams as CoordinatorParams
                        if (layoutParams.behavior != null && impl.isConsumed()) {
                            break
                        }
                    }
                }
            }
            // A new layout pass is requested only when the insets changed.
            value2.requestLayout()
        }
        return insets
    }
    // Providers are tried in the fixed order of the array, and any that are not installed are left
    // out; the first getInstance call that succeeds returns its engine.
    @Throws(GeneralSecurityException::class)
    override fun openWithAnyProvider(algorithm: String): Any
    {
        val array = arrayOf<Any?>("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val arrayList = ArrayList<Provider>()
        for (i in 0..2) {
            val provider = Security.getProvider(array[i] as String)
            if (provider != null) {
                arrayList.add(provider)
            }
        }
        var exc: Exception? = null
        for (provider in arrayList) {
            try {
                return (value as EngineFactory)
                    .getInstance(algorithm, provider)
            } catch (e: Exception) {
                // Only the first failure is kept, and it becomes the cause of the final exception.
                if (exc == null) {
                    exc = e
                }
            }
        }
        // If none of the three providers is installed, the exception is thrown with a null cause.
        throw GeneralSecurityException("No good Provider found.", exc)
    }
    // Returning null means no visitor is created for nested annotation arguments.
    override fun visitAnnotation(classId: ClassId, name: Name): AnnotationArgumentVisitor? = null
    override fun getClip2(): ClipData
    {
        val clip = (value as ContentInfo).clip
        return clip
    }
    // The same lock is taken and then released in finally, so it is freed even if
    // notifyStateChanged throws.
    override fun onConnected(connectionHint: Bundle?)
    {
        val value2 = value as ConnectionManager
        val lock = value2.lock
        val lock2 = value2.lock
        lock.lock()
        try {
            value2.connectionResult = ConnectionResult.SUCCESS
            ConnectionManager.notifyStateChanged(value2)
        } finally {
            lock2.unlock()
        }
    }
    // The target index comes from the clicked pager, but it is applied to the held pager. If user
    // input is disabled there, the click does nothing, and it is still reported as handled. For
    // example, an item of 2 becomes 1.
    override fun onPreviousClick(v: View): Boolean
    {
        val currentItem = (v as ViewPager2).currentItem - 1
        val target = (value as PagerHolder).pager as ViewPager2
        if (target.isUserInputEnabled) {
            target.currentItem = currentItem
        }
        return true
    }
    override fun visitEnd()
    {
    }
    override fun getFlags2(): Int
    {
        val flags = (value as ContentInfo).flags
        return flags
    }
    override fun getContentInfo(): ContentInfo
    {
        val contentInfo = value as ContentInfo
        return contentInfo
    }
    override fun getSource(): Int
    {
        val source = (value as ContentInfo).source
        return source
    }
    // SQLite parameter indices start at 1, which is why index 0 of each array is never bound. Type
    // codes are 1 long, 2 double, 3 string, 4 blob and 5 null; any other code binds nothing. For
    // example, types [0,1,3] binds longs[1] at 1 and strings[2] at 2.
    override fun bindTo(statement: SqlStatement)
    {
        val value2 = value as BindingArgs
        val types = value2.types
        val size = types.size
        for (i in 1..<size) {
            when (types[i]) {
                1 -> {
                    statement.bindLong(
                        i,
                        value2.longs[i],
                    )
                }
                2 -> {
                    statement.bindDouble(
                        value2.doubles[i],
                        i,
                    )
                }
                3 -> {
                    // A null string at a type-3 slot throws NullPointerException through !!, and
                    // the same holds for a null blob at a type-4 slot.
                    statement.bindString(
                        i,
                        value2.strings[i]!!,
                    )
                }
                4 -> {
                    statement.bindBlob(
                        value2.blobs[i]!!,
                        i,
                    )
                }
                5 -> {
                    statement.bindNull(i)
                }
            }
        }
    }
    // Works like onConnected but stores the result it is given, with the same locking order.
    override fun setConnectionResult(result: ConnectionResult)
    {
        val value2 = value as ConnectionManager
        val lock = value2.lock
        val lock2 = value2.lock
        lock.lock()
        try {
            value2.connectionResult = result
            ConnectionManager.notifyStateChanged(value2)
        } finally {
            lock2.unlock()
        }
    }
    override fun getSql(): String = (value as BindingArgs).sql
    // Does not use value, so any kind can create asset fetchers.
    override fun createAssetFetcher(assets: AssetManager, assetPath: String): DataFetcher<*> = j_2(assets, assetPath, 1)
    // Requires value to be a ContentResolver.
    override fun createUriFetcher(uri: Uri): DataFetcher<*> = a_2(value as ContentResolver, uri, 1)
    // kind 16 sends a raw one-way Binder call. Every other kind sends a RemoteRequest through
    // ApiService.
    fun sendRequest(client: Any?, completion: Any?)
    {
        when (kind) {
            16 -> {
                val serviceClient = client as RequestClient
                val completionSource = completion as CompletionSource
                val service = serviceClient.getService() as RequestService
                val obtain = Parcel.obtain()
                obtain.writeInterfaceToken(service.descriptor)
                ParcelCodec.tag
                // A presence flag of 0 or 1 is written before the optional request, so the reader
                // can tell a null request from an empty one.
                val request = value as ParcelableRequest?
                if (request == null) {
                    obtain.writeInt(0)
                } else {
                    obtain.writeInt(1)
                    request.writeToParcel(obtain, 0)
                }
                try {
                    // Code 1 is sent with flag 1 (FLAG_ONEWAY) and no reply Parcel, so nothing
                    // comes back to read.
                    service.binder.transact(1, obtain, null, 1)
                } finally {
                    // The Parcel is recycled even if transact throws; in that case complete is
                    // never reached.
                    obtain.recycle()
                }
                // Completes with null as soon as the transaction has been handed off, without
                // waiting for any result.
                completionSource.complete(null)
            }
            else -> {
                val serviceClient = client as ApiClient
                val completionSource = completion as CompletionSource
                val request = value as RemoteRequest
                val service = serviceClient.getService() as ApiService
                // In this branch the CompletionSource is finished through the callback, not in
                // this method.
                val callback = ResultCallback(0, completionSource)
                val obtain = service.obtainParcel()
                ParcelUtils.writeRequest(obtain, request)
                ParcelUtils.writeCallback(obtain, callback)
                obtain.writeString(null)
                // Code 63 selects the remote method, and transactRemote performs the call.
                service.transactRemote(obtain, 63)
            }
        }
    }
    override fun visitArray(name: Name): AnnotationArrayVisitor?
    {
        // Only an array argument named "b" is visited; all other array arguments are skipped by
        // returning null.
        if ("b" == name.asString) {
            return ArrayArgumentVisitor(this, 2)
        }
        return null
    }
    override fun visitEnum(name: Name, enumClassId: ClassId, enumEntryName: Name)
    {
    }
    override fun onCompassChanged(qiblaDirection: DirectionState)
    {
        val value2 = value as CompassFragment2
        // Updates run only while the fragment is added and neither the home fragment nor the
        // language dialog is attached.
        if (value2.isAdded && !HomeFragment.isAttached && !LanguageDialogFragment.isAttachedToActivity) {
            val activity = value2.activity as? MainActivity
            if (activity != null) {
                // An open start drawer pauses compass updates entirely.
                if (activity.binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                    return
                }
            }
            // While PagerHolder.locked is set, updates are also dropped.
            if (!PagerHolder.locked) {
                try {
                    val hostActivity = value2.activity
                    val loading = qiblaDirection.loading
                    if (hostActivity != null) {
                        (hostActivity as MainActivity).setLoadingVisible(loading)
                    }
                    val azimuth = qiblaDirection.azimuth
                    Utils2.logErrorWithKey(
                        "CHECK_AZIMUTH",
                        "setupCompass: $azimuth",
                    )
                    // The azimuth is logged under CHECK_AZIMUTH before the needle is rotated to
                    // it.
                    value2.rotateNeedle(azimuth)
                    // isActive works as a latch: it is set when alignment is first handled and
                    // cleared when alignment is lost, so each alignment triggers at most one
                    // vibration.
                    if (qiblaDirection.aligned) {
                        val holder = value2.binding
                        if (holder != null) {
                            (holder.badgeTwo as ImageView)
                                .setImageDrawable(
                                    ResourcesCompat.getDrawable(
                                        value2.resources,
                                        R.drawable.direction_indicator_on,
                                        null,
                                    ),
                                )
                        }
                        if (!value2.isActive) {
                            val context = value2.context as MainActivity
                            // Vibration needs all of these: the pager is on page 0, the
                            // "isVibrate" preference is on (it defaults to true), nothing is
                            // loading, and the info screen is closed.
                            if (context.binding.pager.currentItem == 0 &&
                                value2.tinyDb.getBoolean("isVibrate", true) &&
                                !loading &&
                                !InfoFragment.isInfoOpen
                            ) {
                                // API 26 and above use the shared haptic effect; older devices get
                                // a fixed 200 ms vibration.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    val vibrator = value2.vibrator
                                    vibrator?.vibrate(HapticPatterns.defaultEffect())
                                } else {
                                    val vibrator = value2.vibrator
                                    if (vibrator != null) {
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            vibrator.vibrate(HapticPatterns.defaultEffect())
                                        } else {
                                            vibrator.vibrate(200L)
                                        }
                                    }
                                }
                                // The latch is set even when no vibrator is available, so a
                                // vibrator that appears later does not buzz for the same
                                // alignment.
                                value2.isActive = true
                            }
                        }
                    } else {
                        value2.isActive = false
                        val holder = value2.binding
                        if (holder != null) {
                            (holder.badgeTwo as ImageView)
                                .setImageDrawable(
                                    ResourcesCompat.getDrawable(
                                        value2.resources,
                                        R.drawable.direction_indicator_off,
                                        null,
                                    ),
                                )
                        }
                    }
                } catch (e: Exception) {
                    // Failures are logged under CHECK_EXCEPTION and their stack trace printed;
                    // they are not rethrown to the caller.
                    Utils2.logErrorWithKey(
                        "CHECK_EXCEPTION",
                        "setUpCompass Failed - ${e.message}",
                    )
                    e.printStackTrace()
                }
            }
        }
    }
    // Looks for the JSON, ZIP and GZIP final names in that order and returns the first file that
    // exists, or null if none does. The temp names that writeToCache produces are never matched
    // here.
    fun getCachedFile(key: String): File?
    {
        // Each use of networkCacheDir can create the directory as a side effect.
        val jsonFile = File(this.networkCacheDir, DelegateHolder.buildCacheFileName(key, CacheFileType.JSON, false))
        if (jsonFile.exists()) return jsonFile

        val zipFile = File(this.networkCacheDir, DelegateHolder.buildCacheFileName(key, CacheFileType.ZIP, false))
        if (zipFile.exists()) return zipFile

        val gzipFile = File(this.networkCacheDir, DelegateHolder.buildCacheFileName(key, CacheFileType.GZIP, false))
        if (gzipFile.exists()) return gzipFile

        return null
    }
    // Stores the created delegate and runs the actions queued while it was missing.
    fun onDelegateCreated(delegate: LifecycleDelegate)
    {
        val helper = value as DeferredLifecycleHelper
        helper.delegate = delegate
        // Actions run in the order they were queued.
        val iterator = (helper.pendingCallbacks as LinkedList<*>).iterator()
        while (iterator.hasNext()) {
            val next = iterator.next() as DeferredAction
            next.run()
        }
        (helper.pendingCallbacks as LinkedList<*>).clear()
        // pendingState is reset to null after the queued actions have run.
        helper.pendingState = null
    }
    override fun visitClassLiteral(name: Name, classLiteral: AnnotationValue)
    {
    }
    override fun onTypefaceChanged(typeface2: Typeface)
    {
        val value2 = value as TypefaceHolder
        // refresh(false) runs only when updateTypeface reports true.
        if (value2.updateTypeface(typeface2)) {
            value2.refresh(false)
        }
    }
    // The directory is "lottie_network_cache" under the cacheDir reached through the stored e_2,
    // and it is checked again on every read.
    val networkCacheDir: File
        get() {
            val provider = value as e_2
            val file = File(provider.a.cacheDir, "lottie_network_cache")
            // A plain file with the directory's name is deleted so that mkdirs can create the
            // directory in its place.
            if (file.isFile()) {
                file.delete()
            }
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }
    override fun toString(): String = when (kind) {
        // For kind 21 the wrapped ContentInfo's own text is shown inside the
        // ContentInfoCompat{...} frame.
        21 -> "ContentInfoCompat{" +
                (value as ContentInfo) +
                "}"
        else -> super.toString()
    }
    override fun visit(name: Name, argument: Any?)
    {
    }
    // Synchronized on this, so concurrent releases into the same deque take turns.
    @Synchronized
    fun releaseObject(conn: PoolEntry)
    {
        // Payload and owner are cleared so a pooled entry holds no references to its last user.
        conn.payload = null
        conn.owner = null
        @Suppress("UNCHECKED_CAST")
        (value as ArrayDeque<PoolEntry>).offer(conn)
    }
    // Toggles isSuspended under the lock. The first call sets the flag and forwards to callbacks;
    // the next call clears it and calls notifySuspended instead.
    override fun onConnectionSuspended(cause: Int)
    {
        val value2 = value as ConnectionManager
        val lock = value2.lock
        val lock2 = value2.lock
        lock.lock()
        try {
            if (value2.isSuspended) {
                value2.isSuspended = false
                ConnectionManager.notifySuspended(value2, cause)
            } else {
                value2.isSuspended = true
                value2.callbacks.onConnectionSuspended(cause)
            }
        } finally {
            lock2.unlock()
        }
    }
    // Nested classes are resolved recursively: for Outer.Inner, Outer is resolved first through
    // its package, then Inner is looked up by its simple name in Outer's static scope. The
    // recursion goes as deep as the nesting.
    fun resolveClass(javaClass: JavaClass): ClassDescriptor?
    {
        val fqName = javaClass.fqName
        val declaringClass = javaClass.raw.declaringClass
        val outerClass = if (declaringClass != null) {
            JavaClass(declaringClass)
        } else {
            null
        }
        if (outerClass != null) {
            val outerDescriptor = this.resolveClass(outerClass)
            val scope = outerDescriptor?.staticScope
            val classifier = scope?.findClassifier(
                javaClass.name,
                LookupLocation.FROM_JAVA_LOADER,
            )
            // A classifier that is not a ClassDescriptor counts as not found.
            if (classifier is ClassDescriptor) {
                return classifier
            }
        } else {
            val parentFqName = fqName.parent()
            // Only the first package fragment for the parent name is searched.
            val packageFragment = (value as PackageFragmentProvider).getPackageFragments(parentFqName)
                .firstOrNull() as PackageDescriptor?
            if (packageFragment != null) {
                return packageFragment.lazy.packageScope.findClass(
                    javaClass.name,
                    javaClass,
                )
            }
        }
        // Reached when the outer class cannot be resolved, the lookup fails or no package fragment
        // exists.
        return null
    }
    override fun createLoader(registry: LoaderRegistry): ModelLoader
    {
        // kind 12 needs an AssetManager value and kind 14 ignores value. Any other kind needs a
        // DelegateHolder value, such as the one the kind-15 constructor stores.
        val loader = when (kind) {
            12 -> {
                AssetLoader(0, value as AssetManager, this)
            }
            14 -> {
                UriLoader(this)
            }
            else -> {
                BaseLoader(value as DelegateHolder)
            }
        }
        return loader
    }
    @Throws(IOException::class)
    fun writeToCache(s: String, bufferedSource: InputStream, fileType: CacheFileType): File
    {
        // The file is written under its temp name, which carries ".temp" before the extension, and
        // that temp File is what is returned.
        val name = DelegateHolder.buildCacheFileName(s, fileType, true)
        val file = File(this.networkCacheDir, name)

        // use closes the input stream even if the copy fails, and the finally block closes the
        // output stream as well.
        bufferedSource.use { `is` ->
            val fileOutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    // Data is copied in chunks of up to 1024 bytes until read returns -1 at the
                    // end of the stream.
                    val read = `is`.read(buffer)
                    if (read == -1) {
                        break
                    }
                    fileOutputStream.write(buffer, 0, read)
                }
                fileOutputStream.flush()
            } finally {
                fileOutputStream.close()
            }
        }

        return file
    }

    companion object {
        // Builds a file-system safe cache name; over-long keys are replaced by their MD5 hex digest.
        @JvmStatic
        fun buildCacheFileName(key: String, fileType: CacheFileType, temp: Boolean): String
        {
            // With temp set, an extension E becomes ".temp" followed by E.
            var extension = fileType.extension
            if (temp) {
                extension = ".temp" + extension
            }
            var name = key.replace("\\W+".toRegex(), "")
            // With the 13-character "lottie_cache_" prefix, an unhashed name stays within 255
            // characters. For example, a 5-character extension leaves 237 characters for the key
            // part.
            val maxLength = 242 - extension.length
            if (name.length > maxLength) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // If MD5 is not available, the key part is cut to the allowed length instead
                    // of being hashed.
                    name = name.substring(0, maxLength)
                    return Strings.concat("lottie_cache_", name, extension)
                }
                val bytes = digest.digest(name.toByteArray(Charset.defaultCharset()))
                val builder = StringBuilder()
                for (b in bytes) {
                    // Each of the 16 digest bytes becomes two lowercase hex digits, so the hashed
                    // name is always 32 characters.
                    builder.append(String.format("%02x", b))
                }
                name = builder.toString()
            }
            return Strings.concat("lottie_cache_", name, extension)
        }
    }
}

/*
 * A single class serves many unrelated callback interfaces: an integer kind is fixed at
 * construction, and an untyped target holds whatever object the chosen role works on. Each
 * constructor sets kind and either stores its argument or builds the target, such as a thread
 * pool, an 8-byte buffer, a deque, an insets wrapper or a large component. Most callbacks ignore
 * kind and simply cast target to the type they need, so a method called on an instance built for
 * another role throws ClassCastException. Several methods guard state inside the target, using its
 * lock or its monitor.
 */
package app.adapter

import android.content.ClipData
import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.A
import com.belrivio.firebase.utils.TinyDB
import compass.QiblaDirection
import compass.QiblaDirectionListener
import qibla.compass.finddirection.hijricalendar.presentation.activities.CameraCompassActivity
import Y2.c
import r6.J
import Q6.b
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.NoSuchPaddingException

/**
 * Shared implementation of many small callbacks; [kind] selects which one an instance serves
 * and [target] holds the object it works on.
 */
class WrapperAdapter : S.q_2, M0.b_2, c2.a_2, J2.O_2, J6.m_2, L1.u_2, L1.a_2, L1.F_2, M4.i_2, F1.g_2,
    QiblaDirectionListener, S.c_2, X3.a_2, U1.n_2, n.i_2, J2.j_2, T.w_2, a8.b_2 {

    /**
     * Only toString (24) and y (11, 12) branch on this value; the other methods depend on the
     * runtime type of target instead.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and nullable; kind 17 sets it to null, and kind 26 returns before assigning, so it
     * keeps this null initializer.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores the kind and target exactly as given, with no check that they match.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 3; f later reads this helper back as an N0.d_2.
     */
    constructor(openHelper: N0.d_2) {
        kind = 3
        target = openHelper
    }

    /**
     * Each listed kind gets its own target; every other value, for example 5, gets a fresh empty
     * ArrayDeque.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            17 -> target = null
            // Eight bytes hold exactly one Long, which g rewrites on every call.
            18 -> target = ByteBuffer.allocate(8)
            // The wrapper is chosen by API level 26 and receives this instance while its
            // constructor is still running.
            22 -> target = if (Build.VERSION.SDK_INT >= 26) {
                T.o_2(this)
            } else {
                T.n_2(this)
            }
            // Returning here skips the else branch, so no deque is created and target stays null.
            26 -> return
            else -> target = ArrayDeque<Any>()
        }
    }

    /**
     * Kind 21 with a wrapper chosen by API level 30; on 30 and above the view is also stored in
     * the wrapper's c field.
     */
    constructor(view: View) {
        kind = 21
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = S.x_2(24, view)
            controller.c = view
            target = controller
        } else {
            target = q1.d_2(24, view)
        }
    }

    /**
     * Also kind 21, but the wrapper gets no view and holds the given controller in its d field.
     */
    constructor(controller: WindowInsetsController) {
        kind = 21
        val wrapper = S.x_2(24, null)
        wrapper.d = controller
        target = wrapper
    }

    constructor(
        storageManager: g7.l_2,
        moduleDescriptor: v6.B_2,
        classDataFinder: J8.k,
        annotationAndConstantLoader: J6.d_3,
        packageFragmentProvider: E6.d_2,
        notFoundClasses: app.transport.support.Y_2,
        kotlinTypeChecker: i7.l_2,
        typeAttributeTranslators: androidx.lifecycle.m0_2
    ) {
        // Kind 9: the given parts are combined with fixed defaults and an empty extension list
        // into one d7.j_2 that becomes the target.
        kind = 9
        val errorReporter = x6.d_2.b
        val javaModule = moduleDescriptor.e as? r6.j_2
        val defaultSettings = J6.g_2.b
        val extensions: Iterable<Nothing> = emptyList()
        // When the module's e is not an r6.j_2, both providers fall back to members of u6.a_2.
        val partsProvider: u6.b_2 = javaModule?.J() ?: u6.a_2.b
        val declarationFilter: u6.d_2 = javaModule?.J() ?: u6.a_2.d
        val extensionRegistry: R6.h_2 = P6.h_2.a
        val defaultResolver = Z0.b_2(storageManager, emptyList<Nothing>())
        // The cast is unchecked, so it fails only if b is not a List; its elements are not
        // checked.
        @Suppress("UNCHECKED_CAST")
        val translators = typeAttributeTranslators.b as List<Nothing>
        target = d7.j_2(
            storageManager, moduleDescriptor, classDataFinder, annotationAndConstantLoader,
            packageFragmentProvider, errorReporter, defaultSettings, extensions, notFoundClasses,
            partsProvider, declarationFilter, extensionRegistry, kotlinTypeChecker, defaultResolver,
            translators, 262144
        )
    }

    // 14
    constructor(threadFactory: J7.a_2) {
        kind = 14
        // Core size 0 with a SynchronousQueue means a task that finds no idle thread starts a new
        // one, up to Integer.MAX_VALUE threads; threads idle for 60 seconds are dropped.
        target = ThreadPoolExecutor(
            0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
            SynchronousQueue(),  // uses direct handoff
            threadFactory
        )
    }

    // 20
    constructor(data: ClipData, i: Int) {
        kind = 20
        // Methods a, h, j and x cast target to ContentInfo.Builder, so this result has to be one
        // for them to work.
        target = O2.g_2.i(data, i)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun A(s: String): Any? {
        // The string goes to the target's a with null as the second argument; the declared
        // exceptions are the ones that call can throw.
        return (target as M4.k).a(s, null)
    }

    override fun B(view: View, insets: S.B0_2): S.B0_2 {
        val toolbarLayout = target as CollapsingToolbarLayout
        // When the layout does not fit system windows it stores null instead of the insets.
        val newInsets = if (toolbarLayout.fitsSystemWindows) insets else null
        // Layout is requested only when the stored insets actually change, so repeated equal
        // insets cause no extra pass.
        if (!Objects.equals(toolbarLayout.A, newInsets)) {
            toolbarLayout.A = newInsets
            toolbarLayout.requestLayout()
        }
        // The result of insets.a.c() is returned rather than the insets that came in.
        return insets.a.c()
    }

    fun findFocusedNode(focus: Int): T.m_2? {
        return null
    }

    fun getDigest(): Boolean {
        // True only when the connection in d exists and its d() returns true; a null connection
        // yields false.
        val connection = (target as J2.A_2).d
        return connection != null && connection.d()
    }

    fun performNodeAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun I(classId: Q6.b_2, name: Q6.f_2): J6.m_2? {
        return null
    }

    override fun J(event: d3.b_2) {
        // The flag and the pending request are read under the state's monitor, and the location
        // request is made after the block ends, so the lock is not held during that call.
        val state = (target as Y2.k).j
        val request: J2.i_2?
        synchronized(state) {
            state.b_3 = false
            request = (state.c as J2.k).c as J2.i_2?
        }
        if (request != null) {
            (state.d as com.google.android.gms.location.FusedLocationProviderClient).c(request, 2441)
        }
    }

    override fun a(): S.f_2 {
        // Builds the ContentInfo from the builder and wraps it in an S.f_2.
        return S.f_2(q1.c_2((target as ContentInfo.Builder).build()))
    }

    fun createNodeInfo(virtualViewId: Int): T.m_2? {
        return null
    }

    override fun c(bundle: Bundle?) {
        val client = target as J2.n_2
        // All updates to the client happen under its lock k, which is released in finally even if
        // j throws.
        val lock = client.k
        lock.lock()
        try {
            val pending = client.g
            // The first bundle is stored as is; later ones are merged into it with putAll, so a
            // repeated key takes the newest value, and a null bundle changes nothing.
            if (pending == null) {
                client.g = bundle
            } else if (bundle != null) {
                pending.putAll(bundle)
            }
            client.h = H2.b_2.i
            J2.n_2.j(client)
        } finally {
            lock.unlock()
        }
    }

    override fun d(view: View): Boolean {
        // The index comes from the view passed in, but the page change goes to the pager held by
        // target; with current item 2 it scrolls smoothly to 3.
        val nextItem = (view as ViewPager2).currentItem + 1
        val pager = (target as E.k).e as ViewPager2
        // Moves to the next page only when user input is enabled. The event counts as handled either way.
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(nextItem, true)
        }
        return true
    }

    override fun e() {
    }

    override fun f(fileName: String): M0.a_2 {
        // The file name is ignored; the result always wraps whatever c0() returns from the helper.
        val mDatabase = target as N0.d_2
        return H0.a_2(mDatabase.c0())
    }

    override fun g(bytes: ByteArray, value: Any?, digest: MessageDigest) {
        // value must be a Long, otherwise the cast throws.
        val op = value as Long
        digest.update(bytes)
        val mBuffer = target as ByteBuffer
        // The buffer is shared by all calls, so the monitor keeps two threads from mixing their
        // writes.
        synchronized(mBuffer) {
            (mBuffer as Buffer).position(0)
            // After position is reset to 0, putLong writes big-endian, so 5 is hashed as seven
            // zero bytes followed by 05; without the reset a second call would overflow the 8-byte
            // buffer.
            digest.update(mBuffer.putLong(op).array())
        }
    }

    override fun h(bundle: Bundle?) {
        O2.g_2.q(target as ContentInfo.Builder, bundle)
    }

    override fun i(result: H2.b_2) {
        val client = target as J2.n_2
        val lock = client.k
        lock.lock()
        try {
            // The result is stored under the same lock that c uses, and then the client's j runs.
            client.h = result
            J2.n_2.j(client)
        } finally {
            lock.unlock()
        }
    }

    override fun j(uri: Uri?) {
        O2.g_2.p(target as ContentInfo.Builder, uri)
    }

    override fun k(manager: AssetManager, s: String): com.bumptech.glide.load.data.DataFetcher<*> {
        // Target is not read; only the given manager and path are used.
        return com.bumptech.glide.load.data.j_2(manager, s, 0)
    }

    override fun l(uri: Uri): com.bumptech.glide.load.data.DataFetcher<*> {
        return com.bumptech.glide.load.data.a_2(
            (target as ContentResolver), uri, 0
        )
    }

    override fun m(name: Q6.f_2): J6.n_2? {
        val desc = name.b()
        // Name "d1" maps to index 0, "d2" to index 1, and any other name returns null.
        return if (KEY_D1 == desc) {
            K6.c_2(this, 0)
        } else if (KEY_D2 == desc) {
            K6.c_2(this, 1)
        } else {
            null
        }
    }

    override fun n(name: Q6.f_2, classId: Q6.b_2, entry: Q6.f_2) {
    }

    override fun onDirectionChanged(qiblaDirection: QiblaDirection) {
        // The camera screen now runs its own sensor listener (CameraCompassActivity.initCompass) and keeps no
        // lock, alignment or vibration state; this kind turns its heading the same way.
        val activity = target as CameraCompassActivity
        activity.updateHeading(qiblaDirection.direction)
    }

    override fun p(menu: n.k, item: MenuItem): Boolean {
        return false
    }

    override fun q(menu: n.k) {
    }

    override fun r(name: Q6.f_2, value: V6.f_2) {
    }

    override fun s(typeface: Typeface) {
        (target as T3.b_2).let {
            // i(false) runs only when m accepts the typeface.
            if (it.m(typeface)) {
                it.i(false)
            }
        }
    }

    override fun t(): Any {
        val source = target as o.Z0_2
        // The seven fields are copied in order; a field of any other type throws
        // ClassCastException.
        return H1.s_2(
            source.a as K1.e_2,
            source.b_3 as K1.e_2,
            source.c as K1.e_2,
            source.d as K1.e_2,
            source.e as H1.o_2,
            source.f as H1.o_2,
            source.g as b1.C_2
        )
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 24 appends the fragment held by target; other kinds use the default text.
            24 -> super.toString() + "{fragment=" + (target as U1.l_2) + "}"
            else -> super.toString()
        }
    }

    override fun u(name: Q6.f_2, value: Any?) {
        val fname = name.b()
        val meta = (target as K6.e_2)
        // Unknown names are ignored, and so are values of the wrong type or an empty "xs" string,
        // which leave the earlier field value in place.
        when (fname) {
            "mv" -> if (value is IntArray) {
                meta.a = value
            }

            "xs" -> if (value is String && value.isNotEmpty()) {
                meta.b = value
            }

            "k" -> if (value is Int) {
                // An Int that is not a key in K6.a_2.b, for example 99, gives UNKNOWN instead of
                // null.
                meta.g = K6.a_2.b[value] ?: K6.a_2.UNKNOWN
            }

            "xi" -> if (value is Int) {
                meta.c = value
            }
        }
    }

    @Throws(IOException::class)
    override fun v(): FileChannel {
        val pfd: ParcelFileDescriptor = (target as ParcelFileDescriptor)
        // A stat size of -1 means the descriptor is not a regular file; it is closed before
        // throwing so it is not left open.
        if (pfd.statSize == -1L) {
            pfd.close()
            throw IllegalArgumentException("Not a file: $pfd")
        }

        // The auto-close stream takes over the descriptor, so closing the returned channel's
        // stream closes it too.
        return ParcelFileDescriptor.AutoCloseInputStream(pfd).channel
    }

    override fun w(i: Int) {
        (target as J2.n_2).let {
            val lock = it.k
            lock.lock()
            try {
                // The first suspension that arrives while the stored result i reports c() sets j
                // and tells the callback; the return still runs the finally unlock.
                if (!it.j) {
                    val result = it.i
                    if (result != null && result.c()) {
                        it.j = true
                        it.c.onConnectionSuspended(i)
                        return
                    }
                }
                // Otherwise the flag is cleared and the cause is handed to the client's static i.
                it.j = false
                J2.n_2.i(it, i)
            } finally {
                lock.unlock()
            }
        }
    }

    override fun x(i: Int) {
        O2.g_2.o(target as ContentInfo.Builder, i)
    }

    override fun y(registry: L1.A_2): L1.t_2 {
        return when (kind) {
            11 -> {
                val assets = target as AssetManager
                L1.b_2(0, assets, this)
            }

            12 -> {
                // Kind 12 asks the registry for the Uri to AssetFileDescriptor loader and pairs it
                // with the Resources target.
                val loader = registry.a(Uri::class.java, AssetFileDescriptor::class.java)
                val resources = target as Resources
                L1.b_2(resources, loader)
            }

            else -> L1.G_2(this)
        }
    }

    companion object {

        private const val KEY_D1 = "d1"
        private const val KEY_D2 = "d2"

        @JvmStatic
        fun requireEmpty(list: List<*>) {
            val iterator = list.iterator()
            // An empty list returns normally; any element makes it throw the exception built from
            // the iterator.
            if (iterator.hasNext()) {
                throw b.x2_2.e(iterator)
            }
        }
    }
}

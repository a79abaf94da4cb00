/*
 * Adapts one object to many unrelated callback interfaces: each override casts the untyped
 * delegate to the type it needs and forwards the call, so a method works only on an instance built
 * with a matching delegate and otherwise fails with a cast error. The constructors pair each
 * delegate kind with a numeric type code, and only p, q and the no-argument zza branch on that
 * code. A few methods do real work in place: g bumps per-table counters with a retry loop, h
 * routes an intent-sender result to its fragment, k picks a property wrapper and logMessage picks
 * a logger and argument overload.
 */
package app.bridge

import T.w_2
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.lifecycle.L_2
import androidx.lifecycle.m0_2
import androidx.room.l0_2
import com.google.android.gms.internal.measurement.S1_2
import app.transport.support.B1_2
import app.transport.support.D0_2
import app.transport.support.Q_2
import app.transport.support.c0_2
import app.transport.support.i0_2
import app.transport.support.t1_2
import app.transport.support.v0_2
import app.transport.support.x0_2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import m6.E_2
import m6.G_2
import m6.M_2
import m6.b0_2
import m6.e0_2
import n.v_2
import o3.a
import o3.k
import p0.C_2
import p0.D
import p0.c
import p0.F_2
import p0.t_2
import p0.z_2
import s6.u_2
import v6.I_2
import v6.J_2
import v6.K_2
import y7.O_2
import y7.d0

// Shared callback implementation; type selects the behaviour of methods that serve several roles.
class ServiceBridge(val type: Int, var delegate: Any?) :
    a8.b_2,
    h4.c_2,
    g7.n_2,
    v_2,
    w_2,
    B1_2,
    Q_2,
    t9.f_2,
    s6.n_2,
    n.i_2,
    o3.g_2<Any?>,
    g.b_2<Any?>,
    r4.h_2 {

    /**
     * Type code 24, with the delegate taken from the task property of a freshly built k.
     */
    constructor() : this(24,  k().task)
    /**
     * The marker byte only selects this overload; the delegate starts null, so methods that cast
     * delegate fail until it is assigned.
     */
    constructor(type: Int, marker: Byte) : this(type, null)

    constructor(holder: m0_2) : this(27, holder.b as q4.a_2)

        constructor(webView: WebView) : this(8, webView as WebView?)

    constructor(container: E_2) : this(20, container)

    constructor(storageManager: g7.l_2, samWithReceiverResolvers: Iterable<*>) : this(1, samWithReceiverResolvers) {
        val d = g7.l_2.d
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    constructor(lock: ReentrantLock) : this(11, lock)

    constructor(text: EditText) : this(19, S1_2(text))

    /**
     * The delegate is O_2.b applied to a zero-filled IntArray, for example [0, 0, 0] for size 3.
     */
    constructor(size: Int) : this(4, O_2.b(IntArray(size)))

    /**
     * c, j and w all route here, so they need the E_2 delegate that the type 20 constructor
     * stores; data is ignored.
     */
    override fun H(descriptor: u_2, data: Any?): Any {
        return G_2(delegate as E_2, descriptor)
    }

    override fun a(pattern: H1.n_2, sequence: CharSequence): Iterator<*> {
        return r4.g_2(this, pattern, sequence, 0)
    }

    override fun b(menu: n.k, enabled: Boolean) {
        (delegate as j.v_2).r(menu)
    }

    override fun c(descriptor: K_2, data: Any?): Any {
        return H(descriptor, data)
    }

    /**
     * Returns true only after closing the view, which needs DrawerLayout.l(view) to accept it and
     * g(view) to differ from 2; otherwise nothing changes and it returns false.
     */
    override fun d(view: View): Boolean {
        val drawer = delegate as DrawerLayout
        if (DrawerLayout.l(view) && drawer.g(view) != 2) {
            drawer.b(view)
            return true
        } else {
            return false
        }
    }

    suspend fun e(collector: l0_2) {
        (delegate as d0).collect(collector)
    }

    override fun f(s1: String?, i: Int, e: IOException?, bs: ByteArray?, map: Map<*, *>?) {
        (delegate as t1_2).L(s1, i, e, bs, map)
    }

    /**
     * Increments the counter at every index in tableIds: for state [0, 2, 5] and tableIds {0, 2}
     * the new array is [1, 2, 6], and ids beyond the array are ignored. An empty set returns
     * without reading the state.
     */
    fun g(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            do {
                val flow = delegate as d0
                var oldState = flow.i()
                var oldIntArray: IntArray = oldState as IntArray
                var newOcurredTables = IntArray(oldIntArray.size)
                var i = 0
                while (i < oldIntArray.size) {
                    newOcurredTables[i] = if (tableIds.contains(i)) {
                        oldIntArray[i] + 1
                    } else {
                        oldIntArray[i]
                    }
                    ++i
                }
                val forUpdate = z7.c_2.b
                oldState = oldState ?: forUpdate
            } while (!flow.k(oldState, newOcurredTables))
        }
    }

    override fun h(o: Any?) {
        val r = o as g.a_2?
        val fragmentManager = delegate as F_2
        // The oldest pending request receives this result; a missing request or fragment only logs
        // a warning and drops it.
        val request = fragmentManager.D.pollFirst() as C_2?
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        } else {
            val fragmentStore = fragmentManager.c
            val who = request.a
            val fragment = fragmentStore.f(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
                return
            } else {
                val jc = fragment
                // The result must be non-null here; its a and b go to the fragment together with
                // the request's b.
                jc.C(request.b, r!!.a, r.b)
                return
            }
        }
    }

    fun i() {
        (delegate as t_2).i.P()
    }

    override fun j(descriptor: v6.j_2, data: Any?): Any {
        return H(descriptor, data)
    }

    override fun k(descriptor: I_2, data: Any?): Any {
        // Counts how many of u and v are set, giving 0, 1 or 2, and g then selects one of two
        // wrapper families; for example, g false with only u set yields b0_2.
        val receiverCount = (if (descriptor.u != null) 1 else 0) + (if (descriptor.v != null) 1 else 0)
        val isVar = descriptor.g

        return if (isVar) {
            when (receiverCount) {
                0 -> m6.I_2(delegate as E_2, descriptor)
                1 -> m6.K_2(delegate as E_2, descriptor)
                2 -> M_2(delegate as E_2, descriptor)
                else -> throw b6.a_2("Unsupported property: $descriptor")
            }
        } else {
            when (receiverCount) {
                0 -> m6.Y_2(delegate as E_2, descriptor)
                1 -> b0_2(delegate as E_2, descriptor)
                2 -> e0_2(delegate as E_2, descriptor)
                else -> throw b6.a_2("Unsupported property: $descriptor")
            }
        }
    }

    /**
     * setTrackingEnabled, setVisibleState and setActiveState share one shape: write 1 or 0 into
     * the parcel from L and send it through O with codes 2, 3 and 7; a RemoteException is rethrown
     * wrapped in C8.a_2.
     */
    fun setTrackingEnabled(enabled: Boolean) {
        try {
            val mapBridge = delegate as f3.b_2
            val parcel = mapBridge.L()
            parcel.writeInt(if (enabled) 1 else 0)
            mapBridge.O(parcel, 2)
        } catch (e: RemoteException) {
            throw C8.a_2(e)
        }
    }

    /**
     * lock and unlock need the ReentrantLock delegate from the type 11 constructor; unlock must
     * run on the thread holding the lock, or ReentrantLock throws IllegalMonitorStateException.
     */
    override fun lock() {
        val lock = delegate as ReentrantLock
        lock.lock()
    }


    /**
     * m and s split one call outcome: a response goes to M and a failure goes to b0 on the same
     * delegate.
     */
    override fun m(call: t9.c_2, response: t9.K_2) {
        (delegate as v7.r_2).M(response)
    }
    fun setVisibleState(visible: Boolean) {
        try {
            val mapBridge = delegate as f3.b_2
            val parcel = mapBridge.L()
            parcel.writeInt(if (visible) 1 else 0)
            mapBridge.O(parcel, 3)
        } catch (e: RemoteException) {
            throw C8.a_2(e)
        }
    }

    override fun o(menu: n.k): Boolean {
        val windowCallback = (delegate as j.v_2).l.callback
        windowCallback?.onMenuOpened(108, menu)
        return true
    }

    override fun onSuccess(result: Any?) {
        val send = (delegate as L_2).b as o3.k
        send.a.r()
    }

    override fun p(menu: n.k, item: MenuItem): Boolean {
        // Type 21 returns true as soon as a listener's a.o() does, and false if none does or z is
        // null; any other type only requires a Toolbar delegate and returns false.
        when (type) {
            21  -> {
                val scopeImpl = (delegate as ActionMenuView).z
                if (scopeImpl != null) {
                    val toggle = ((((scopeImpl as m0_2).b as Toolbar)).G.c as CopyOnWriteArrayList<*>).iterator()
                    while (toggle.hasNext()) {
                        if ((toggle.next() as z_2).a.o()) {
                            return true
                        }
                    }
                }
            }
            else -> {
                delegate as Toolbar
            }
        }
        return false
    }

    override fun q(menu: n.k) {
        when (type) {
            21 -> {
                (delegate as ActionMenuView).u?.q(menu)
            }

            else -> {
                val toolbar: Toolbar = delegate as Toolbar
                val weight = toolbar.a.t
                // Listeners are told through s() unless toolbar.a.t exists and its f() returns
                // true.
                if (weight == null || !weight.f()) {
                    for (listener in toolbar.G.c as CopyOnWriteArrayList<*>) {
                        val menu = listener as z_2
                        menu.a.s()
                    }
                }
            }
        }
    }

    fun setActiveState(active: Boolean) {
        try {
            val mapBridge = delegate as f3.b_2
            val parcel = mapBridge.L()
            parcel.writeInt(if (active) 1 else 0)
            mapBridge.O(parcel, 7)
        } catch (e: RemoteException) {
            throw C8.a_2(e)
        }
    }

    override fun s(call: t9.c_2, t: Throwable) {
        (delegate as v7.r_2).b0(t)
    }

    fun logMessage(i: Int, s1: String, list: List<*>, z: Boolean, z1: Boolean) {
        // The table maps the code from C(i) to a case; cases 2 and 3 test z first, then z1, to
        // choose among three loggers, and any unmatched index falls back to m.
        val index = j3.e0_2.a[b.b_2.C(i)]
        val logSource = delegate as c0_2
        val logger = when (index) {
            1 -> {
                logSource.zzj().n
            }
            2 -> {
                if (z) {
                    logSource.zzj().h
                } else if (!z1) {
                    logSource.zzj().i
                } else {
                    logSource.zzj().g
                }
            }
            3 -> {
                if (z) {
                    logSource.zzj().k
                } else if (!z1) {
                    logSource.zzj().l
                } else {
                    logSource.zzj().j
                }
            }
            4 -> {
                logSource.zzj().o
            }
            else -> {
                logSource.zzj().m
            }
        }
        // The list size picks the overload, with the message last for one or two arguments and
        // first for three; for any other size, including zero or four, only s1 is logged.
        val size = list.size
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logger.d(s1)
                } else {
                    logger.e(s1, list[0], list[1], list[2])
                }
            } else {
                logger.b(list[0], list[1], s1)
            }
        } else {
            logger.c(list[0], s1)
        }
    }

    override fun unlock() {
        val lock = delegate as ReentrantLock
        lock.unlock()
    }

    @Throws(FileNotFoundException::class)
    override fun v(): FileChannel {
        // Each call opens a new stream and returns its channel, which the caller must close; a
        // missing file throws FileNotFoundException.
        return FileInputStream(delegate as File).channel
    }

    override fun w(descriptor: J_2, data: Any?): Any {
        return H(descriptor, data)
    }

    override fun zza(): Any? {
        // Type 9 holds another ServiceBridge and reaches through it to the L1.e_2 delegate,
        // wrapping its b in g4.c_2; every other type returns b from its own L1.e_2 delegate.
        return when (type) {
            9 -> {
                val context: Context = ((delegate as ServiceBridge).delegate as L1.e_2).b
                g4.c_2(context)
            }
            else -> {
                ((delegate as L1.e_2).b)
            }
        }
    }

    override fun zza(s: String?, s1: String?, bundle: Bundle?) {
        // A non-empty s throws; an empty or null s records the bundle as event _err with origin
        // auto and the current time.
        val isEmpty = TextUtils.isEmpty(s)
        val measurement = delegate as D0_2
            if (!isEmpty) {
                (measurement.b_3 as i0_2).javaClass
                throw IllegalStateException("Unexpected call on client side")
            }
            (measurement.b_3 as i0_2).n.javaClass
        measurement.c1("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    companion object {
        fun fromSymbol(s: String): ServiceBridge {
            // Only a one-character string maps through v0_2.e; empty or longer input such as "ab"
            // becomes UNINITIALIZED, and the result always has type 14.
            val symbol = if (TextUtils.isEmpty(s) || s.length > 1) x0_2.UNINITIALIZED else v0_2.e(s.get(0))
            return ServiceBridge(14, symbol)
        }
    }
}

// Stand-in for the consent SDK's obfuscated internals named by app.runner.ConsentWebViewHandler: not served; only what the merged classes name.
package com.google.android.gms.internal.consent_sdk

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import org.json.JSONObject
import java.util.Queue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/** A JavaScript action handler: b(args, name) tells whether it handled the action. */
interface F_2 {
    fun b(jSONObject: JSONObject, str: String): Boolean
}

/** A provider: zzb() gives the value. */
interface g3_2 {
    fun zzb(): Any?
}

/** A provider with an executor. */
interface h3_2 {
    fun zza(): Executor
    fun zzb(): Any?
}

class FormFlow {
    @JvmField val g = AtomicReference<Any?>()
    fun a(queue: Queue<Runnable?>?, from: Int, to: Int, extra: Any?) {}
}

class FormHolder {
    @JvmField var a: Any? = null
}

class ConsentStore(@JvmField val b: SharedPreferences)

/** The consent form's state. */
open class l_2(@JvmField val c: ConsentStore) {
    @JvmField val j = AtomicReference<Any?>()
    @JvmField val k = AtomicReference<Any?>()
    @JvmField val l = AtomicReference<Any?>()
    @JvmField var m = false
    @JvmField var n = false
    @JvmField val f = FormFlow()
    @JvmField var g: Dialog? = null
    @JvmField val b = FormHolder()
    fun c(error: n0_2) {}
    /** Reports a load error. */
    open fun b(error: n0_2) {}
}

class k {
    fun c(form: l_2) {}
}

class ApplicationHolder(@JvmField val a: Application)

open class j_2(@JvmField val b: ApplicationHolder) : androidx.lifecycle.ActivityCallbacksBase()

class n0_2(@JvmField val code: Int, message: String) : Exception(message) {
    fun a(): Any? = this
}

class D_2(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}

class q_2(val owner: Any?, val kind: Int) : Runnable {
    override fun run() {}
}

class s_2(private val context: Context) {
    fun startActivity(intent: Intent) = context.startActivity(intent)
}

class D2_2(@JvmField val b: Any?)

object E_2 {
    @JvmField var a: Handler? = null
    @JvmField var b: Executor? = null
}

object G_2 {
    @JvmStatic fun c(value: Any?) {}
}

class a_2
class n_2
class g_2
class o_2
class z_2
class Q_2(@JvmField val a: Executor)

interface G1_2 {
    fun a(): Any?
}

class b_2(
    val application: Application, val handler: Handler?, val backgroundExecutor: Executor?, val g: g_2, val o: o_2,
    val n: Any?, val actionHandler: Any?, val q: Q_2, val z: z_2,
)

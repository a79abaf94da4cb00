/*
 * Holds an integer selector and two captured values, and each call to invoke runs the body the
 * selector picks, casting the captured values to the types that body expects. The bodies include
 * Koin view-model lookups for fragments and activities, parsing an ad-response JSON into a j13
 * with staged exception wrapping, scheduling a delayed timer task, formatting log messages,
 * building a preferences file name, and building type projections and descriptors. The two
 * secondary constructors fix the selector at 21 and 4 to match their argument types. Nothing is
 * kept between calls, so each invoke repeats its side effects, such as creating a new Timer.
 */
package app.compass.ui

import ads_mobile_sdk.a2_2
import ads_mobile_sdk.ej1
import ads_mobile_sdk.fw0
import ads_mobile_sdk.gj1
import ads_mobile_sdk.h13
import ads_mobile_sdk.hh3
import ads_mobile_sdk.j13
import ads_mobile_sdk.mv0
import ads_mobile_sdk.ou0
import ads_mobile_sdk.q6_2
import ads_mobile_sdk.rg3
import ads_mobile_sdk.sb0
import ads_mobile_sdk.tu0
import ads_mobile_sdk.uw0
import ads_mobile_sdk.xv

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.remote.config.SettingsViewModel
import app.azkar.viewmodel.DuaAzkarViewModel
import app.store.StoreHolder
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import android.content.Context
import android.net.Uri
import android.view.View

import ads.internal.W1_2
import ads.internal.Y0_2
import ads.internal.e3_2
import ads.internal.h3_2
import ads.internal.q1_2

import h9.d

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KTypeProjection

import qibla.compass.finddirection.hijricalendar.Appdelegate

// Merged lambda: the selector picks the body, the two captured values are its inputs.
class LambdaDispatcher(val selector: Int, val capturedFirst: Any?, val capturedSecond: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Selects the type-argument projection body, with computeJavaType as the second capture; a
     * null producer means the argument types get no Java type producer either.
     */
    constructor(type: m6.o0_2, computeJavaType: (() -> Any?)?) : this(21, type, computeJavaType)

    /**
     * Selects the JSON parsing body; a wrong pairing of selector and arguments would fail with
     * ClassCastException inside invoke.
     */
    constructor(json: R4.t_2, config: v7.H_2) : this(4, json, config)

    /**
     * Each branch casts the captured values to its own expected types, so a value of the wrong
     * type for the selector fails at the cast rather than producing a wrong result.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        val first = capturedFirst
        val second = capturedSecond
        return when (selector) {
            0, 1, 2, 3 -> {
                // Koin's fragment view-model lookup: the store comes from the owner producer.
                val fragment = first as Fragment
                // The owner producer is called on every invoke, so the owner is looked up again
                // each time rather than reused.
                val owner = (second as () -> Any?).invoke() as ViewModelStoreOwner
                resolveViewModel(
                    SettingsViewModel::class, owner.viewModelStore, null, fragment.defaultViewModelCreationExtras,
                    null, fragment.getKoinScope(), null
                )
            }
            4 -> {
                // Parses the ad response JSON into ad configs, common data and actions.
                val json = first as R4.t_2
                val config = second as v7.H_2
                // rg wraps the whole parse in use, so it is closed whether the parse returns or
                // throws.
                val rg: rg3 = hh3.a(fw0.CUI_NAME_ADREQUEST_PARSERESPONSE, emptyList(), true)
                rg.use {
                    try {
                        val responses = json.F("responses")
                        // Only the first response is read; with an empty array firstResponse is
                        // null, adConfigs stays empty and common comes from h3_2.l(null).
                        val firstResponse = if (!responses.a.isEmpty()) responses.a[0].t() else null
                        val adConfigJson = firstResponse?.F("ad_configs")
                        val adConfigs = ArrayList<a2_2>()
                        // The index passed is the position in the JSON array, not in adConfigs.
                        // With three elements where element 1 yields null, the list holds configs
                        // from indexes 0 and 2.
                        adConfigJson?.a?.forEachIndexed { index, element ->
                            val adConfig = q1_2.n(element.t(), index, config)
                            if (adConfig != null) {
                                adConfigs.add(adConfig)
                            }
                        }
                        val common: xv = h3_2.l(firstResponse?.G("common"))
                        // Actions are read from the top-level object, not from the first response,
                        // and entries for which e3_2.a returns null are dropped.
                        val actionsJson = json.E("actions")?.s()
                        val actions = ArrayList<h13>()
                        actionsJson?.a?.forEachIndexed { _, element ->
                            val action = e3_2.a(element.t())
                            if (action != null) {
                                actions.add(action)
                            }
                        }
                        j13(adConfigs, common, actions)
                    } catch (th: Throwable) {
                        // rg.b sees every failure, but Y0_2 is rethrown unchanged before rg.a
                        // runs, so only the other failures reach rg.a.
                        rg.b(th)
                        if (th is Y0_2) {
                            throw th
                        }

                        rg.a(th)
                        // The checks run in order, so each failure gets the first wrapper that
                        // matches it. For example, a CancellationException becomes ou0, an mv0
                        // passes through unchanged, and anything unmatched becomes tu0.
                        if (th is v7.z0) {
                            throw uw0(th)
                        }

                        if (th is CancellationException) {
                            throw ou0(th)
                        }

                        if (th is mv0) {
                            throw th
                        }

                        throw tu0(th)
                    }
                }
            }
            5 -> {
                val manager = first as gj1
                // Calls a() on every tracker in the manager's map before scheduling, so the map's
                // values must all be q6_2.
                for (tracker in manager.e.values as Collection<q6_2>) {
                    tracker.a()
                }
                val timer = Timer()
                // A new Timer is created on each invoke and runs ej1 once after 1000 ms; the timer
                // itself is handed to the task along with the manager and W1_2.
                timer.schedule(ej1(manager, second as W1_2, timer), 1000L)
                Unit
            }
            6 -> {
                (first as q6_2).a(second as View)
                Unit
            }
            7 -> {
                // Only a WeakReference to the delegate is passed on, so this reference does not
                // keep the delegate alive; the application is passed twice.
                val reference = WeakReference(first as Appdelegate)
                val application = second as Application
                sb0(application, application, reference)
            }
            8 -> {
                "Trapped exception (" + (first as String?) + "): " + (second as Throwable?)
            }
            9 -> {
                val error = second as Exception?
                "Unsampled trapped exception (" + (first as String?) + "): " + error
            }
            10 -> {
                "Saved " + (first as String?) + " to " + (second as Uri?)
            }
            11 -> {
                // Koin's fragment view-model lookup: the store comes from the owner producer.
                val fragment = first as Fragment
                // Unlike selectors 0 to 3, the producer here must yield a StoreHolder, and its
                // store property supplies the view-model store.
                val owner = (second as androidx.lifecycle.b0_2).invoke() as StoreHolder
                resolveViewModel(
                    DuaAzkarViewModel::class, owner.store, null, fragment.defaultViewModelCreationExtras,
                    null, fragment.getKoinScope(), null
                )
            }
            12 -> {
                val components = (first as app.classlookup.C_2).a
                (components.a as d7.j_2).e.b(second as L6.Q_2, components.b as N6.f_2)
            }
            13, 14 -> {
                // Koin's activity view-model lookup (CounterActivtiy, PrayerTimesMain).
                val activity = first as ComponentActivity
                resolveViewModel(
                    SettingsViewModel::class, activity.viewModelStore, null, activity.defaultViewModelCreationExtras,
                    null, activity.getKoinScope(), null
                )
            }
            15 -> {
                val deserializer = first as f7.j_2
                val memberDeserializer = (deserializer.l.a as d7.j_2).e
                // toList copies the member deserializer's result into a list.
                memberDeserializer.c(deserializer.w, second as L6.t_2).toList()
            }
            16 -> {
                val context = first as Context
                val name = (second as g0.b_2).a
                // The file name is the captured name plus a suffix, so the name "settings" gives
                // "settings.preferences_pb".
                j4.v_2.p(context, "$name.preferences_pb")
            }
            17 -> {
                // The type producer held in field c of the second capture is invoked first, and
                // its l7.d_2 result is passed to a on the first capture.
                val type = ((second as h7.E_2).c as () -> Any?).invoke() as l7.d_2
                (first as i7.f_2).a(type)
            }
            18 -> {
                // Reading value forces the lazy supertypes; a null list is treated as empty, so
                // the result is then an empty list.
                val supertypes = ((first as i7.i_2).e as Lazy<*>).value as List<h7.g0_2>?
                (supertypes ?: emptyList()).map { it.w0(second as i7.f_2) }
            }
            19 -> {
                val parametersProducer = ((first as androidx.lifecycle.e0_2).f as h9.a_2).d
                // If no parameters producer is set, or it yields null, a new empty v8.a_2 is used
                // instead.
                val parameters = parametersProducer?.invoke() as v8.a_2? ?: v8.a_2()
                m8.a_2(second as androidx.lifecycle.X_2, parameters.a)
            }
            20 -> {
                // Finds the single function with the given name and JVM signature.
                val function = first as m6.G_2
                val container = function.f
                val name = second as String
                val signature = function.g
                // The name "<init>" selects members from container.d(); any other name is looked
                // up through container.e.
                val members: Collection<s6.u_2> = if (name == "<init>") {
                    container.d().toList()
                } else {
                    container.e(Q6.f_2.e(name))
                }
                val matching = members.filter { m6.x0_2.c(it).c() == signature }
                // Exactly one member must match the signature. If none or several match, the
                // message lists every candidate on its own line, or says " no members found" when
                // that list is empty.
                if (matching.size != 1) {
                    val allMembers = members.joinToString("\n", transform = m6.b_2.q)
                    val message = b.b_2.w("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                        .append(container).append(':')
                        .append(if (allMembers.length == 0) " no members found" else "\n" + allMembers).toString()
                    throw b6.a_2(message)
                }
                matching.single()
            }
            21 -> {
                // Maps the type's arguments to projections, STAR for star projections.
                val type = first as m6.o0_2
                val typeArguments = type.a.y()
                if (typeArguments.isEmpty()) {
                    emptyList<KTypeProjection>()
                } else {
                    // PUBLICATION mode lets concurrent first uses compute the value, but only one
                    // result is kept, and it is shared by all arguments.
                    val parameterizedTypes = lazy(LazyThreadSafetyMode.PUBLICATION, m6.n0_2(type, 0))
                    typeArguments.mapIndexed { index, argument ->
                        val projection = argument as h7.W_2
                        if (projection.c()) {
                            KTypeProjection.STAR
                        } else {
                            val argumentType = projection.b()
                            val computeJavaType = if (second == null) null else m6.m0_2(type, index, parameterizedTypes)
                            val argumentKType = m6.o0_2(argumentType, computeJavaType)
                            // Variance is chosen by ordinal: 0 gives invariant, 1 contravariant
                            // and 2 covariant, so an argument with ordinal 1 becomes
                            // contravariant(argumentKType). Any other ordinal throws C8.a_2.
                            when (projection.a().ordinal) {
                                0 -> KTypeProjection.invariant(argumentKType)
                                1 -> KTypeProjection.contravariant(argumentKType)
                                2 -> KTypeProjection.covariant(argumentKType)
                                else -> throw C8.a_2(0, 0)
                            }
                        }
                    }
                }
            }
            22 -> {
                buildString {
                    append('@')
                    append((first as Class<*>).canonicalName)
                    (second as Map<String, Any>).entries.joinTo(this, ", ", "(", ")", transform = n6.f_2.i)
                }
            }
            23 -> {
                b1.C_2.v((first as n8.a_2).a, second as List<Nothing>)
                Unit
            }
            24 -> {
                val factory = first as r6.g_2
                val module = factory.a
                val containingDeclaration = factory.b.invoke(module) as s6.l_2
                val storageManager = second as g7.l_2
                // Builds an abstract interface descriptor named r6.g_2.g inside the resolved
                // declaration, with a single supertype taken from the module.
                val cloneable = v6.l_2(
                    containingDeclaration,
                    r6.g_2.g,
                    s6.y_2.ABSTRACT,
                    s6.g_2.INTERFACE,
                    listOf(module.e.e()),
                    storageManager
                )
                // The descriptor is passed to y before it is returned, together with a scope built
                // from the same storage manager.
                cloneable.y(r6.a_2(storageManager, cloneable), emptySet(), null)
                cloneable
            }
            25 -> {
                val builtIns: p6.h_2 = first as r6.j_2
                val builtInsModule = builtIns.k()
                // The producer is built from the same built-ins whose module is passed alongside
                // it.
                val settingsProducer = n6.e_2(3, builtIns)
                r6.o_2(builtInsModule, second as g7.l_2, settingsProducer)
            }
            26 -> {
                val settings = first as r6.o_2
                val module = settings.g().a
                val cloneableClassId = r6.g_2.h
                val notFoundModule = settings.g().a
                // The lookup uses the class id r6.g_2.h in the settings module, and g() runs on
                // the result before it is returned.
                H5.d_2.k(module, cloneableClassId, app.transport.support.Y_2(second as g7.l_2, notFoundModule)).g()
            }
            27 -> {
                // Rebuilds the resolver context with a copy of the components for the given class.
                val descriptor = first as F6.j_2
                val context = descriptor.j
                val components = context.b_3 as E6.a_2
                val copiedComponents = E6.a_2(
                    components.a,
                    components.b,
                    components.c,
                    components.d,
                    components.e,
                    components.f,
                    components.h,
                    components.i,
                    components.j,
                    components.k,
                    components.l,
                    components.m,
                    components.n,
                    components.o,
                    components.p,
                    components.q,
                    components.r,
                    components.s,
                    components.t,
                    components.u,
                    components.v,
                    components.w
                )
                // The new context reuses the original c and d values; only the components object
                // is a new instance.
                val copiedContext = h9.a_2(copiedComponents, context.c as E6.f_2, context.d as Lazy<*>)
                val containingDeclaration = descriptor.j_4()
                val classDescriptor = second as s6.f_2
                // The result pairs the copied context with the given class descriptor, keeping the
                // original's containing declaration and h.
                F6.j_2(copiedContext, containingDeclaration, descriptor.h, classDescriptor)
            }
            else -> {
                // Builds the type-alias constructor when the alias type can be substituted, else null.
                val aliasConstructor = first as v6.P_2
                val storageManager = aliasConstructor.E
                val underlyingConstructor = second as v6.j_2
                // The same second capture is read both as v6.j_2 and, through its annotations, as
                // G.t_2 and v6.u_2, so it must implement all three.
                val annotations = (underlyingConstructor as G.t_2).annotations
                val underlying = second as v6.u_2
                val kind = underlying.f()
                val typeAlias = aliasConstructor.F
                val source = typeAlias.source
                // The copy is built before the check below, but it is returned only when a
                // substitutor exists.
                val copy: v6.u_2 = v6.P_2(storageManager, aliasConstructor.F, underlyingConstructor, aliasConstructor, annotations, kind, source)
                // A null from N0, or a null from h7.b0_2.d, leads to a null result for the whole
                // body.
                val substitutor = if (typeAlias.N0() == null) null else h7.b0_2.d(typeAlias.O0())
                if (substitutor != null) {
                    // A missing dispatch receiver stays null; context receivers are substituted
                    // one by one.
                    val dispatchReceiver = underlying.k?.c(substitutor)
                    val contextReceivers = underlying.M().map { it.c(substitutor) }
                    // S0 fills in the copy with FINAL modality and the alias's own settings; the
                    // !! throws if aliasConstructor.h is null.
                    copy.S0(
                        null,
                        dispatchReceiver,
                        contextReceivers,
                        typeAlias.l(),
                        aliasConstructor.q0(),
                        aliasConstructor.h!!,
                        s6.y_2.FINAL,
                        typeAlias.f
                    )
                    copy
                } else {
                    null
                }
            }
        }
    }
}

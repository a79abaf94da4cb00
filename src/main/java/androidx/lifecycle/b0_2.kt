/*
 * Packs many unrelated zero-argument bodies into one function object. The constructor stores a
 * case number and one captured value, and each invoke casts that value to whatever the chosen case
 * needs before computing from it. The cases build log strings, read feature flags, resolve objects
 * from a dependency-injection root scope, register or check DataStore files, gather member names
 * of loaded classes and wrap type data. An instance can be handed to lazy or to a logger so that
 * the body runs only when its value is asked for.
 */
package androidx.lifecycle

import ads_mobile_sdk.au2
import ads_mobile_sdk.av0
import ads_mobile_sdk.bn0
import ads_mobile_sdk.dt2
import ads_mobile_sdk.eq2
import ads_mobile_sdk.fw0
import ads_mobile_sdk.hh3
import ads_mobile_sdk.hv0
import ads_mobile_sdk.ih1
import ads_mobile_sdk.kh3
import ads_mobile_sdk.mv0
import ads_mobile_sdk.ns
import ads_mobile_sdk.ou0
import ads_mobile_sdk.s8_2
import ads_mobile_sdk.tu0
import ads_mobile_sdk.u11
import ads_mobile_sdk.uw0
import ads_mobile_sdk.ux2
import ads_mobile_sdk.vo
import ads_mobile_sdk.xh3
import ads_mobile_sdk.xt
import ads_mobile_sdk.yq3

import android.content.Context

import adsupport.ComponentSet
import adsupport.PropagatedException
import adsupport.StringConcat

import com.belrivio.firebase.utils.TinyDB

import java.io.File
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import reflection.ClassDataCache
import reflection.JavaClassHolder
import reflection.TypeParameterHolder
import reflection.TypeProjection
import reflection.WrapperOne
import reflection.WrapperSource
import reflection.WrapperSourceThree
import reflection.WrapperSourceTwo
import reflection.WrapperThree
import reflection.WrapperTwo

import concurrency.ScopeCancellationException

import app.types.CaptureInfo
import classlookup.ClassId
import app.alpn.DataStoreFactory
import descriptorimpl.PropertyDescriptor
import descriptors.ClassDescriptorRef
import descriptors.DeclarationDescriptor
import deserialization.ClassResolver
import deserialization.ClassesHolder
import deserialized.ClassMembers
import deserialized.LoadedClass
import deserialized.MemberNames
import app.lorrono.AzkarCategoriesFragment
import app.lorrono.DuaListFragment
import app.lorrono.DuaTabsFragment
import app.lorrono.BaseBindingFragment
import errors.ErrorKind
import errors.ErrorTypes
import files.FileProvider
import app.geo.AdUtils
import camera.KoinHolder
import app.core.ComponentHolder
import mapdetails.MapDetails
import names.NameTable
import app.ads.manager.AppDataRepository
import resources.ResourceHolder
import scopes.ScopeRef
import app.store.StoreHolder
import text.StringUtils
import typeparams.ErasedType
import typeresolve.TypeResolver
import types.KotlinType
import types.TypeCapturedInfo
import types.TypeCollection
import types.TypeHolder
import variations.ValuePair

/**
 * Deferred computation; [i] selects which body runs and [j] is the value it works on.
 */
class b0_2(
    @JvmField val i: Int,
    @JvmField val j: Any?,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Any i outside 0 to 28 falls to the else branch, which treats j as a type-parameter holder. A
     * j of the wrong type for its case throws ClassCastException at the cast, not earlier.
     */
    override fun invoke(): Any? =
        when (i) {
            // c0_2 uses case 0 as its lazy initializer, so with Kotlin's default lazy this runs
            // once per c0_2 unless it throws.
            0 -> a0_2.g(j as ViewModelStoreOwner)

            1 -> {
                // Both halves of the pair are cast before concatenating, so a pair holding other
                // types fails here instead of printing.
                val header = j as ValuePair
                "variations header: " + (header.first as ns) + ", " + (header.second as xt)
            }

            2 -> "Call to initialize WorkManager failed: " + (j as Exception)

            3 -> "Creating Thread with priority offset " + (j as Int)

            4 -> {
                val source = j as u11
                val providers = source.a
                // The boolean in e picks which supplier provides the builder; the !! turns a null
                // supply into a NullPointerException.
                val builder =
                    if (providers.e.value as Boolean) {
                        providers.c.get()!! as ComponentSet
                    } else {
                        providers.b.get()!! as ComponentSet
                    }
                val extra = source.c
                // Optional parts are added only when non-null, extra before base, and the same
                // builder object is returned.
                if (extra != null) {
                    builder.add(extra)
                }
                val base = source.b
                if (base != null) {
                    builder.add(base)
                }
                builder
            }

            5 -> "Ad Request Signals: " + (j as au2).t

            6 -> {
                val flags = (j as yq3).c
                flags.a("gads:use_gma_profile:enabled", false, vo.b_3) as Boolean
            }

            7 -> {
                val loader = j as bn0
                val tracer = loader.c
                val spanName = fw0.CUI_NAME_INIT_FIREBASE_ANALYTICS
                val parent: List<Nothing> = emptyList()
                val firstPart = eq2()
                val secondPart = ih1()
                val thirdPart = dt2()
                val fourthPart = s8_2()
                val traceOptions = kh3(
                    firstPart,
                    secondPart,
                    thirdPart,
                    fourthPart,
                )
                var instance: Any? = null
                // With no current value in hh3.b() a new trace is built from the tracer with an
                // empty parent list and the four options; otherwise hh3.a opens one under the same
                // span name.
                val trace =
                    if (hh3.b().a == null) {
                        ux2.a(
                            tracer,
                            spanName,
                            parent,
                            traceOptions,
                        )
                    } else {
                        hh3.a(spanName, emptyList(), true)
                    }
                // use closes the trace whether the block ends normally or by a thrown exception.
                trace.use {
                    try {
                        val flags = loader.d
                        if (flags.a(
                                "gads:firebase_analytics_integration:enabled",
                                true,
                                vo.b_3,
                            ) as Boolean
                        ) {
                            // The Firebase Analytics SDK is optional, so it is looked up by reflection.
                            try {
                                // A static getInstance(Context) is called with a null receiver on
                                // the class named by loader.d.N(); any failure is logged and
                                // leaves instance null.
                                instance = Class.forName(loader.d.N()).getMethod(
                                    "getInstance",
                                    Context::class.java,
                                ).invoke(null, loader.a)
                            } catch (ex: Exception) {
                                xh3.a("Exception while getting Firebase Analytics SDK instance", ex, 4)
                            }
                            val sdk = instance
                            // Only an instance implementing av0 is passed on; anything else is
                            // still returned below.
                            if (sdk is av0) {
                                xh3.a(sdk, false)
                            }
                        }
                    } catch (e: Throwable) {
                        // Every failure is first recorded with b. PropagatedException is rethrown
                        // before a is called; the rest are wrapped by kind. The scope check comes
                        // before the general CancellationException check, so if it is a subtype it
                        // becomes uw0, not ou0.
                        trace.b(e)
                        if (e is PropagatedException) {
                            throw e
                        }
                        trace.a(e)
                        if (e is ScopeCancellationException) {
                            throw uw0(e)
                        }
                        if (e is CancellationException) {
                            throw ou0(e)
                        }
                        if (e is mv0) {
                            throw e
                        }
                        throw tu0(e)
                    }
                }
                // Null when the flag is off or the reflective lookup failed.
                instance
            }

            8 -> StringConcat.withPrefix((j as hv0).value, "Pre break glass URL result: ")

            // Cases 9, 11 and 12 differ only in the fragment cast; each asks the root scope for a
            // TinyDB with no qualifier and no parameters.
            9 ->
                (
                    KoinHolder.from(
                        j as AzkarCategoriesFragment
                    ).source as ComponentHolder
                ).requireRootScope().get(
                    null,
                    TinyDB::class,
                    null,
                )

            10 -> {
                val host = j as BaseBindingFragment<*>
                // Both values come from requireActivity, so the holder gets the activity's view
                // model store rather than a fragment-scoped one.
                val fragment = host.requireActivity()
                val activity = host.requireActivity()

                StoreHolder(fragment.viewModelStore, activity)
            }

            11 ->
                (
                    KoinHolder.from(
                        j as DuaTabsFragment
                    ).source as ComponentHolder
                ).requireRootScope().get(
                    null,
                    TinyDB::class,
                    null,
                )

            12 ->
                (
                    KoinHolder.from(
                        j as DuaListFragment
                    ).source as ComponentHolder
                ).requireRootScope().get(
                    null,
                    TinyDB::class,
                    null,
                )

            // Keeps only top-level ids, whose relative name has a root parent, that are not
            // excluded, and maps them to fully qualified names in the map's key order.
            13 ->
                ((j as ResourceHolder).table.items as LinkedHashMap<*, *>)
                    .keys
                    .filter {
                        val id = it as ClassId
                        id.relativeName.parent().isRoot() &&
                            !ClassesHolder.excluded.contains(id)
                    }.map {
                        (it as ClassId).asFqName()
                    }

            14 -> {
                val factory = j as DataStoreFactory
                val file = (factory.produceFile as () -> Any?).invoke() as File
                val absolutePath = file.absolutePath
                // The check and the add happen under one lock, so two factories racing on the same
                // path cannot both pass the check.
                synchronized(DataStoreFactory.activeFilesLock) {
                    val activeFiles = DataStoreFactory.activeFiles
                    // Paths are compared as absolute path strings; a second active store on the
                    // same path makes check throw IllegalStateException and leaves the set
                    // unchanged.
                    check(
                        !activeFiles.contains(absolutePath),
                    ) {
                        "There are multiple DataStores active for the same file: " +
                            "$file. " +
                            "You should either maintain your DataStore as a singleton or confirm that there " +
                            "is no two DataStore's active on the same file (by confirming that the scope is " +
                            "cancelled)."
                    }

                    activeFiles.add(absolutePath)
                }
                file
            }

            15 -> {
                val details = j as MapDetails
                // Names come from three places: properties and declarations in each supertype's
                // member scope, then every function and property in the class proto, resolved
                // through the name table.
                val linkedHashSet = HashSet<Any?>()
                val loaded = details.loadedClass as LoadedClass
                for (kotlinType in loaded.typeSource.supertypes()) {
                    for (member in ScopeRef.collect(kotlinType.memberScope(), null, 3)) {
                        if (member is PropertyDescriptor || member is DeclarationDescriptor) {
                            linkedHashSet.add(member.name)
                        }
                    }
                }
                val classProto = loaded.classProto
                val context = loaded.context
                for (function in classProto.functionList) {
                    linkedHashSet.add(
                        TypeResolver.nameOf(
                            context.b as NameTable,
                            function.name,
                        )
                    )
                }
                for (property in classProto.propertyList) {
                    linkedHashSet.add(
                        TypeResolver.nameOf(
                            context.b as NameTable,
                            property.name,
                        )
                    )
                }
                linkedHashSet + linkedHashSet
            }

            16 -> {
                val names = j as MemberNames
                val extra = names.extraNames()
                // A null extra set makes the whole result null instead of a partial union.
                if (extra ==
                    null
                ) {
                    null
                } else {
                    names.baseNames() + names.tables.byName.keys + extra
                }
            }

            // The target is resolved against the resolver's index with the context's name table,
            // and the result is copied into a list.
            17 -> {
                val members = j as ClassMembers
                val context = members.context
                (context.a as ClassResolver).index
                    .resolve(members.target, context.b as NameTable)
                    .toList()
            }

            18 ->
                (
                    KoinHolder.from(
                        j as AdUtils
                    ).source as ComponentHolder
                ).requireRootScope().get(
                    null,
                    AppDataRepository::class,
                    null,
                )

            19 -> {
                val file = (j as FileProvider).invoke() as File
                val name = file.name

                // Only the text after the last dot is compared, so "settings.preferences_pb"
                // passes while "settings.pb" makes check throw IllegalStateException.
                check(
                    StringUtils.substringAfterLast('.', name, "") ==
                        "preferences_pb",
                ) {
                    "File extension for file: $file does not match required extension for" +
                        " Preferences file: preferences_pb"
                }

                file
            }

            20 ->
                TypeCollection(
                    (j as TypeHolder).types(),
                )

            21 -> KotlinType.fromDescriptor((j as TypeCapturedInfo).descriptor as ClassDescriptorRef)

            // The erased type's string form becomes the detail of the error type.
            22 ->
                ErrorTypes.create(
                    ErrorKind.CANNOT_COMPUTE_ERASED_BOUND,
                    (j as ErasedType).toString(),
                )

            23 -> {
                // A missing provider gives null; otherwise its result must be a List or the cast
                // throws.
                val provider = (j as CaptureInfo).provider
                if (provider != null) provider.invoke() as List<*> else null
            }

            // joinToString separates the input types with ", " by default.
            24 ->
                "This collections cannot be empty! input types: " +
                    (j as LinkedHashSet<*>).joinToString()

            // Looks up cached class data for the held Java class.
            25 -> ClassDataCache.lookup((j as JavaClassHolder).jClass)

            26 -> WrapperOne(j as WrapperSource)

            27 -> WrapperTwo(j as WrapperSourceTwo)

            28 -> WrapperThree(j as WrapperSourceThree)

            else ->
                (
                    j as TypeParameterHolder
                )
                    .descriptor
                    .upperBounds.map {
                        // Each upper bound is wrapped on its own, so the result keeps the bounds'
                        // order and count.
                        TypeProjection(
                            it,
                            null,
                        )
                    }
        }
}

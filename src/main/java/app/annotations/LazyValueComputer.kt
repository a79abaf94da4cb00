/*
 * Runs one of many unrelated zero-argument computations, chosen by the fixed id and applied to the
 * stored receiver. Each branch first casts the receiver to the type it needs, so a mismatched
 * receiver fails with ClassCastException only when the computation is invoked. The branches map
 * Java annotation arguments, build member scopes and inherited overrides, copy renderer options,
 * look up dependencies and ViewModelStore holders for screens, and read flags. No result is
 * stored, so each invoke recomputes.
 */
package app.annotations

import ads.internal.ClientSideAdUrlResult
import ads_mobile_sdk.c21
import ads_mobile_sdk.ep3
import ads_mobile_sdk.ev
import ads_mobile_sdk.ki
import ads_mobile_sdk.ks0
import ads_mobile_sdk.mt0
import ads_mobile_sdk.p30
import ads_mobile_sdk.qr0
import ads_mobile_sdk.s01
import ads_mobile_sdk.uq
import ads_mobile_sdk.vo
import ads_mobile_sdk.wh0
import android.os.Bundle
import app.ads.manager.AdsController
import app.ads.manager.AppDataRepository
import app.store.StoreHolder
import app.ui.callbacks.EdgeToEdgeActivity
import binary.BinaryClass
import builtins.StandardFqNames
import com.bumptech.glide.d_2
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory
import com.belrivio.firebase.utils.TinyDB
import common.CommonHelpers
import constants.EnumConstantValue
import constants.LiteralTypeConstructor
import descriptorapi.CallableMember
import descriptorapi.FunctionMember
import descriptors.DeclarationImpl
import di.DependencyContainer
import app.compass.ui.CalendarFragment
import app.compass.ui.CompassFragment3
import app.compass.ui.DatePickerFragment
import app.compass.ui.InfoFragment
import app.compass.ui.LanguageDialogFragment
import app.compass.ui.LocationMapFragment
import app.compass.ui.VersesFragment
import helpers.ListUtils
import java.lang.reflect.Modifier
import java.security.cert.X509Certificate
import javaannotations.AnnotationArgumentNames
import javaannotations.JavaTargetMapper
import javaannotations.RetentionAnnotationDescriptor
import javaannotations.TargetAnnotationDescriptor
import javastructure.JavaArrayArgument
import javastructure.JavaEnumArgument
import jvmpackage.JvmPackageScope
import jvmpackage.LazyPackageFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PropertyReference1Impl
import lookup.ScopeLookup
import names.ClassId
import names.Name
import net.SecureConnection
import overriding.OverridingHelper
import platform.ContextHolder
import renderer.DescriptorRendererImpl
import renderer.OptionProperty
import renderer.OptionsModifier
import renderer.RendererOptions
import resolvers.JavaResolverComponents
import scopedefaults.ScopeDefaults
import scopes.GivenFunctionsScope
import scopes.MemberScope
import scopes.OverrideCollector
import scopes.SubstitutingScope
import scopes.WrappedScope
import types.DeferredType
import types.KotlinType
import types.TypeProjectionRef
import util.CollectionUtils

// Shared lambda body: [id] selects which computation runs on [receiver].
class LazyValueComputer(
    @JvmField val id: Int,
    @JvmField val receiver: Any?
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // Any id outside 0 to 28, negative ones included, falls to the final else branch.
        return when (id) {
            0 -> {
                // Lists the levels in a fixed order: the global description, an under-migration
                // entry when migrationLevel is set, then one entry per user-defined level. With
                // migrationLevel null and no user levels, the array holds one element.
                val list = mutableListOf<String>()
                val jsr = receiver as Jsr305Settings
                list.add(jsr.globalLevel.description)
                jsr.migrationLevel?.let { list.add("under-migration:" + it.description) }
                for ((key, value) in jsr.userDefinedLevels) {
                    list.add("@$key:" + value.description)
                }
                list.toTypedArray()
            }
            1 -> {
                val this_ = receiver as RetentionAnnotationDescriptor
                val javaAnnotation = this_.firstArgument
                // Only an enum-valued argument is mapped. Its constant name is looked up in
                // retentionNameMap, and a hit becomes an enum value of the annotation retention
                // class carrying the mapped name. Any other argument, or an unknown name, gives
                // null.
                val mapped = if (javaAnnotation is JavaEnumArgument) {
                    val retention = JavaTargetMapper.retentionNameMap[Name.identifier(javaAnnotation.enumValue.name).asString()]
                    if (retention != null) {
                        EnumConstantValue(ClassId.topLevel(StandardFqNames.annotationRetention), Name.identifier(retention.name))
                    } else null
                } else null

                // A failed mapping yields an empty map, never null, so callers get zero or one
                // argument.
                val map = if (mapped != null) {
                    mapOf(AnnotationArgumentNames.retentionArgumentName to mapped)
                } else null
                map ?: emptyMap()
            }
            2 -> {
                val this_ = receiver as TargetAnnotationDescriptor
                // An array argument maps all its elements, and a lone enum argument is wrapped as
                // a one-element list, so both share one mapper; any other kind of argument is left
                // out.
                val mapped = when (val javaAnnotation = this_.firstArgument) {
                    is JavaArrayArgument -> JavaTargetMapper.mapTargetArguments(javaAnnotation.elements())
                    is JavaEnumArgument -> JavaTargetMapper.mapTargetArguments(listOf(javaAnnotation))
                    else -> null
                }
                val map = if (mapped != null) {
                    mapOf(AnnotationArgumentNames.targetArgumentName to mapped)
                } else null
                map ?: emptyMap()
            }
            3 -> {
                val this_ = receiver as JvmPackageScope
                // binaryClasses is read through its delegated property at
                // LazyPackageFragment.properties[0]. Each binary class in the map's values gets a
                // part scope, and null scopes are dropped, so the array can be shorter than the
                // map.
                val scopes = (CommonHelpers.getValue(this_.packageFragment.binaryClasses, LazyPackageFragment.properties[0]) as Map<*, *>).values
                    .mapNotNull {
                        (this_.context.value as JavaResolverComponents).descriptorResolver
                            .createPartScope(this_.packageFragment, it as BinaryClass)
                    }
                (ListUtils.toReadOnlyList(scopes) as Collection<MemberScope>).toTypedArray()
            }
            4 -> {
                // Keeps the certificate order; a null sessionInfo throws NullPointerException at
                // !!, and a non-X509 entry fails the cast.
                val this_ = receiver as SecureConnection
                (this_.sessionInfo!!.getCertificates() as Iterable<*>).map { it as X509Certificate }
            }
            // Ids 5, 6, 16 and 18 resolve one type from the root scope of the container reached
            // from the receiver; nothing is kept, so each invoke resolves again.
            5 -> {
                (d_2.o(receiver as AdsController).value as DependencyContainer)
                    .getRootScope()
                    .resolve(null, AppDataRepository::class, null)
            }
            6 -> {
                (ScopeLookup.holderFor(receiver as EdgeToEdgeActivity).value as DependencyContainer)
                    .getRootScope()
                    .resolve(null, TinyDB::class, null)
            }
            7 -> {
                // Id 7 builds a new renderer from a copy of this renderer's options, changes the
                // copy with OptionsModifier.INSTANCE and then locks it; only the copy is written.
                val changeOptions = OptionsModifier.INSTANCE
                val this_ = receiver as DescriptorRendererImpl
                val options = this_.options
                val z_ = RendererOptions()
                // Static fields are skipped and only fields holding an OptionProperty are copied;
                // other instance fields keep what the RendererOptions constructor set.
                for (field in RendererOptions::class.java.declaredFields) {
                    if (Modifier.isStatic(field.modifiers)) continue
                    field.isAccessible = true
                    val property = field.get(options) as? OptionProperty
                    if (property != null) {
                        field.name.startsWith("is", false)
                        val ownerClass = RendererOptions::class
                        // The getter name is get plus the field name with its first letter
                        // upper-cased, so verbose gives getVerbose; the length check guards the
                        // read of index 0.
                        var capitalized = field.name
                        if (capitalized.length > 0) {
                            capitalized = Character.toUpperCase(capitalized[0]) + capitalized.substring(1)
                        }
                        val propertyRef = PropertyReference1Impl(ownerClass, field.name, "get$capitalized")
                        // The new property takes the old one's current value, including any value
                        // changed since.
                        field.set(z_, OptionProperty(property.getValue(options, propertyRef), z_))
                    }
                }
                // The modifier runs on the copy before isLocked is set, so its changes are in
                // place before the new renderer receives the options.
                changeOptions.invoke(z_)
                z_.isLocked = true
                DescriptorRendererImpl(z_)
            }
            8 -> {
                (receiver as TypeProjectionRef).getType()
            }
            9 -> {
                receiver as LiteralTypeConstructor
                throw NullPointerException()
            }
            10 -> {
                val this_ = receiver as GivenFunctionsScope
                // Id 10 returns the declared functions, followed by overrides that are generated
                // for callables inherited from the containing class's supertypes and gathered in
                // list2.
                val functions = this_.declaredFunctions()
                val list2 = ArrayList<Any?>(3)
                val containingClass = this_.containingClass
                val inherited = containingClass.getTypeConstructor().getSupertypes()
                    .flatMap { ScopeDefaults.contributedDescriptors((it as KotlinType).getMemberScope(), null, 3) as Iterable<*> }
                    .filterIsInstance<CallableMember>()
                // Grouping by name, then by whether a member is a function, keeps functions and
                // properties of one name in separate calls, and only function groups get the
                // same-named declared functions as candidates. Example: an inherited function foo,
                // an inherited property foo and a declared foo give two calls, one with the
                // declared foo and one with an empty list.
                for ((name, group) in inherited.groupBy { it.getName() }) {
                    for ((isFunction, members) in group.groupBy { it is FunctionMember }) {
                        val fromCurrent = if (isFunction) {
                            functions.filter { (it as FunctionMember as DeclarationImpl).getName() == name }
                        } else emptyList()
                        OverridingHelper.DEFAULT.generateOverrides(name, members, fromCurrent, containingClass, OverrideCollector(list2, this_))
                    }
                }
                functions + (CollectionUtils.compact(list2) as Iterable<*>)
            }
            11 -> {
                // The receiver produces a MemberScope; a WrappedScope is unwrapped one level to
                // its worker scope, and any other scope is returned as it is.
                val m2 = receiver as () -> Any?
                val storageContext = (m2.invoke() as MemberScope)
                if (storageContext is WrappedScope) storageContext.getWorkerScope() else storageContext
            }
            12 -> {
                val this_ = receiver as SubstitutingScope
                this_.substitute(ScopeDefaults.contributedDescriptors(this_.workerScope, null, 3))
            }
            13 -> {
                (receiver as DeferredType).getSupplier().compute()
            }
            14 -> {
                // Ids 14, 15 and 20 pair the fragment with its own ViewModelStore, which ties the
                // store to the fragment.
                val this_ = receiver as CalendarFragment
                StoreHolder(this_.viewModelStore, this_)
            }
            15 -> {
                val this_ = receiver as DatePickerFragment
                StoreHolder(this_.viewModelStore, this_)
            }
            16 -> {
                (ScopeLookup.holderFor(receiver as InfoFragment).value as DependencyContainer)
                    .getRootScope()
                    .resolve(null, TinyDB::class, null)
            }
            17 -> {
                val this_ = receiver as VersesFragment
                // Ids 17 and 19 use the host activity's ViewModelStore, so the store outlives this
                // fragment; requireActivity throws IllegalStateException when the fragment is not
                // attached.
                val storeOwner = this_.requireActivity()
                val activity = this_.requireActivity()
                StoreHolder(storeOwner.viewModelStore, activity)
            }
            18 -> {
                (d_2.o(receiver as LanguageDialogFragment).value as DependencyContainer)
                    .getRootScope()
                    .resolve(null, TinyDB::class, null)
            }
            19 -> {
                val this_ = receiver as CompassFragment3
                val storeOwner = this_.requireActivity()
                val activity = this_.requireActivity()
                StoreHolder(storeOwner.viewModelStore, activity)
            }
            20 -> {
                val this_ = receiver as LocationMapFragment
                StoreHolder(this_.viewModelStore, this_)
            }
            21 -> {
                val this_ = receiver as c21
                // True when the extras bundle sets force_use_cronet; only otherwise is the enable
                // flag read, with false as its default. A null result from d.a(), or a null second
                // element, counts as no extras.
                val extras = this_.d.a()?.second as Bundle?
                (extras != null && extras.getBoolean("force_use_cronet")) ||
                    this_.a.a("gads:use_cronet_for_http_client:enabled", false, vo.b_3) as Boolean
            }
            22 -> {
                val this_ = receiver as ep3
                this_.e.a("gads:startup_webview_during_initialization:enabled", false, vo.b_3) as Boolean
            }
            23 -> {
                val this_ = receiver as p30
                // With g set, g.b() runs unless b_3 exists and its flag reads false, the default
                // being true. The result is whether the threshold is at least the number from g.b;
                // the threshold comes from a flag defaulting to qr0.B, or is qr0.B when b_3 is
                // null. Example: a threshold of 4 against 3 gives true, and against 5 gives false.
                val notNullContextComponents = this_.g
                if (notNullContextComponents != null) {
                    val r22 = this_.b_3
                    if (r22 == null || r22.a("gads:initialize_device_tier_manager_in_cronet_provider:enabled", true, vo.b_3) as Boolean) {
                        this_.g.b()
                    }
                    val r23 = this_.b_3
                    val threshold = if (r23 != null) {
                        (r23.a("gads:cronet_fallback_device_memory_threshold", qr0.B, vo.f) as Number).toInt()
                    } else qr0.B
                    threshold >= (this_.g.b.get() as wh0).number
                } else {
                    // Without g, the answer is the offline-client flag, defaulting to true, or
                    // true when b_3 is null.
                    val flags = this_.b_3
                    if (flags != null) {
                        flags.a("gads:use_cronet_fallback_provider_for_offline_client:enabled", true, vo.b_3) as Boolean
                    } else true
                }
            }
            24 -> {
                "CSRB buildClientSideAdUrlResult: " + (receiver as ClientSideAdUrlResult)
            }
            25 -> {
                ContextHolder((receiver as ki).a)
            }
            26 -> {
                // A null G raises the same UninitializedPropertyAccessException that a lateinit
                // read would.
                val container = (receiver as ks0).G
                    ?: throw UninitializedPropertyAccessException("lateinit property gmaWebViewContainer has not been initialized")
                container.a
            }
            27 -> {
                "CSRB buildSdkCoreAdUrlResult: " + (receiver as uq)
            }
            28 -> {
                HsdpDeepLinkServiceFactory.create((receiver as s01).a)
            }
            else -> {
                (receiver as mt0).a(ev.CLOSE_BUTTON)
                Unit
            }
        }
    }
}

/*
 * Implements the per-value step of several flow operators, where kind decides what emit does with
 * each value. Kind 0 narrows table-name sets, kinds 1 and 3 rewrap AdResult values, and kind 2
 * runs event handling in a given context. Kinds 4 to 7 bind a list to a fragment view on the main
 * dispatcher, and any other kind stops the flow at the first value a predicate accepts. source and
 * extra hold per-kind objects that are cast again on every emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import ads_mobile_sdk.AdEventTask
import ads_mobile_sdk.AdFailure
import ads_mobile_sdk.AdProcessor
import ads_mobile_sdk.AdSuccess
import ads_mobile_sdk.PrimaryAdEvent
import ads_mobile_sdk.SecondaryAdEvent

import adcore.AdEvent
import adcore.AdEventHandler
import adcore.AdMapper
import adcore.AdPayload
import adcore.AdResult

import adresponse.AdBuilt

import app.ui.binding.ContentBinding
import app.ui.binding.RecyclerListBinding

import errors.IllegalOrdinalException

import ui.AzkarCategoriesBinder
import app.lorrono.AzkarCategoriesFragment
import ui.CategoriesBinder
import app.lorrono.CategoriesFragment
import ui.DuaCategoriesBinder
import app.lorrono.DuaCategoriesFragment
import ui.DuaListBinder
import app.lorrono.DuaListFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class RoomFlowOperator(
    val kind: Int,
    val source: Any?,
    val extra: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // value holds the changed names, and extra holds every name this operator watches.
                val emitted = value as Set<String>
                val all = extra as Array<String>
                val resolved = mutableSetOf<String>()
                // The match ignores case but keeps the watched spelling, so watching ["Dua"] with
                // {"dua"} emitted yields {"Dua"}.
                for (name in all) {
                    for (cached in emitted) {
                        if (name.equals(cached, ignoreCase = true)) resolved.add(name)
                    }
                }
                // A change that touches no watched name emits nothing downstream.
                if (resolved.isNotEmpty()) {
                    (source as FlowCollector<Any?>).emit(resolved)
                }
            }

            1 -> {
                val incoming = value as AdResult
                val processor = extra as AdProcessor
                val collector = source as FlowCollector<Any?>
                // Every result becomes a pair of the original result and built response info; any
                // type other than AdSuccess or AdFailure throws IllegalOrdinalException.
                val mapped = when (incoming) {
                    is AdSuccess -> {
                        val payload = incoming.data as AdPayload
                        // Trace fields are copied one by one into the processor's existing
                        // objects, so holders of those objects see the new values.
                        if (!payload.config().keepTrace) {
                            // Take over the payload's trace metadata
                            val target = processor.traceMetaSet
                            val update = payload.meta()
                            target.meta.traceId = update.meta.traceId
                            target.meta.spanId = update.meta.spanId
                            target.meta.parentId = update.meta.parentId
                            target.meta.flags = update.meta.flags
                            target.meta.name = update.meta.name
                            target.meta.startTime = update.meta.startTime
                            target.context.sessionId = update.context.sessionId
                            target.context.sequence = update.context.sequence
                        }
                        // The built record gathers the adapter name, ad unit, extras derived from
                        // the payload info, and both adapter response fields, and is attached to
                        // the payload before the pair is emitted.
                        val requestInfo = processor.requestInfo
                        val info = payload.info()
                        val tag = requestInfo.adapterResponse?.adapterName()
                        val unit = requestInfo.adUnitId
                        val signal = requestInfo.buildExtras(info)
                        val query = requestInfo.adapterResponse
                        val config = requestInfo.adapterResponses
                        val built = AdBuilt(tag, unit, signal, query, config)
                        payload.attach(built)
                        Pair(incoming, built)
                    }
                    is AdFailure -> {
                        // The failure handler runs before the pair is emitted, so its side effects
                        // come before downstream sees the failure.
                        val failed = processor.requestInfo.buildResponse()
                        processor.failureHandler.onFailure(incoming, failed)
                        Pair(incoming, failed)
                    }
                    else -> throw IllegalOrdinalException(0, 0)
                }
                collector.emit(mapped)
            }

            2 -> {
                val event = value as AdEvent
                val handler = extra as AdEventHandler
                val context = source as CoroutineContext
                // The two event types differ only in the last AdEventTask argument; any other
                // AdEvent is ignored, and nothing is emitted downstream.
                if (event is PrimaryAdEvent) {
                    withContext(context, AdEventTask(handler, event, null, 0))
                } else if (event is SecondaryAdEvent) {
                    withContext(context, AdEventTask(handler, event, null, 2))
                }
            }

            3 -> {
                val collector = source as FlowCollector<Any?>
                var adapted = value as AdResult
                // Only success data passes through the mapper, rewrapped in a new AdSuccess; a
                // failure is passed on unchanged.
                if (adapted is AdSuccess) {
                    val transformed = ((extra as AdMapper).transform as (Any?) -> Any?).invoke(adapted.data)
                    adapted = AdSuccess(transformed)
                } else if (adapted !is AdFailure) {
                    throw IllegalOrdinalException(0, 0)
                }
                collector.emit(adapted)
            }

            4 -> {
                val list = value as List<*>
                val binding = source as RecyclerListBinding
                val page = extra as DuaCategoriesFragment
                // Binding happens on the main dispatcher, and emit suspends until the binder
                // finishes, so the upstream waits for each list to be bound.
                withContext(Dispatchers.Main, DuaCategoriesBinder(list, binding, page))
            }

            5 -> {
                val list = value as List<*>
                val binding = source as ContentBinding
                val page = extra as AzkarCategoriesFragment
                withContext(Dispatchers.Main, AzkarCategoriesBinder(binding, list, page))
            }

            6 -> {
                val list = value as List<*>
                val binding = source as RecyclerListBinding
                val page = extra as CategoriesFragment
                withContext(Dispatchers.Main, CategoriesBinder(binding, list, page))
            }

            7 -> {
                val list = value as List<*>
                val binding = source as ContentBinding
                val page = extra as DuaListFragment
                withContext(Dispatchers.Main, DuaListBinder(binding, list, page))
            }

            else -> {
                // The first value the predicate accepts is stored in the shared reference, and
                // AbortFlowException, owned by this collector, ends collection without emitting
                // anything.
                if ((source as suspend (Any?) -> Boolean).invoke(value)) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
        }
    }
}

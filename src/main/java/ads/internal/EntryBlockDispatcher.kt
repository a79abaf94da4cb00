/*
 * Launches one coroutine for each entry in the controller's entries map, using the scope held by
 * BaseController. Each coroutine runs a block built from the entry's name and value together with
 * either the ad or the request data. Both methods return as soon as the launches are made and do
 * not wait for the blocks to finish.
 */
package ads.internal

import ads_mobile_sdk.a2_2
import ads_mobile_sdk.av0
import ads_mobile_sdk.fc1
import ads_mobile_sdk.gc1
import ads_mobile_sdk.n13
import ads_mobile_sdk.zj
import app.base.BaseController
import entry.EntryState

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EntryBlockDispatcher(
  coroutineScope: CoroutineScope, map: Map<*, *>
) : BaseController(coroutineScope, map), EntryDispatcher {

  override suspend fun dispatchEntries(ad: av0, state: EntryState) {
    // Keys must be Strings. Any other key throws ClassCastException partway through, after the
    // earlier entries have already launched.
    for ((name, value) in entries as Map<*, *>) {
      val block = fc1(name as String, value, null, ad, state)
      (scope as CoroutineScope).launch(
        EmptyCoroutineContext,
        block = zj(block, null) as suspend CoroutineScope.() -> Unit
      )
    }
  }

  override suspend fun dispatchEntriesWithRequest(
    request: n13, requestInfo: a2_2, state: EntryState
  ) {
    for ((name, value) in entries as Map<*, *>) {
      val block = gc1(name as String, value, null, request, requestInfo, state)
      (scope as CoroutineScope).launch(
        EmptyCoroutineContext,
        block = zj(block, null) as suspend CoroutineScope.() -> Unit
      )
    }
  }
}

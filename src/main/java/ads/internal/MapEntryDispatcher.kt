/*
 * Launches one coroutine per controller entry, each running a qn1 block built from the entry's
 * name and value. This happens only when both layout.g and layout.i are flagged, by h and j, and
 * exactly match the size of layout.d; otherwise dispatch does nothing.
 */
package ads.internal

import ads_mobile_sdk.nn3
import ads_mobile_sdk.qn1
import ads_mobile_sdk.zj
import app.base.BaseController

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MapEntryDispatcher(
  coroutineScope: CoroutineScope,
  map: Map<*, *>
) : BaseController(coroutineScope, map), LazyInjectors {

  override suspend fun dispatch(layout: nn3) {
    val h = layout.d.height()
    val w = layout.d.width()

    // Both rectangles must equal d in width and height; for example, a 320x50 d needs g and i both
    // at 320x50, and one pixel of difference skips every launch.
    val topVisible =
      layout.h && layout.g.height() == h && layout.g.width() == w
    val bottomVisible =
      layout.j && layout.i.height() == h && layout.i.width() == w

    if (topVisible && bottomVisible) {
      for ((name, value) in entries as Map<*, *>) {
        val block = qn1(name as String, value, null)
        (scope as CoroutineScope).launch(
          EmptyCoroutineContext,
          block = zj(block, null) as suspend CoroutineScope.() -> Unit
        )
      }
    }
  }

}

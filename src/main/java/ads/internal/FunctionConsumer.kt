/*
 * Adapts a Kotlin lambda to java.util.function.Consumer: type selects which lambda class input is
 * cast to before invoking it with the accepted value.
 */
package ads.internal

import ads_mobile_sdk.ct0
import ads_mobile_sdk.dt0
import ads_mobile_sdk.et0
import ads_mobile_sdk.ft0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.ht0
import ads_mobile_sdk.it0
import ads_mobile_sdk.jt0

import java.util.function.Consumer

import kotlin.jvm.internal.Lambda

class FunctionConsumer(
  @JvmField val input: Lambda<*>,
  @JvmField val type: Int
) : Consumer<Any?> {
    override fun accept(t: Any?) {
      when(type) {
          0 -> (input as dt0).invoke(t)
          1 -> (input as jt0).invoke(t)
          2 -> (input as et0).invoke(t)
          3 -> (input as ct0).invoke(t)
          4 -> (input as ht0).invoke(t)
          5 -> (input as ft0).invoke(t)
          6 -> (input as gt0).invoke(t)
          else -> (input as it0).invoke(t)
      }
    }
}

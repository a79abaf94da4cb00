/*
 * Runs the show step for one of six pairings of adapter and requester, and kind picks the pairing.
 * Kinds 0 to 2 cast the adapter to ko1. Kinds 3, 4 and every other value cast it to ly2 and hold
 * its monitor. Each branch also casts the owner to its own host type and reads a context from that
 * host. If the adapter or owner passed in does not fit the kind, a ClassCastException ends the
 * call before the show step.
 */
package ads.internal

import ads_mobile_sdk.di1
import ads_mobile_sdk.gh
import ads_mobile_sdk.ko1
import ads_mobile_sdk.ly2
import ads_mobile_sdk.ow2
import ads_mobile_sdk.q61
import ads_mobile_sdk.sx2
import ads_mobile_sdk.xi1
import ads_mobile_sdk.yh

import android.content.Context

import kotlin.UninitializedPropertyAccessException

class AdShowTask(val adapter: q61, val owner: AdRequestor, val kind: Int) : AdAction {
    override fun run() {
      // The adapter's ad property is never initialized, so showing always fails.
      when (kind) {
        0 -> {
          val wrapper = adapter as ko1
          val host = owner as di1
          // Takes the context from host.d.b(), and uses host.c only when that result is null.
          val ctx: Context = host.d.b() ?: host.c
          throw UninitializedPropertyAccessException("lateinit property interstitialAd has not been initialized")
        }

        1 -> {
          val wrapper = adapter as ko1
          val host = owner as gh
          val ctx: Context = host.d.b() ?: host.c
          throw UninitializedPropertyAccessException("lateinit property appOpenAd has not been initialized")
        }

        2 -> {
          val wrapper = adapter as ko1
          val host = owner as ow2
          // These hosts keep the matching pair under e and d, so the fallback here is host.d.
          val ctx: Context = host.e.b() ?: host.d
          throw UninitializedPropertyAccessException("lateinit property rewardedAd has not been initialized")
        }

        3 -> {
          val wrapper = adapter as ly2
          val host = owner as sx2
          val ctx: Context = host.e.b() ?: host.d
          // Synchronizes on the ly2 wrapper, so this call waits while another thread holds the
          // lock on the same wrapper.
          synchronized(wrapper) {
            throw UninitializedPropertyAccessException("lateinit property rewardedAd has not been initialized")
          }
        }

        4 -> {
          val wrapper = adapter as ly2
          val host = owner as xi1
          val ctx: Context = host.d.b() ?: host.c
          synchronized(wrapper) {
            throw UninitializedPropertyAccessException("lateinit property interstitialAd has not been initialized")
          }
        }

        else -> {
          val wrapper = adapter as ly2
          val host = owner as yh
          val ctx: Context = host.d.b() ?: host.c
          synchronized(wrapper) {
            throw UninitializedPropertyAccessException("lateinit property appOpenAd has not been initialized")
          }
        }
      }
    }

}

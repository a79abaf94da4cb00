// Stand-in for Play Billing's obfuscated log helper (t_2) and value (r_2): not served; only what the merged classes name.
package com.google.android.gms.internal.play_billing

import android.content.Intent
import android.util.Log

class r_2

class BillingCode(@JvmField val a: Int)

object t_2 {
    @JvmStatic fun h(tag: String, msg: String) { Log.w(tag, msg) }
    @JvmStatic fun e(intent: Intent?, tag: String): BillingCode = BillingCode(intent?.extras?.getInt("RESPONSE_CODE", 6) ?: 6)
}

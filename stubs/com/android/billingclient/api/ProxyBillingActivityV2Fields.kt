// Stand-in for ProxyBillingActivityV2's private result receiver (field A), not reachable outside the library: not served; only what the merged classes name.
package com.android.billingclient.api

import android.os.ResultReceiver

val ProxyBillingActivityV2.A: ResultReceiver? get() = null

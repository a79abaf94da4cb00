package app.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/** Play Billing's connection listener and its setup result, under the names ResumingCallback uses. */
typealias BillingSetupListener = BillingClientStateListener
typealias BillingStatus = BillingResult

package qibla.compass.finddirection.hijricalendar.worker

import android.content.Context
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.callbacks3.ResumingCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.PendingPurchasesParams
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Acknowledges purchases whose tokens were stored in "billing_pending_acks". The key is the token
 * and the value is the sku.
 */
class AckRetryWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Analytics errors are swallowed so logging can never fail the work.
     */
    private fun logAckResult(billingResponseCode: Int, sku: String?) {
        runCatching {
            FirebaseAnalytics.getInstance(applicationContext).logEvent(
                "billing_ack_result",
                Bundle().apply {
                    putString("sku", sku)
                    putString("billing_response", billingResponseCode.toString())
                    putString("ack_source", "worker")
                },
            )
        }
    }

    /**
     * Do the work here--in this case, ack the purchases /w retry upto 10 times.
     * Acknowledged tokens are removed from SharedPreferences; terminal errors are also cleared.
     */
    override suspend fun doWork(): Result {
        /** Pull list of un-acked purchases. */
        val preferences = applicationContext.applicationContext.getSharedPreferences("billing_pending_acks", Context.MODE_PRIVATE)
        // Entries whose value isn't a String are skipped.
        val unAcknowledgedPurchases = preferences.all.mapNotNull { entry ->
            (entry.value as? String)?.let { entry.key to it }
        }.toMap()

        if (unAcknowledgedPurchases.isEmpty()) {
            return Result.success()
        }

        /** Try to spin up BillingClient to ack the purchases. */
        val billingClient = BillingClient.newBuilder(applicationContext).let { billingClientBuilder ->
            billingClientBuilder.enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().enablePrepaidPlans().build()
            )
            // Purchase updates are not used here, so the listener ignores them.
            billingClientBuilder.setListener { _, _ -> }
            billingClientBuilder.build()
        }

        try {
            /** Wait for the BillingClient to be ready. */
            val ready = suspendCancellableCoroutine<Any?> { cont ->
                billingClient.startConnection(ResumingCallback(cont))
            } == true

            /** If the biller connected, ack the purchases, and return wether or not we need to try again. */
            if (ready) {
                var retries = 0

                unAcknowledgedPurchases.forEach { purchase ->
                    /** Ack this purchase. */
                    val responseCode = acknowledgePurchase(billingClient, purchase.key)
                    logAckResult(responseCode, purchase.value)

                    /** Reconcile biller state into local state. */
                    when (responseCode) {
                        BillingResponseCode.OK -> {
                            preferences.edit().remove(purchase.key).commit()
                        }
                        // Retrying won't change these codes, so the token is dropped rather than
                        // retried forever.
                        BillingResponseCode.ITEM_NOT_OWNED,
                        BillingResponseCode.DEVELOPER_ERROR -> {
                            preferences.edit().remove(purchase.key).commit()
                        }
                        else -> {
                            // The token stays in preferences for the next run.
                            ++retries
                        }
                    }
                }

                // One failed token makes the whole run retry. Tokens already acknowledged were
                // removed, so only the rest are tried again.
                return if (retries == 0) Result.success() else failureOrRetry()
            } else {
                return failureOrRetry()
            }
        } finally {
            // Runs on every exit path, including cancellation.
            billingClient.endConnection()
        }
    }

    /**
     * Return failure
     * or retry (depending on how many times we've retried)
     */
    private fun failureOrRetry(): Result {
        return when {
            // runAttemptCount starts at 0. Runs 0 to 9 may retry, and from the 11th run on the
            // work fails with the unacknowledged tokens still stored.
            runAttemptCount >= 10 -> Result.failure()
            else -> Result.retry()
        }
    }

    companion object {
        /**
         * Acknowledge a purchase.
         *
         * @param billingClient BillingClient connection backed by Play Store
         * @param purchaseToken Token of the purchase we're going to ack
         *
         * @return [BillingResponseCode]
         */
        suspend fun acknowledgePurchase(billingClient: BillingClient, purchaseToken: String?): Int {
            return suspendCancellableCoroutine { cont ->
                val params = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
                    .build()
                billingClient.acknowledgePurchase(params) { billingResult ->
                    cont.resume(billingResult.responseCode)
                }
            }
        }
    }
}

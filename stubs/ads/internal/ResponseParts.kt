// Stand-in for the Google Mobile Ads SDK's renamed internals (ads.internal) named by app.compass.ui.LambdaDispatcher
// kind 4 and 5: the impression listener (W1_2), an error passed through unchanged (Y0_2) and the common-data
// parser (h3_2). Plain holders.
package ads.internal

/** An impression listener. */
open class W1_2

/** An error that the parse rethrows unchanged. */
open class Y0_2(message: String? = null) : RuntimeException(message)

/** Parses the response's common data. */
object h3_2 {
    @JvmStatic
    fun l(json: R4.t_2?): ads_mobile_sdk.xv = ads_mobile_sdk.xv()
}

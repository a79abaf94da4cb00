// Stand-in for the Google Mobile Ads SDK's renamed classes under v7 named by app.compass.ui.LambdaDispatcher
// kind 4: the request's config (H_2) and a timeout (z0). Plain holders.
package v7

open class H_2

open class z0(message: String? = null) : RuntimeException(message)

// Stand-in for the Google Mobile Ads SDK's ad-request signal contributor (not served): contribute is the one member called.
package adsupport

interface ParamContributor {
    fun contribute(params: HashMap<Any?, Any?>)
}

// Stand-in for the consent form's OnConsentFormDismissedListener: not served; only what the merged classes name.
package consentui

fun interface FormDismissListener {
    fun onDismissed()
}

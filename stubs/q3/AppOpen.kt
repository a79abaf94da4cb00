// Stand-in for the Google Mobile Ads SDK's obfuscated app open ad (q3.a_2), not served: never loaded.
package q3

import android.app.Activity

interface a_2 {
    /** Shows the ad; onDismissed runs once it closes. */
    fun show(activity: Activity, onDismissed: () -> Unit)
}

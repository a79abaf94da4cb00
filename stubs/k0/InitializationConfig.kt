// Stand-in for the Google Mobile Ads SDK's obfuscated InitializationConfig (k0.l_2), not served.
package k0

import android.os.Bundle

class l_2(val applicationId: String, val requestConfiguration: Any?, val extras: Bundle)

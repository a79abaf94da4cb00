// Stand-in for the Google Mobile Ads SDK's obfuscated request and error classes (s3.*): AdRequest (h_2),
// LoadAdError (r_2) and its codes (q_2), RequestConfiguration (A_2), placement (b_2).
package s3

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class h_2(
    val adUnitId: String, val keywords: Set<String>, val contentUrl: String?, val customTargeting: Map<String, String>,
    val extras: android.os.Bundle, val categoryExclusions: Set<String>, val neighboringUrls: Set<String>,
    val adapterExtras: Map<String, android.os.Bundle>, val requestAgent: String?
)

typealias r_2 = LoadAdError
typealias q_2 = LoadAdError.ErrorCode

class A_2

enum class b_2 { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

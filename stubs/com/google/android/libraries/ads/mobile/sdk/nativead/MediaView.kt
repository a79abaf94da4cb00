// Stand-in for the Google Mobile Ads SDK's native MediaView (not served).
package com.google.android.libraries.ads.mobile.sdk.nativead

import android.content.Context
import android.widget.FrameLayout

class MediaView(context: Context) : FrameLayout(context) {
    var mediaContent: Any? = null
}

// Stand-in for com.hm.shared.adsanalysis.AdAnalyticsTracker, the outside ads helper library's ad event counter (not served): records nothing.
package com.hm.shared.adsanalysis;

import android.content.Context;

public class AdAnalyticsTracker {
    public AdAnalyticsTracker(Context context) {}
    public AdAnalyticsTracker(String slotName) {}

    public static AdAnalyticsTracker getInstance(Context context) { return new AdAnalyticsTracker(context); }

    public void trackAdRequest() {}
    public void trackAdShow() {}
}

// Stand-in for Play in-app update's AppUpdateInfo internals under a decompiled name (its pending intents are not
// public in the served library): availability and the immediate/flexible intents.
package updateinfo

import android.app.PendingIntent

class UpdateInfo(
    @JvmField val updateAvailability: Int,
    @JvmField val immediateIntent: PendingIntent?,
    @JvmField val flexibleIntent: PendingIntent?,
)

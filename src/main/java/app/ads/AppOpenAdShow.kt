package app.ads

import android.app.Activity
import androidx.lifecycle.G_2

/**
 * Shows the manager's app open ad once its loading dialog is done. The ad is used once; onDismiss
 * fires when it closes, or at once when no ad is held.
 */
internal fun buildAdInterface(activity: Activity, onDismiss: G_2<Unit>?, manager: AppOpenAdManager) {
    manager.dismissLoadingDialog()
    val ad = manager.ad
    if (ad == null) {
        manager.isShowingAd = false
        onDismiss?.i(Unit)
        return
    }
    manager.ad = null
    manager.sessionCount++
    ad.show(activity) {
        manager.isShowingAd = false
        onDismiss?.i(Unit)
    }
}

package app.geo

import android.app.Activity
import com.belrivio.firebase.utils.TinyDB
import app.ads.AdManager
import app.ads.AdRegistry

/**
 * After a purchase is seen: the ads already loaded are disposed, so none shows again. The
 * purchase state itself is not written here.
 */
fun PermissionUtils.onPremiumPurchased(activity: Activity, tinyDB: TinyDB) {
    for (entry in AdManager.instances) {
        runCatching { AdRegistry.shared.dispose(entry) }
    }
}

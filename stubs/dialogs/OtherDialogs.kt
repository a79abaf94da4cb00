// Stand-ins for library dialogs that compass.ClickHandler's kinds 8 and 9 name; no app code builds them.
package dialogs

import android.app.Dialog
import android.content.Context

open class InfoDialog(context: Context) : Dialog(context)

open class SetLocationDialogFragment {
    @JvmField var firebaseEvents: qibla.compass.finddirection.hijricalendar.domain.models.NewFirebaseEvents? = null
    @JvmField var h0: Dialog? = null
}

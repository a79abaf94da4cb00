/*
 * Shows a small card asking the user to allow location access, with Allow and Deny buttons.
 * onCreate inflates the card and confirms that each required child exists. It then sets the card
 * as content and styles the window: width from GeneralUtils, a transparent background, dim 0.46,
 * and no cancelling by back press or outside touch. Finally it gives both buttons a
 * PermissionDialogClickListener. The opener sets firebaseEvents and onDenyCallback, which that
 * listener reads on a click; either may stay null and is then skipped.
 */
package app.compass.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.geo.GeneralUtils
import app.ui.binding.CardTextBinding
import qibla.compass.finddirection.hijricalendar.R
import qibla.compass.finddirection.hijricalendar.domain.models.NewFirebaseEvents
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

// -------------------------
// LocationPermissionDialog
// -------------------------
class LocationPermissionDialog(
    val activity: MainActivity
) : Dialog(activity) {
    var firebaseEvents: NewFirebaseEvents? = null
    var dismissed = false
    /**
     * Invoked by the Deny handler just before the dialog dismisses itself.
     */
    var onDenyCallback: (() -> Unit)? = null

    companion object {
        /**
         * Set to true in onCreate once the content view is in place.
         */
        @JvmField
        var isShowing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.basic_popup_card, null, false)
        // The id of the current lookup is kept so the exception can name the first missing view.
        var id = R.id.btn_allow
        val btnAllow = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        if (btnAllow != null) {
            id = R.id.btn_deny
            val btnDeny = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (btnDeny != null) {
                id = R.id.loc_permission_message_parent
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.background
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.mainParent
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            val cardView = view as CardView
                            val binding = CardTextBinding(
                                cardView,
                                btnAllow,
                                btnDeny
                            )
                            setContentView(cardView)
                            LocationPermissionDialog.isShowing = true
                            setOnDismissListener(DismissHandler(1))
                            GeneralUtils.setDialogWidth(this, activity)
                            // ColorDrawable(0) is fully transparent, so only the card's own shape
                            // shows over the dimmed screen.
                            window?.setBackgroundDrawable(ColorDrawable(0))
                            window?.setDimAmount(0.46f)
                            // With cancelling off, the dialog closes only through the buttons or
                            // code that calls dismiss.
                            setCancelable(false)
                            btnAllow.setOnClickListener(PermissionDialogClickListener(this, 0))
                            btnDeny.setOnClickListener(PermissionDialogClickListener(this, 1))
                            return
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null; id names that view.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}

/*
 * Shows a dialog inflated from dialog_compass_pin and keeps a shared flag saying whether an
 * instance is attached. onCreateView requires five child views and wraps the root and both buttons
 * in ItemHeaderBinding. onViewCreated then attaches CompassPinClickListener modes 0 and 1 and a
 * ShowDialogListener. The binding must therefore be set by onCreateView before onViewCreated reads
 * it.
 */
package app.compass.ui

import qibla.compass.finddirection.hijricalendar.R
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ItemHeaderBinding
import android.content.Context
import androidx.fragment.app.DialogFragment
import qibla.compass.finddirection.hijricalendar.domain.models.NewFirebaseEvents
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

class MapDialogFragment() : DialogFragment() {
    /**
     * The activity argument is not kept, so both constructors yield the same state, with the host
     * read through requireActivity.
     */
    constructor(activity: MainActivity) : this()

    // The host activity, so the fragment manager can re-create the dialog with no arguments.
    val activity: MainActivity get() = requireActivity() as MainActivity

    /**
     * Assigned only in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemHeaderBinding
    var pendingShow = false
    var firebaseEvents: NewFirebaseEvents? = null

    companion object {
        /**
         * Shared by every instance. onAttach sets it and onDetach clears it, so with two dialogs the first
         * onDetach clears it while the other is still attached.
         */
        var isAttached = false
    }

    override fun onAttach(context: Context) {
        isAttached = true
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, and onCreate comes before that.
        setStyle(STYLE_NORMAL, R.style.CompassPinDialog)
    }

    /**
     * The inflater and container parameters are ignored. Inflating with a null parent means the
     * root's layout params are not resolved against a container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment's own inflater, created once and cached by the fragment.
        val layoutInflater = this.layoutInflater

        val view = layoutInflater.inflate(R.layout.dialog_compass_pin, null, false)

        // Each lookup throws a NullPointerException naming the missing id. Only the two buttons
        // reach the binding; the other three lookups just require that the views exist.
        val btn1 = ViewBindings.findChildViewById<Button>(view, R.id.compass_pin_allow)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.compass_pin_allow))

        val btn2 = ViewBindings.findChildViewById<Button>(view, R.id.compass_pin_later)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.compass_pin_later))

        val tv1 = ViewBindings.findChildViewById<TextView>(view, R.id.compass_pin_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.compass_pin_title))

        val img = ViewBindings.findChildViewById<ImageView>(view, R.id.main_image_view_0267)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.main_image_view_0267))

        val tv2 = ViewBindings.findChildViewById<TextView>(view, R.id.choiceFour_04d8)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.choiceFour_04d8))

        // Throws ClassCastException when the layout root is not a ConstraintLayout.
        val root = view as ConstraintLayout

        binding = ItemHeaderBinding(root, btn1, btn2, 0)

        return root
    }

    override fun onDetach() {
        isAttached = false
        super.onDetach()
    }

    /**
     * The casts to Button throw if those binding fields hold another view type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (binding.titleText as Button).setOnClickListener(CompassPinClickListener(this, 0))

        (binding.checkBox as Button).setOnClickListener(CompassPinClickListener(this, 1))

        // If dialog is null, no show listener is attached.
        dialog?.setOnShowListener(ShowDialogListener(0, this))
    }
}

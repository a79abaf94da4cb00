package app.compass.ui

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
    constructor(activity: MainActivity) : this()

    // The host activity, so the fragment manager can re-create the dialog with no arguments.
    val activity: MainActivity get() = requireActivity() as MainActivity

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
        setStyle(STYLE_NORMAL, 0x7f140184)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment's own inflater, created once and cached by the fragment.
        val layoutInflater = this.layoutInflater

        // Inflated with a null parent and without attaching, so container is not used.
        val view = layoutInflater.inflate(0x7f0d0056, null, false)

        // Each required view must exist in the layout; a missing one throws with its resource name
        // instead of failing later.
        val btn1 = ViewBindings.findChildViewById<Button>(view, 0x7f0a00dd)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(0x7f0a00dd))

        val btn2 = ViewBindings.findChildViewById<Button>(view, 0x7f0a00f7)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(0x7f0a00f7))

        val tv1 = ViewBindings.findChildViewById<TextView>(view, 0x7f0a01ac)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(0x7f0a01ac))

        // tv1, img and tv2 are only checked for presence; the binding holds the root and the two
        // buttons.
        val img = ViewBindings.findChildViewById<ImageView>(view, 0x7f0a0267)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(0x7f0a0267))

        val tv2 = ViewBindings.findChildViewById<TextView>(view, 0x7f0a04d8)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(0x7f0a04d8))

        val root = view as ConstraintLayout

        binding = ItemHeaderBinding(root, btn1, btn2, 0)

        return root
    }

    override fun onDetach() {
        isAttached = false
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (binding.titleText as Button).setOnClickListener(CompassPinClickListener(this, 0))

        (binding.checkBox as Button).setOnClickListener(CompassPinClickListener(this, 1))

        // If dialog is null, no show listener is attached.
        dialog?.setOnShowListener(ShowDialogListener(0, this))
    }
}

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
import j.g_2
import p0.m_2
import qibla.compass.finddirection.hijricalendar.domain.models.NewFirebaseEvents
import qibla.compass.finddirection.hijricalendar.presentation.activities.MainActivity

class MapDialogFragment(val activity: MainActivity) : m_2() {

    lateinit var binding: ItemHeaderBinding
    var pendingShow = false
    var firebaseEvents: NewFirebaseEvents? = null

    companion object {
        /**
         * Shared by every instance. E() sets it and J() clears it, so with two dialogs the first
         * J() clears it while the other is still attached.
         */
        var isAttached = false
    }

    override fun E(context: g_2) {
        isAttached = true
        super.E(context)
    }

    override fun F(savedInstanceState: Bundle?) {
        super.F(savedInstanceState)
        g0(0, 0x7f140184)
    }

    override fun G(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is created once and cached in L for later calls.
        val layoutInflater = L ?: K(null).also { L = it }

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

    override fun J() {
        isAttached = false
        super.J()
    }

    override fun T(view: View, savedInstanceState: Bundle?) {

        (binding.titleText as Button).setOnClickListener(MapDialogClickListener(this, 0))

        (binding.checkBox as Button).setOnClickListener(MapDialogClickListener(this, 1))

        // If h0 is null, no show listener is attached.
        h0?.setOnShowListener(MapDialogShowListener(0, this))
    }
}

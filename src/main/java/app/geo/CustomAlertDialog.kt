/*
 * Shows a modal dialog that cannot be cancelled, filled from the public fields, which are read
 * only in onCreate and so must be set before the dialog is first shown. Each of the two buttons
 * passes the dialog itself to its ActionListener in listeners, so the listener can dismiss it.
 */
package app.geo

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.ui.binding.ThumbnailBinding

class CustomAlertDialog(activity: Context) : Dialog(activity) {

    lateinit var binding: ThumbnailBinding
    var positiveText = ""
    var negativeText = ""
    var messageText = ""
    var linkText: String? = null
    @JvmField
    val listeners = arrayOfNulls<ActionListener?>(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ThumbnailBinding.inflate(layoutInflater)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // The full-width layout set here is replaced by the second setLayout below, so only the
        // 90% width takes effect.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        window?.setDimAmount(0.5f)
        // The width comes from the system display metrics, not from the window: on a
        // 1080-pixel-wide screen the dialog is 972 pixels wide.
        val dm = Resources.getSystem().displayMetrics
        val width = dm.widthPixels
        window?.setLayout((width * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        binding.imageThree.visibility = View.GONE
        // listeners[0] serves the negative button and listeners[1] the positive one. A null slot makes
        // a click do nothing.
        binding.imageOne.setOnClickListener { listeners[0]?.onAction(this) }
        binding.imageTwo.setOnClickListener { listeners[1]?.onAction(this) }
        // An empty string keeps the label from the layout, and any other text replaces it.
        if (positiveText != "") (binding.imageTwo as android.widget.TextView).text = positiveText
        if (negativeText != "") (binding.imageOne as android.widget.TextView).text = negativeText
        binding.caption.text = messageText
        (binding.imageFour as android.widget.TextView).movementMethod = LinkMovementMethod.getInstance()
        // A null linkText keeps the layout's text, but the link movement method is set in both
        // cases, so links in that text can be tapped.
        if (linkText != null)
            (binding.imageFour as android.widget.TextView).text = linkText
    }
}

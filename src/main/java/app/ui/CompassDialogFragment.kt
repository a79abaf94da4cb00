/*
 * Dialog on the shared base layout that clips its header to a rounded outline and closes when the
 * title or subtitle is tapped. In onStart it sets R.style.DialogAnimation as the window's enter
 * and exit animation.
 */
package app.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.ui.binding.TitledViewHolder
import qibla.compass.finddirection.hijricalendar.R
import widgets.RoundOutlineProvider

class CompassDialogFragment : BaseBindingDialogFragment<TitledViewHolder>() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply { setWindowAnimations(R.style.DialogAnimation) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            headerView?.apply {
                outlineProvider = RoundOutlineProvider(this, 1)
                clipToOutline = true
            }
            subtitleView?.setOnClickListener {
                dismiss()
            }
            titleView?.setOnClickListener {
                dismiss()
                dialog?.window?.apply { setWindowAnimations(R.style.DialogAnimation) }
            }

        }
        isCancelable = true
    }


    /**
     * The base onCancel does nothing, so this override calls super and then dismisses the dialog
     * itself when it is cancelled by back press or outside touch.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialog.dismiss();
    }

}

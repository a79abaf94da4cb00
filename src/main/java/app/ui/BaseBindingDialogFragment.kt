/*
 * Base dialog fragment that inflates R.layout.dialog_compass into a data binding of type T and
 * stores it in `binding`. On resume it sizes the window to a fixed width with wrapped height and a
 * transparent background. The repository and view model are resolved lazily through Koin on first
 * access. Subclasses must read `binding` only after onCreateView, for example in onViewCreated,
 * because reading the lateinit field earlier throws UninitializedPropertyAccessException.
 */
package app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ads.manager.AppDataRepository
import app.remote.config.SettingsViewModel
import androidx.fragment.app.DialogFragment as BaseDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import qibla.compass.finddirection.hijricalendar.R

abstract class BaseBindingDialogFragment<T: ViewDataBinding> : BaseDialogFragment() {
    val repository:AppDataRepository by inject()
    val viewModel:SettingsViewModel by viewModel()

    lateinit var binding:T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The same layout is inflated for every T, so a subclass's type argument has to match the
        // binding class generated for dialog_compass.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_compass, container, false)
        return binding.root

    }

    override fun onResume() {
        super.onResume()

        // Sizing runs in onResume because the dialog window exists only after the dialog is
        // created.
        val layoutParams = dialog?.window?.attributes
        val width = resources.getDimensionPixelSize(R.dimen.dimen_300)
        layoutParams?.width = width
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Assigning the edited attributes back to the window is what applies the new width and
            // height.
            attributes = layoutParams
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling is left to subclasses.
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}

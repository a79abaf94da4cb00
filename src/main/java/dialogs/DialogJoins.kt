package dialogs

import androidx.fragment.app.DialogFragment

/** Decompiled names of the library dialog classes compass.ClickHandler casts to (ThemeDialog, InfoFragment, VersesFragment). */
typealias CustomDialog = android.app.Dialog
typealias ChoiceDialogFragment = DialogFragment
typealias ActionDialogFragment = DialogFragment

/** DialogFragment's dismissInternal under its decompiled name. */
fun DialogFragment.e0(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
    if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
}

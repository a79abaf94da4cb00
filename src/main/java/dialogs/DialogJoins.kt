package dialogs

import androidx.fragment.app.DialogFragment

/** DialogFragment's dismissInternal under its decompiled name. */
fun DialogFragment.e0(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
    if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
}

// Stands for androidx DialogFragment's internals as the merged app.permissions.PermissionDialogCancelListener names them (its library body: the fragment's own dialog-cancel listener).
package app.fragment;

import android.app.Dialog;
import android.content.DialogInterface;

public abstract class BaseDialogFragment {
    public Dialog dialog;

    public void onCancel(DialogInterface dialog) {
    }
}
